package io.rx_cache2.internal;

/** Stand-in for RxCache, which no registry here serves: only the builder option the app sets. */
public class RxCache {
    public static class Builder {
        private boolean useExpiredData;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredData) {
            this.useExpiredData = useExpiredData;
            return this;
        }
    }
}
