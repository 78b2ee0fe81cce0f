// Stand-in for the ad SDK's privacy controller (com.bytedance.sdk.openadsdk): the app overrides
// what it allows the SDK to use.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {

    public boolean isCanUsePhoneState() {
        return true;
    }
}
