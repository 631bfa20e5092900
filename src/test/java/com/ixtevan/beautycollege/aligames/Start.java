// The start: does the Android host's part under Robolectric. It launches MainActivity, then makes the calls
// that the game's scripts make, given in -Dcalls ("ShowRewardVideo Player OnReward 10; login; tap 退出"),
// and prints what follows: toasts, windows and dialogs, started screens and Unity messages.
// Besides MainActivity's public methods, "tap TEXT" clicks the shown view with that text and "back"
// presses the back key. Run by the README's start command; `mvn test` alone does not run it.
package com.ixtevan.beautycollege.aligames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Runs as a JUnit test so that Robolectric can provide the Android framework to the host's code.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * A stack of screens with the current one on top: MainActivity first, then each activity that
     * report() builds from a started intent. Finished screens are removed.
     */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * The last state printed for each window, so that a window is printed again only when its
     * state changes.
     */
    private final Map<View, String> seen = new HashMap<>();
    /**
     * The number of toasts and Unity log lines already printed; each report prints only what comes
     * after these counts.
     */
    private int toasts;
    private int logs;

    @Test
    public void run() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        screens.add(main);
        System.out.println("> start MainActivity");
        // Prints what start-up caused, such as the init toast and the banner window.
        report();
        // With no -Dcalls the string is empty and yields one empty piece; a trailing ";" also
        // yields an empty piece. Both are skipped below.
        for (String call : System.getProperty("calls", "").split(";")) {
            // Trimming first makes " login" split to ["login"]; an empty call splits to [""],
            // which the check below skips.
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            // For "tap 退出" the name is "tap" and args is ["退出"]; tap rejoins args with single
            // spaces, so multi-word texts can be matched.
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            // "back" goes to the top screen, while method calls always go to MainActivity.
            Activity current = screens.get(screens.size() - 1);
            if (words[0].equals("tap")) {
                tap(String.join(" ", args));
            } else if (words[0].equals("back")) {
                current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                call(main, words[0], args);
            }
            // Once the process has ended, no further calls are made.
            if (!report()) {
                return;
            }
        }
    }

    // The game's scripts pass strings; other parameters get the activity or null.
    private static void call(MainActivity main, String name, String[] args) throws Exception {
        // getMethods includes inherited public methods and returns them in no set order. When two
        // overloads take the same number of strings, whichever comes first is used.
        for (Method method : MainActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            long strings = Arrays.stream(types).filter(String.class::equals).count();
            // Only String parameters count. For "ShowRewardVideo Player OnReward 10", a method
            // named ShowRewardVideo with three String parameters matches, and they get "Player",
            // "OnReward" and "10" in order.
            if (method.getName().equals(name) && strings == args.length) {
                Object[] values = new Object[types.length];
                for (int i = 0, a = 0; i < types.length; i++) {
                    // A non-String parameter gets MainActivity when its type accepts it, such as
                    // the argument of destroyInsertAd; any other type gets null.
                    values[i] = types[i] == String.class ? args[a++]
                            : types[i].isInstance(main) ? main : null;
                }
                method.invoke(main, values);
                return;
            }
        }
        // This is reached when no public method has that name with that many String parameters.
        System.out.println("  no such call: " + name + " with " + args.length + " strings");
    }

    private static List<View> windows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) shadowOf(wm)).getViews();
    }

    private static void tap(String text) {
        List<View> windows = windows();
        // The search runs from the newest window backward, so a dialog on top wins over an older
        // window that shows the same text.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = find(windows.get(i), text);
            if (view != null) {
                view.performClick();
                return;
            }
        }
        System.out.println("  nothing shown says " + text);
    }

    private static View find(View view, String text) {
        // A view that is not shown, or one under a hidden ancestor, is skipped with its whole
        // subtree; this is why a hidden banner's close button cannot be tapped.
        if (!view.isShown()) {
            return null;
        }
        // The text must match in full. Buttons count, because Button extends TextView.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> into) {
        // Unlike find, this does not check isShown, so hidden windows still list their texts;
        // printChanges marks them as hidden.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    // Lets the main thread run for five seconds, printing what changes; false once the process has ended.
    private boolean report() throws Exception {
        // Five one-second steps print changes close to when they happen; the total also covers the
        // video ad's 3000 ms ending.
        for (int second = 0; second < 5; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            printChanges();
        }
        Activity current = screens.get(screens.size() - 1);
        // Each call takes one recorded intent off the list; the recursion below handles the next
        // one.
        Intent started = shadowOf(current).getNextStartedActivity();
        // A home intent is only reported, because there is no activity class to build for it.
        if (started != null && started.hasCategory(Intent.CATEGORY_HOME)) {
            System.out.println("  home screen started");
        } else if (started != null) {
            System.out.println("  started " + started.getComponent().getShortClassName());
            // The started activity is built from its intent and pushed. The nested report then
            // prints what it causes, such as InsertActivity's dialog, and its answer is returned
            // directly.
            screens.add(Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup().get());
            return report();
        }
        // Only the top screen is checked. Once it is removed, the screen below becomes current for
        // "back" again.
        if (current.isFinishing()) {
            System.out.println("  " + current.getLocalClassName() + " finished");
            screens.remove(current);
        }
        // The run ends when the process was killed, as on the quit path of exit, or when no screen
        // is left.
        if (ShadowProcess.wasKilled(android.os.Process.myPid()) || screens.isEmpty()) {
            System.out.println("  process ended");
            return false;
        }
        return true;
    }

    private void printChanges() throws Exception {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Each toast's text is read from the private "text" field of its ShadowToast.
        Field text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        // toasts persists across calls, so each toast is printed once; the loop over logs works
        // the same way.
        for (; toasts < shown.size(); toasts++) {
            System.out.println("  toast: " + text.get(Shadow.extract(shown.get(toasts))));
        }
        List<ShadowLog.LogItem> unity = ShadowLog.getLogsForTag("Unity");
        for (; logs < unity.size(); logs++) {
            System.out.println("  unity: " + unity.get(logs).msg);
        }
        List<View> now = windows();
        for (View window : now) {
            List<String> words = new ArrayList<>();
            texts(window, words);
            // Masking with VERTICAL_GRAVITY_MASK keeps only the vertical bits. BOTTOM |
            // CENTER_HORIZONTAL, which is 0x50 | 0x01, masks to 0x50 and so still counts as the
            // bottom.
            int gravity = ((WindowManager.LayoutParams) window.getLayoutParams()).gravity;
            // Example state: "window [AD, 关闭] shown at the bottom".
            String state = "window " + words + (window.isShown() ? " shown" : " hidden")
                    + ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? " at the bottom" : "");
            // put returns the previous state, or null for a new window, so new windows and changed
            // states are printed and unchanged ones are not.
            if (!state.equals(seen.put(window, state))) {
                System.out.println("  " + state);
            }
        }
        // A window the window manager no longer holds is reported with its last printed state and
        // then forgotten.
        seen.keySet().removeIf(window -> {
            if (!now.contains(window)) {
                System.out.println("  window closed: " + seen.get(window));
                return true;
            }
            return false;
        });
    }
}
