// Stand-in for the NGA ad SDK: a loaded video, the placeholder ad in a dialog that ends by itself.
package cn.sirius.nga.properties;

import android.app.AlertDialog;

public class NGAVideoController implements NGAdController {
    static final long LENGTH_MILLIS = 3000;
    private final NGAVideoProperties properties;

    NGAVideoController(NGAVideoProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        final AlertDialog dialog = new AlertDialog.Builder(properties.activity)
                .setView(properties.adView())
                .setCancelable(false)
                .show();
        properties.listener.onShowAd();
        properties.main.postDelayed(() -> {
            dialog.dismiss();
            properties.listener.onCompletedAd();
            properties.listener.onCloseAd();
        }, LENGTH_MILLIS);
    }
}
