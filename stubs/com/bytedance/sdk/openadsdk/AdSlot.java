/*
 * Stand-in for the ad SDK's request parameters. The ad service is not rebuilt here: see TTAdManager.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {

        /**
         * Dropped here; the SDK's builder keeps it for the request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
