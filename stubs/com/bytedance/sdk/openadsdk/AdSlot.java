// Stand-in for the ad SDK's ad request (com.bytedance.sdk.openadsdk): which ad placement to load.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final TTAdLoadType adLoadType;

    AdSlot(String codeId, TTAdLoadType adLoadType) {
        this.codeId = codeId;
        this.adLoadType = adLoadType;
    }

    public static class Builder {
        private String codeId;
        private TTAdLoadType adLoadType;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, adLoadType);
        }
    }
}
