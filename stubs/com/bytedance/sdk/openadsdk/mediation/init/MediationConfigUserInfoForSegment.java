// Stand-in for the ad SDK's mediation user info (com.bytedance.sdk.openadsdk.mediation.init): the
// app overrides what it tells the SDK about the user.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationConfigUserInfoForSegment {
}
