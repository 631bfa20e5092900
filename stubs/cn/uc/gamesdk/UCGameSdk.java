// Stand-in for the UC game SDK (sign-in and billing): no account or billing server is reached.
// Login is offline, pay answers unpaid; answers go as events to the registered receivers.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();
    private final List<SDKEventReceiver> receivers = new ArrayList<>();

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        deliver(1, null);
    }

    /**
     * No login page is shown and params are ignored, unlike the real UC SDK, which shows its login
     * page before it answers.
     */
    public void login(Activity activity, SDKParams params) {
        deliver(4, "");
    }

    /**
     * params are ignored and no payment page is shown, whereas the real UC SDK takes the order
     * from them.
     */
    public void pay(Activity activity, SDKParams params) {
        deliver(8, "unpaid");
    }

    public void exit(Activity activity, SDKParams params) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏?")
                .setPositiveButton("退出", (dialog, which) -> deliver(15, null))
                .setNegativeButton("继续游戏", (dialog, which) -> deliver(16, null))
                .show();
    }

    void deliver(final int event, final Object data) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
                for (Method method : receiver.getClass().getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe == null || subscribe.event() != event) {
                        continue;
                    }
                    try {
                        method.setAccessible(true);
                        if (method.getParameterCount() == 0) {
                            method.invoke(receiver);
                        } else {
                            method.invoke(receiver, data);
                        }
                    } catch (ReflectiveOperationException e) {
                        Log.e("UCGameSdk", "event " + event, e);
                    }
                }
            }
        });
    }
}
