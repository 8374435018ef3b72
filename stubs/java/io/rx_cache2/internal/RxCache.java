/*
 * This Builder cannot produce an RxCache; its one setter just returns the builder.
 */
package io.rx_cache2.internal;

/**
 * Stand-in for RxCache (io.rx_cache2), which no registry here serves. The app only configures its
 * Builder (GlobalConfiguration's RxCacheConfig) and declares no cache provider, so nothing is
 * cached and the setting changes nothing.
 */
public final class RxCache {

    public static class Builder {

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }
    }
}
