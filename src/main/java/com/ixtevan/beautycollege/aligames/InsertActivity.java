/*
 * Loads one NGA interstitial when the activity is created, through the shared SDK object, and then
 * leaves the rest to the listener. The listener keeps the ready controller and shows its ad at
 * once. A close or a load error finishes the activity. Only onCreate starts a load.
 */
package com.ixtevan.beautycollege.aligames;

import android.app.Activity;
import android.os.Bundle;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;

/**
 * 插屏广告页面: the NGA interstitial on its own screen, which closes with the ad.
 */
public class InsertActivity extends Activity {

    private NGAInsertController mInsertController;

    NGAInsertListener mInsertAdListener = new NGAInsertListener() {
        @Override
        public void onShowAd() {
        }

        @Override
        public void onRequestAd() {
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            // The controller arrives with a generic type; the cast holds because this listener is
            // set only on an insert request.
            mInsertController = (NGAInsertController) controller;
            mInsertController.showAd();
        }

        @Override
        public void onCloseAd() {
            // The controller is dropped before finishing, so the closed ad is not kept alive.
            mInsertController = null;
            finish();
        }

        @Override
        public void onClickAd() {
        }

        @Override
        public void onErrorAd(int i, String s) {
            // Even when a load fails, the activity closes, so the user is never left on an empty
            // screen.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NGAInsertProperties properties = new NGAInsertProperties(this, AdConfig.appId, AdConfig.insertPosId, null);
        properties.setListener(mInsertAdListener);

        NGASDK ngaSDK = NGASDKFactory.getNGASDK();
        ngaSDK.loadAd(properties);
    }
}
