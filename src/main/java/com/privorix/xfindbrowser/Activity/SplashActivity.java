/*
 * Launch screen that gates the app on acceptance of the user agreement and may show a splash ad
 * before opening HomeActivity. If "has_accept_agreement" is already true, it schedules a 3000 ms
 * fallback message through WeakHandler and requests the ad. Otherwise it shows the agreement
 * dialog, whose links open PrivacyActivity. Ad errors, timeouts, skips and the end of the ad, the
 * fallback message, acceptance, and a resume after onStop all lead to goToMainActivity. That
 * method cancels pending messages, starts HomeActivity and finishes this screen.
 */
package com.privorix.xfindbrowser.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.View.UserAuthorizationDialog;
import com.privorix.xfindbrowser.config.TTAdManagerHolder;
import com.privorix.xfindbrowser.util.SPUtils;
import com.privorix.xfindbrowser.util.WeakHandler;

/**
 * 启动页：用户协议授权与开屏广告
 */
public class SplashActivity extends Activity implements WeakHandler.IHandler {

    private static final String TAG = "SplashActivity";

    /**
     * The same 3000 ms is used as the handler fallback delay and as the timeout passed to the ad
     * SDK.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * This is set in onStop. On the next onResume it sends an accepted user straight on, for
     * example after returning from a page opened by tapping the ad.
     */
    private boolean mForceGoMain;

    /**
     * The handler delivers its messages to handleMsg on this activity.
     */
    private final WeakHandler mHandler = new WeakHandler(this);
    private static final int MSG_GO_MAIN = 1;

    private TTAdNative mTTAdNative;
    private ViewGroup mSplashContainer;
    /**
     * Any load callback (error, timeout or loaded) sets this, so a fallback message that arrives
     * later does nothing.
     */
    private boolean mHasLoaded;
    private UserAuthorizationDialog dialog;
    private MaterialDialog materialDialog;
    /**
     * This is read only once, in onCreate. Accepting in the dialog saves the preference but leaves
     * this false, so the onResume shortcut stays off for this instance.
     */
    private boolean hasAccepted;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        hasAccepted = SPUtils.getBoolean("has_accept_agreement", false);
        if (hasAccepted) {
            // The fallback is queued before the request is made, so the app still moves on after
            // 3000 ms if the SDK never calls back.
            mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
            loadSplashAd();
        } else {
            showUserDialog();
        }


    }

    private void showUserDialog() {
        dialog = new UserAuthorizationDialog(this);
        dialog.setTitle("温馨提示")
                .setMessage(getResources().getString(R.string.dialog_user_info))
                .setNegative(getResources().getString(R.string.dialog_user_no))
                .setPositive(getResources().getString(R.string.dialog_user_ok))
                .setOnClickBottomListener(new UserAuthorizationDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        Log.d(TAG, "onPositiveClick");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The flag is saved before navigating, so the next launch skips
                                // the dialog and goes to the ad path.
                                SPUtils.put("has_accept_agreement", true);
                                goToMainActivity();
                            }
                        });
                    }

                    @Override
                    public void onNegativeClick() {
                        // Declining does not exit at once; a second dialog offers either to accept
                        // and continue or to exit.
                        materialDialog = new MaterialDialog.Builder(SplashActivity.this)
                                .title("提示")
                                .content("不同意将无法使用我们的产品和服务，并会退出APP")
                                .negativeText("不同意并退出")
                                .positiveText("同意并继续")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        SPUtils.put("has_accept_agreement", true);
                                        goToMainActivity();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Finishing without saving acceptance means the agreement
                                        // dialog appears again on the next launch.
                                        SPUtils.put("has_accept_agreement", false);
                                        finish();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void userClick() {
                        // Opening the agreement text stores false, keeping acceptance pending
                        // until a positive button is pressed.
                        SPUtils.put("has_accept_agreement", false);
                        Intent intent = new Intent(SplashActivity.this, PrivacyActivity.class);
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("url", "file:///android_asset/user.html");
                        startActivity(intent);
                    }

                    @Override
                    public void privacyClick() {
                        SPUtils.put("has_accept_agreement", false);
                        Intent intent = new Intent(SplashActivity.this, PrivacyActivity.class);
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("url", "file:///android_asset/privacy.html");
                        startActivity(intent);
                    }
                })
                .show();
    }


    @Override
    protected void onResume() {
        Log.d(TAG, "goToMainActivity666");
        // Both conditions are needed: without hasAccepted, coming back from the agreement pages in
        // PrivacyActivity would skip the dialog that is still pending.
        if (hasAccepted && mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }


    @Override
    protected void onPause() {
        Log.d(TAG, "goToMainActivity777");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "goToMainActivity555");
        super.onStop();
        mForceGoMain = true;
    }

    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                mHasLoaded = true;
                Log.d(TAG, message);
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                mHasLoaded = true;
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                mHasLoaded = true;
                // A response arrived, so the pending fallback is cancelled and the ad's own
                // callbacks decide when to leave.
                mHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    goToMainActivity();
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                if (view != null) {
                    // The container is emptied first so that only this splash view is shown.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        // Skipping and reaching the end of the ad both lead to the home screen; a
                        // click only logs.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();

                    }
                });
            }
        }, AD_TIME_OUT);
    }


    @Override
    protected void onDestroy() {
        Log.d(TAG, "goToMainActivity444");
        // Open dialogs are dismissed so that their windows do not outlive the destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
        super.onDestroy();
    }

    private void goToMainActivity() {
        Log.d(TAG, "goToMainActivity111");
        // Pending fallback messages are cleared so that a late MSG_GO_MAIN cannot start
        // HomeActivity a second time.
        mHandler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Log.d(TAG, "goToMainActivity222");
        // Finishing removes the splash from the back stack, so Back on the home screen does not
        // return here.
        this.finish();
    }

    @Override
    public void handleMsg(Message msg) {
        Log.d(TAG, "goToMainActivity333");
        // The fallback acts only if no load callback has come yet. For example, with no SDK
        // response by 3000 ms, mHasLoaded is still false and the app goes to HomeActivity.
        if (msg.what == MSG_GO_MAIN && !mHasLoaded) {
            goToMainActivity();
        }
    }
}
