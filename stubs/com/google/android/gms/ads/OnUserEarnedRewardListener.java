// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (not served).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    /**
     * Takes no RewardItem, unlike the SDK's method.
     */
    void onUserEarnedReward();
}
