/*
 * Hosts the Unity game and connects it to the UC game SDK for init, login, payment and exit. It
 * also runs two layers of ads. BannerView, InterstitialAD and RewardVideoAD are tried first, and
 * when a banner or interstitial reports no ad, or a reward video is not ready, the matching NGASDK
 * ad is requested instead. Each NGASDK listener stores its controller when the ad is ready and
 * clears it when the ad closes. The show/close helpers act only while that controller is non-null.
 * Reward paths from both layers send one UnitySendMessage, whose target ShowRewardVideo stores
 * beforehand. SDK results arrive asynchronously through the receiver's @Subscribe methods, so
 * onCreate registers it before initSdk.
 */
package com.ixtevan.beautycollege.aligames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.uc.gamesdk.UCGameSdk;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.ixtevan.beautycollege.aligames.utils.ToastUtil;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MainActivity extends UnityPlayerActivity {

    public Boolean mRepeatCreate = false;
    private String TAG = "ucgamesasdk";
    private String TAG1 = "ABC";
    private Context mContext;

    /**
     * 横幅广告-------------------------------------------------
     */
    private NGABannerProperties mProperties;
    /**
     * Set by onReadyAd and cleared by onCloseAd or destroyAd. While it is null, showAd and closeAd
     * do nothing.
     */
    private NGABannerController mController;
    /**
     * Container that loadAd creates and attaches as its own window. The NGASDK banner renders into
     * it, and it stays hidden until an ad is ready.
     */
    private RelativeLayout mBannerView;
    private Button mPayBtn;
    /**
     * Assigned only in loadAd, so it is still null if the fallback banner was never requested.
     * destroyAd uses that to skip removal.
     */
    private ViewManager mWindowManager;

    /**
     * Fallback banner flow: loadAd requests the ad, onReadyAd shows it, and onCloseAd hides the
     * container but leaves it in the window.
     */
    NGABannerListener mAdListener = new NGABannerListener() {

        @Override
        public void onRequestAd() {

        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            // Storing the controller first is required, because showAd checks it before making the
            // container visible.
            mController = (NGABannerController) controller;
            showAd(MainActivity.this);
        }

        @Override
        public void onShowAd() {
        }

        @Override
        public void onCloseAd() {
            mController = null;
            mBannerView.setVisibility(View.GONE);
        }

        @Override
        public void onErrorAd(int i, String s) {
        }

        @Override
        public void onClickAd() {
            ToastUtil.show(TAG, "onClickAd");
        }
    };

    /**
     * 插屏广告-------------------------------------------------
     */
    private NGAInsertProperties mInsertProperties;
    private NGAInsertController mInsertController;

    /**
     * Fallback interstitial flow. It has no container, and onReadyAd shows the ad as soon as it
     * arrives.
     */
    NGAInsertListener mInsertAdListener = new NGAInsertListener() {
        @Override
        public void onShowAd() {

        }

        @Override
        public void onRequestAd() {

        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            mInsertController = (NGAInsertController) controller;
            showInsertAd(MainActivity.this);

        }

        @Override
        public void onCloseAd() {
            mInsertController = null;
        }

        @Override
        public void onClickAd() {

        }

        @Override
        public void onErrorAd(int i, String s) {
        }
    };

    /**
     * 激励视频-------------------------------------------------
     */
    private NGAVideoController mVideoController;
    /**
     * Replaced by every initRewardVideo call, so callbacks may come from an instance that is no
     * longer current.
     */
    private RewardVideoAD rewardVideoAD;
    private boolean adLoaded, videoCached;
    /**
     * Load counter. Each initRewardVideo increments it, so only the newest instance's onADLoad can
     * set adLoaded.
     */
    private int rewardVideoLoads;
    /**
     * Target of the Unity reward message. ShowRewardVideo overwrites it on each call, and both
     * reward paths read it when the reward fires, not when the request was made.
     */
    private String GameObjName, MethodName, Parameter;

    /**
     * Fallback reward video. It plays immediately when ready, and onCompletedAd delivers the
     * reward.
     */
    NGAVideoListener mVideoAdListener = new NGAVideoListener() {
        @Override
        public void onShowAd() {
        }

        @Override
        public void onClickAd() {

        }

        @Override
        public void onCloseAd() {
            mVideoController = null;
        }

        @Override
        public void onErrorAd(int i, String s) {
            mVideoController = null;
        }

        @Override
        public void onRequestAd() {

        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            mVideoController = (NGAVideoController) controller;
            mVideoController.showAd();
        }

        @Override
        public void onCompletedAd() {
            // Uses the fields set by the most recent ShowRewardVideo call.
            UnityPlayer.UnitySendMessage(GameObjName, MethodName, Parameter);
        }
    };

    /**
     * UC支付SDK-------------------------------------------------
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before initSdk so the init success and failure events reach the receiver.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        ucSdkInit();
        // Starts the banner at launch. The reward video is also preloaded so the first
        // ShowRewardVideo can play without waiting.
        ShowBanner();
        initRewardVideo();
    }

    @Override
    protected void onDestroy() {
        // The fallback banner window is removed before the activity goes away. The receiver is
        // unregistered so no SDK event reaches a destroyed activity.
        destroyAd(this);
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        super.onDestroy();
    }

    private void ucSdkInit()// sdk初始化方法
    {
        ParamInfo gameParamInfo = new ParamInfo();
        // The game id and orientation travel in one ParamInfo stored under the "gameParams" key.
        gameParamInfo.setGameId(0);//参数就是在uc开发者后台创建的游戏列表里的cpId
        gameParamInfo.setOrientation(UCOrientation.PORTRAIT);//设置 横向   UCOrientation.LANDSCAPE_ReverseLandscape  竖向  UCOrientation.PORTRAIT
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        try {
            Log.d(TAG1, "准备执行初始化");

            // Returning from this call does not mean success. The outcome arrives later as
            // onInitSucc or onInitFailed. A missing-activity exception is only logged, with no
            // retry.
            UCGameSdk.defaultSdk().initSdk(MainActivity.this, sdkParams);

            Log.d(TAG, "执行初始化");
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }

    }

    public void ShowBanner() {
        //广点通banner
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Bottom-center placement inside a full-width frame.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.bv = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID", "5060984588308963");
        // 设置广告轮播时的刷新间隔
        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                Log.i(
                        "AD_DEMO",
                        String.format("Banner onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(),
                                error.getErrorMsg()));
                // When this banner has no ad, the NGASDK banner is requested as a replacement.
                loadAd(MainActivity.this);
            }

            @Override
            public void onADReceiv() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }
        });

        // Added on top of the existing Unity content view rather than replacing it.
        this.addContentView(bv, lp);
        bv.loadAD();
    }

    BannerView bv;

    public void ShowBanner20() {
    }

    /**
     * Builds a fresh fallback banner container as a separate window, then asks NGASDK to fill it.
     * The container stays hidden until mAdListener.onReadyAd calls showAd.
     */
    private void loadAd(Activity activity) {

        // Removing only an attached container avoids calling removeView on a view that was never
        // added. A repeated onNoAD therefore replaces the old window instead of stacking a second
        // one.
        if (mBannerView != null && mBannerView.getParent() != null) {
            mWindowManager.removeView(mBannerView);
        }

        mBannerView = new RelativeLayout(activity);
        mBannerView.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;      //窗口的宽和高
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM; //悬浮窗的对齐属性

        // FLAG_NOT_FOCUSABLE keeps key focus on the activity, so back presses still reach
        // onBackPressed and onKeyDown while the banner is showing.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(mBannerView, params);

        // Ids come from AdConfig, and the ad is drawn into mBannerView.
        mProperties = new NGABannerProperties(activity, AdConfig.appId, AdConfig.bannerPosId, mBannerView);
        mProperties.setListener(mAdListener);

        NGASDK ngaSDK = NGASDKFactory.getNGASDK();
        ngaSDK.loadAd(mProperties);

        mBannerView.setVisibility(View.GONE);
    }

    private void destroyAd(Activity activity) {
        // removeView uses the current mBannerView. Clearing the manager afterwards makes a second
        // destroyAd call skip removal.
        if (mWindowManager != null) {
            mWindowManager.removeView(mBannerView);
            mWindowManager = null;
        }
        if (mController != null) {
            mController.closeAd();
            mController = null;
        }
    }

    /**
     * The activity parameter is not read. Both steps depend only on the stored controller.
     */
    private void showAd(Activity activity) {
        if (mController != null) {
            mController.showAd();
            mBannerView.setVisibility(View.VISIBLE);
        }
    }

    private void closeAd(Activity activity) {
        if (mController != null) {
            mBannerView.setVisibility(View.GONE);
            mController.closeAd();
        }
    }

    /**
     * Shows an interstitial by launching InsertActivity instead of loading one here.
     */
    public void ShowInterstitial2() {
        Intent intent = new Intent(MainActivity.this, InsertActivity.class);
        MainActivity.this.startActivity(intent);
    }

    InterstitialAD iad;

    /**
     * Each call throws away any previous InterstitialAD, builds a new one and loads it.
     * onADReceive shows it at once, and onNoAD falls back to the NGASDK interstitial.
     */
    public void ShowInterstitial() {
        if (iad != null) {
            iad.closePopupWindow();
            iad.destroy();
            iad = null;
        }

        // After the block above, iad is always null here, so every call creates a new instance.
        if (iad == null) {
            iad = new InterstitialAD(this, "YOUR_GDT_APP_ID", "2010080558209979");
        }
        // 设置广告监听器
        iad.setADListener(new AbstractInterstitialADListener() {

            @Override
            public void onADReceive() {
                iad.show();
            }

            @Override
            public void onNoAD(AdError adError) {
                loadInsertAd(MainActivity.this);
            }
        });
        // 调用loadAD方法进行广告初始化和拉取
        iad.loadAD();
    }

    private void loadInsertAd(Activity activity) {
        // Unlike the banner, no container view is passed.
        mInsertProperties = new NGAInsertProperties(activity, AdConfig.appId, AdConfig.insertPosId, null);
        mInsertProperties.setListener(mInsertAdListener);

        NGASDK ngaSDK = NGASDKFactory.getNGASDK();
        ngaSDK.loadAd(mInsertProperties);
    }

    /**
     * Cancels, closes and forgets the controller. closeInsertAd does the same but keeps the
     * reference.
     */
    public void destroyInsertAd(Activity activity) {
        if (mInsertController != null) {
            mInsertController.cancelAd();
            mInsertController.closeAd();
            mInsertController = null;
        }
    }

    private void showInsertAd(Activity activity) {
        if (mInsertController != null) {
            mInsertController.showAd();
        }
    }

    private void closeInsertAd(Activity activity) {
        if (mInsertController != null) {
            mInsertController.cancelAd();
            mInsertController.closeAd();
        }
    }

    /**
     * Plays the preloaded reward video if it is loaded, unshown and not near expiry. Otherwise it
     * starts a new preload and requests the NGASDK video, which plays on its own when ready, so
     * that call shows the fallback ad.
     */
    public void ShowRewardVideo(final String GameObjName, final String MethodName, final String Parameter) {
        this.GameObjName = GameObjName;
        this.MethodName = MethodName;
        this.Parameter = Parameter;
        // Covers the case where the load never finished, errored, or onADLoad came from a stale
        // instance.
        if (!adLoaded || rewardVideoAD == null) {
            initRewardVideo();
            loadVideoAd(this);
            return;
        }
        if (!rewardVideoAD.hasShown()) {
            // One-second margin. With an expire timestamp of 50000 ms, a call at 48500 shows the
            // ad (48500 < 49000), while a call at 49200 reloads and uses the fallback.
            long delta = 1000 * 1;
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                rewardVideoAD.showAD();
            } else {
                initRewardVideo();
                loadVideoAd(this);
            }
        } else {
            // An already shown instance cannot be played again, so a new one is prepared and the
            // fallback is played now.
            initRewardVideo();
            loadVideoAd(this);
        }

    }

    /**
     * Resets the load flags, creates a new RewardVideoAD tied to this call's load number, and
     * starts loading. onADClose calls it again so a new video is always being prepared.
     */
    void initRewardVideo() {
        adLoaded = false;
        videoCached = false;
        // Example: if two calls run before the first load finishes, rewardVideoLoads becomes 2.
        // The first instance's onADLoad sees load 1, so adLoaded stays false.
        final int load = ++rewardVideoLoads;
        // 1. 初始化激励视频广告
        rewardVideoAD = new RewardVideoAD(this, "YOUR_GDT_APP_ID", "4080183598366762",
                new RewardVideoADListener() {

                    @Override
                    public void onADLoad() {
                        // A load of an instance that a later call has already replaced is ignored.
                        if (load == rewardVideoLoads) {
                            adLoaded = true;
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        // Not checked against the load number, so a stale instance can set this.
                        videoCached = true;
                        Log.i(TAG, "onVideoCached");
                    }

                    @Override
                    public void onADShow() {

                    }

                    @Override
                    public void onADExpose() {
                    }

                    @Override
                    public void onReward() {
                        Log.i(TAG, "onReward");
                        // Sends the reward with whatever target ShowRewardVideo stored last.
                        UnityPlayer.UnitySendMessage(GameObjName, MethodName, Parameter);
                    }

                    @Override
                    public void onADClick() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onADClose() {
                        Log.i(TAG, "onADClose");
                        // Closing starts the next preload so a later ShowRewardVideo can play
                        // without the fallback.
                        initRewardVideo();
                    }

                    @Override
                    public void onError(AdError adError) {
                        // Errors are only logged. adLoaded stays false, so the next
                        // ShowRewardVideo takes the reload-and-fallback path.
                        Log.i(TAG, String.format(
                                Locale.getDefault(),
                                "onError, error code: %d, error msg: %s",
                                adError.getErrorCode(),
                                adError.getErrorMsg()));

                    }
                });
        // 2. 加载激励视频广告
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();
    }

    /**
     * 激励视频--------------------------------------------------------
     */

    public void loadVideoAd(Activity activity) {
        // Each call builds new properties bound to the shared mVideoAdListener. That listener
        // stores the controller, plays the ad when ready and rewards on completion.
        NGAVideoProperties properties = new NGAVideoProperties(activity, AdConfig.appId, AdConfig.videoPosId);
        properties.setListener(mVideoAdListener);

        NGASDK ngaSDK = NGASDKFactory.getNGASDK();
        ngaSDK.loadAd(properties);
    }

    //支付
    public void doPay(View view) {
        // Every order uses the same fixed fields. Only cp_order_id changes.
        final SDKParams sdkParams = new SDKParams();
        sdkParams.put("app_name", "坦克大战");
        sdkParams.put("product_name", "金币");
        sdkParams.put("order_amount", "0.1");
        sdkParams.put("notify_url", "http://192.168.1.1/notifypage.do"); //设置回调地址，需要uc的运营填写 默认填写这个
        sdkParams.put("attach_info", "你的透传参数");
        // Appends the current milliseconds to a fixed prefix. For example, 123 gives "2016000123",
        // so ids differ between calls made in different milliseconds.
        sdkParams.put("cp_order_id", "2016000" + System.currentTimeMillis());
        try {
            // 支付请求
            UCGameSdk.defaultSdk().pay(MainActivity.this, sdkParams);
            System.out.println("支付参数============="+sdkParams.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("pay", "charge failed - Exception: " + e.toString() + "\n");
        }
    }

    //登录
    public void login() {
        try {
            // The result comes back through onLoginSucc or onLoginFailed.
            UCGameSdk.defaultSdk().login(MainActivity.this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //退出
    public void exit() {
        try {
            Log.d("=====test===", "exit");
            // The outcome arrives as onExit, which ends the app, or onExitCanceled, which keeps it
            // running. If the call throws, the app exits directly.
            UCGameSdk.defaultSdk().exit(MainActivity.this, null);
        } catch (Exception e) {
            e.printStackTrace();
            exitApp();
        }
    }

    // 按键监听方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Home and back both route through the SDK exit flow. The event is still passed to super
        // afterwards, so default key handling also runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:// home
                exit();
                break;

            case KeyEvent.KEYCODE_BACK:// 返回按钮
                exit();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes the activity, brings up the home screen, then ends the whole process, so the Unity
     * player and the SDKs stop with it.
     */
    private void exitApp() {
        MainActivity.this.finish();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        // Killing the process means nothing after this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    //退出游戏监听
    @Override
    public void onBackPressed() {
        // Replaces the default finish-on-back, so back never closes the activity without going
        // through exit.
        exit();
    }

    /**
     * 退出游戏回调接口 在这个接口中处理退出游戏的状态 退出游戏 or 继续游戏
     */
    private SDKEventReceiver receiver = new SDKEventReceiver() {

        // 退出成功
        @Subscribe(event = 15)
        private void onExit(String data) {
            Log.d("=====test===", "ON_EXIT_SUCC");
            // Reached after the SDK confirms the exit.
            exitApp();
        }

        // 用户点击继续游戏
        @Subscribe(event = 16)
        private void onExitCanceled(String data) {
            // 用户点击继续游戏的时候会触发该回调
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 继续游戏", Toast.LENGTH_LONG).show();
                }
            });
        }

        // 登录成功
        @Subscribe(event = 4)
        private void onLoginSucc(final String sid) {
            // SDK events may arrive off the main thread, and a Toast has to be posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty session id is treated as an offline login, and any other value as a
                    // normal user login.
                    if (TextUtils.isEmpty(sid)) {
                        Toast.makeText(MainActivity.this, ">> 离线登录成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MainActivity.this, ">> 用户登录成功", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        // 登录失败
        @Subscribe(event = 5)
        private void onLoginFailed(String data) {
            // 登录失败的时候会触发该回调
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 登录失败", Toast.LENGTH_LONG).show();
                }
            });
        }

        // 初始化成功
        @Subscribe(event = 1)
        private void onInitSucc() {
            // 当前游戏初始化成功的时候会触发该回调
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 初始化成功", Toast.LENGTH_LONG).show();
                }
            });
        }

        // 初始化失败
        @Subscribe(event = 2)
        private void onInitFailed(String data) {
            // 游戏初始化失败的时候会触发该回调
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 初始化失败", Toast.LENGTH_LONG).show();
                }
            });
        }

        // 支付成功
        @Subscribe(event = 7)
        private void onPaySucc(final Bundle data) {
            // The Runnable reads the "response" key later on the UI thread, while the caller's
            // thread continues below.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 支付成功", Toast.LENGTH_LONG).show();
                    Log.i("alisdk", "此处为支付成功回调: callback data = " + data.getString("response"));
                }
            });
            // Writes into the same Bundle the SDK passed in, after the UI Runnable has been
            // queued.
            data.putString("result", "00");
            Log.i("alisdk", "pay succ" + data);
        }

        // 支付失败
        @Subscribe(event = 8)
        private void onPayFail(final String msg) {
            // Only logs and shows a message. No state is changed and no retry is made.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "支付失败");
                    Toast.makeText(MainActivity.this, ">> 支付失败", Toast.LENGTH_LONG).show();
                }
            });
            Log.i("alisdk", "pay exit");
        }
    };

    //自定义日期格式的格式化输出
    private String formatDate(long timeStap, String pattern) {
        // Created with an empty pattern and then given the real one. format accepts the long as a
        // Number of epoch milliseconds, and the Chinese locale controls localized names in the
        // output.
        SimpleDateFormat sdf = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);
        sdf.applyPattern(pattern);
        return sdf.format(timeStap);
    }
}
