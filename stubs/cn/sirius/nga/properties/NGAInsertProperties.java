// Stand-in for the NGA ad SDK: an interstitial request; the interstitial brings its own dialog.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties extends NGAdProperties<NGAInsertListener> {
    public NGAInsertProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity, appId, posId, container);
    }

    @Override
    NGAdController controller() {
        return new NGAInsertController(this);
    }
}
