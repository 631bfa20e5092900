// Stand-in for the NGA ad SDK: a video request; the video plays in its own dialog.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAdProperties<NGAVideoListener> {
    public NGAVideoProperties(Activity activity, String appId, String posId) {
        super(activity, appId, posId, null);
    }

    @Override
    NGAdController controller() {
        return new NGAVideoController(this);
    }
}
