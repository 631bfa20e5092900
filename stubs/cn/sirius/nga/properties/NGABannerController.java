// Stand-in for the NGA ad SDK: a loaded banner, the placeholder ad with a close button.
package cn.sirius.nga.properties;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class NGABannerController implements NGAdController {
    private final NGABannerProperties properties;
    private View banner;

    NGABannerController(NGABannerProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        if (banner == null) {
            LinearLayout layout = new LinearLayout(properties.activity);
            layout.addView(properties.adView());
            Button close = new Button(properties.activity);
            close.setText("关闭");
            close.setOnClickListener(v -> closeAd());
            layout.addView(close);
            banner = layout;
            properties.container.addView(banner);
            properties.listener.onShowAd();
        }
    }

    public void closeAd() {
        if (banner != null) {
            properties.container.removeView(banner);
            banner = null;
            properties.listener.onCloseAd();
        }
    }
}
