// Stand-in for the GDT ad SDK: no ad is served, so a load answers onError and no video is loaded.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError.noFill(() -> listener.onError(AdError.noFill()));
    }

    public boolean hasShown() {
        return false;
    }

    public long getExpireTimestamp() {
        return 0;
    }

    public void showAD() {
    }
}
