// Stand-in for the NGA ad SDK: one ad request. Loading answers onRequestAd, then onReadyAd with
// the controller of its kind, on the main thread; the ad itself is a plain placeholder.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class NGAdProperties<L extends NGAdListener> {
    final Activity activity;
    final ViewGroup container;
    final Handler main = new Handler(Looper.getMainLooper());
    L listener;

    NGAdProperties(Activity activity, String appId, String posId, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void load() {
        main.postDelayed(() -> listener.onRequestAd(), this, 0);
        main.postDelayed(() -> listener.onReadyAd(controller()), this, 0);
    }

    // Drops the answers of a load that has not answered yet.
    void cancel() {
        main.removeCallbacksAndMessages(this);
    }

    abstract NGAdController controller();

    View adView() {
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setTextSize(24);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(96, 24, 96, 24);
        ad.setOnClickListener(v -> listener.onClickAd());
        return ad;
    }
}
