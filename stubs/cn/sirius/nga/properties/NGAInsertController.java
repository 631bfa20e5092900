// Stand-in for the NGA ad SDK: a loaded interstitial, the placeholder ad in a dialog the user can close.
package cn.sirius.nga.properties;

import android.app.AlertDialog;

public class NGAInsertController implements NGAdController {
    private final NGAInsertProperties properties;
    private AlertDialog dialog;

    NGAInsertController(NGAInsertProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        dialog = new AlertDialog.Builder(properties.activity)
                .setView(properties.adView())
                .setNegativeButton("关闭", null)
                .setOnDismissListener(d -> properties.listener.onCloseAd())
                .show();
        properties.listener.onShowAd();
    }

    public void cancelAd() {
        properties.cancel();
    }

    public void closeAd() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
