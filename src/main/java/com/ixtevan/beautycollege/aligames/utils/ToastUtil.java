package com.ixtevan.beautycollege.aligames.utils;

import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class ToastUtil {

    // Shown on the game's current activity, since callers pass no context.
    public static void show(String tag, String msg) {
        Log.d(tag, msg);
        Toast.makeText(UnityPlayer.currentActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
