package com.huawei.hms.ads;

/**
 * Stand-in for the HMS Ads video options (not served by any reachable registry). The stand-in ads
 * have no video.
 */
public class VideoConfiguration {
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
