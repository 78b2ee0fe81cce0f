// Stand-in for the ad SDK's mediation config (com.bytedance.sdk.openadsdk.mediation.init): it has
// no effect without the real SDK.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig {

    public static class Builder {

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
