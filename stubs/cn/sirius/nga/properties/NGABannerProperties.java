// Stand-in for the NGA ad SDK: a banner request; the banner shows inside the given container.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGABannerProperties extends NGAdProperties<NGABannerListener> {
    public NGABannerProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId, container);
    }

    @Override
    NGAdController controller() {
        return new NGABannerController(this);
    }
}
