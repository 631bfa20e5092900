/*
 * Checks MainActivity under Robolectric against the SDK classes on the test classpath. Each test
 * gets a freshly set-up activity and lets the main looper run. It then reads what resulted:
 * toasts, window-manager views, dialogs, started intents or Unity log lines. Answers that only the
 * SDK gives on its own, such as a paid order or a failed init, are injected by calling UCGameSdk's
 * package-private deliver through reflection. Because deliver and the NGA loads only post work to
 * the main thread, nearly every action is followed by idle() before anything is asserted.
 */
package com.ixtevan.beautycollege.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.uc.gamesdk.UCGameSdk;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Robolectric runs the activity on the JVM; posted work runs only when a test idles the main
 * looper.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume; the idle then runs the SDK
        // answers posted meanwhile, such as the init event and the start-up banner.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Five seconds of simulated time covers everything posted with a delay so far, including
        // the video ad's 3000 ms ending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    // Test code alone may answer for the SDK, e.g. a paid order.
    private static void sdkAnswers(int event, Object data) throws Exception {
        // getDeclaredMethod is needed because deliver is package-private. The call goes to the
        // shared defaultSdk() instance, so it reaches the receivers that MainActivity registered.
        Method deliver = UCGameSdk.class.getDeclaredMethod("deliver", int.class, Object.class);
        deliver.setAccessible(true);
        deliver.invoke(UCGameSdk.defaultSdk(), event, data);
        idle();
    }

    /**
     * Only RelativeLayout windows count as banner overlays, which keeps dialog windows out of the
     * list.
     */
    private List<View> bannerOverlays() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        List<View> overlays = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
            if (view instanceof RelativeLayout) {
                overlays.add(view);
            }
        }
        return overlays;
    }


    @Test
    public void startShowsGameViewAndInitAnswer() {
        // The game view must be the first child of the content frame.
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof UnityPlayer);
        assertEquals(">> 初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initFailureShowsItsAnswer() throws Exception {
        // Event 2 with a message is expected to produce the init-failure toast.
        sdkAnswers(2, "init failed");
        assertEquals(">> 初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerFallsBackToNgaOverlayThatAnswersClicks() {
        List<View> overlays = bannerOverlays();
        // Exactly one overlay is expected right after start-up, so the banner is shown without any
        // call from the test.
        assertEquals(1, overlays.size());
        assertEquals(View.VISIBLE, overlays.get(0).getVisibility());
        // The path runs overlay → NGABannerController's LinearLayout → child 0, the "AD" text
        // view, whose click reaches the listener's onClickAd.
        View ad = ((ViewGroup) ((ViewGroup) overlays.get(0)).getChildAt(0)).getChildAt(0);
        ad.performClick();
        assertEquals("onClickAd", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondBannerFallbackReplacesTheOverlay() {
        View first = bannerOverlays().get(0);
        // A second ShowBanner must leave one overlay, and not the first one, so the old overlay
        // has to be removed rather than stacked.
        activity.ShowBanner();
        idle();
        List<View> overlays = bannerOverlays();
        assertEquals(1, overlays.size());
        assertFalse(overlays.contains(first));
    }

    @Test
    public void closingTheBannerHidesTheOverlay() {
        View overlay = bannerOverlays().get(0);
        ((ViewGroup) ((ViewGroup) overlay).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void interstitialFallsBackToNgaAndDestroyInsertAdClosesIt() {
        // The interstitial appears as a dialog. destroyInsertAd must dismiss it, which is what
        // NGAInsertController.closeAd does.
        activity.ShowInterstitial();
        idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        activity.destroyInsertAd(activity);
        idle();
        assertFalse(ad.isShowing());
    }

    @Test
    public void interstitialScreenShowsTheAdAndClosesWithIt() {
        activity.ShowInterstitial2();
        // Robolectric only records the intent, so the test builds InsertActivity from it by hand.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InsertActivity.class.getName(), started.getComponent().getClassName());
        InsertActivity screen = Robolectric.buildActivity(InsertActivity.class, started).setup().get();
        idle();
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The negative "关闭" button dismisses the dialog; its dismiss listener calls onCloseAd, and
        // InsertActivity then finishes.
        ad.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rewardVideoSendsTheGameItsMessage() {
        // Clearing the log first means no earlier Unity line can satisfy the match.
        ShadowLog.clear();
        activity.ShowRewardVideo("Player", "OnReward", "10");
        idle();
        // The game's message shows up as a log line under tag "Unity" that carries the three
        // arguments in order.
        assertTrue(ShadowLog.getLogsForTag("Unity").stream()
                .anyMatch(log -> log.msg.equals("UnitySendMessage(Player, OnReward, 10)")));
    }

    @Test
    public void payAnswersUnpaid() {
        // UCGameSdk.pay always answers event 8 with "unpaid", whatever the parameters.
        activity.doPay(null);
        idle();
        assertEquals(">> 支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidOrderShowsSuccessAndMarksTheBundle() throws Exception {
        Bundle data = new Bundle();
        data.putString("response", "ok");
        // The bundle is handed in by the test, so the "00" that MainActivity writes into it can be
        // read back afterwards.
        sdkAnswers(7, data);
        assertEquals(">> 支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("00", data.getString("result"));
    }

    @Test
    public void loginAnswersOfflineLogin() {
        // UCGameSdk.login answers event 4 with an empty sid, which gives the offline toast; the
        // next test sends "sid-1" on the same event and gets the user-login toast.
        activity.login();
        idle();
        assertEquals(">> 离线登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWithSidAndLoginFailure() throws Exception {
        sdkAnswers(4, "sid-1");
        assertEquals(">> 用户登录成功", ShadowToast.getTextOfLatestToast());
        sdkAnswers(5, "failed");
        assertEquals(">> 登录失败", ShadowToast.getTextOfLatestToast());
    }

    private AlertDialog exitDialog() {
        // exit() ends in UCGameSdk.exit, which shows an AlertDialog whose buttons deliver event 15
        // for quit and 16 for keep playing.
        activity.exit();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitQuitFinishesAndGoesHome() {
        exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // ShadowProcess records the kill instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void exitKeepPlaying() {
        exitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(">> 继续游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneBackPressGivesOneExitDialog() {
        // Both the down and the up event are sent, as with a real key press; only one dialog may
        // result from the pair.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
