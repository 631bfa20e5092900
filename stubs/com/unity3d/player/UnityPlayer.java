// Stand-in for the Unity engine's game view: a plain view group; messages to the game are logged.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        setFocusable(true);
    }

    public boolean injectEvent(KeyEvent event) {
        return true;
    }

    public static void UnitySendMessage(String gameObject, String method, String parameter) {
        Log.i("Unity", "UnitySendMessage(" + gameObject + ", " + method + ", " + parameter + ")");
    }
}
