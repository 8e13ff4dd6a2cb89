package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request; the stand-in AdView serves no ads for it.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        /**
         * The device ID is dropped, unlike the real builder.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
