package io.rx_cache2.internal;

/**
 * Stand-in for RxCache (io.rx_cache2), which no registry here serves. The app only configures its
 * Builder (GlobalConfiguration's RxCacheConfig) and declares no cache provider, so nothing is
 * cached: the Builder just keeps the setting.
 */
public final class RxCache {

    public static class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
