// Stand-in for the GroMore mediation SDK (not the SDK): the reward a watched video earns. The
// project reads none of its members, so it has none.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
