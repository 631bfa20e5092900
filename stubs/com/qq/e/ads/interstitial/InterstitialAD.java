// Stand-in for the GDT ad SDK: no ad is served, so a load answers onNoAD and there is nothing to show.
package com.qq.e.ads.interstitial;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdError.noFill(() -> listener.onNoAD(AdError.noFill()));
    }

    public void show() {
    }

    public void closePopupWindow() {
    }

    public void destroy() {
    }
}
