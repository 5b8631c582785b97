/*
 * Shows one web page in an embedded AgentWeb view under a toolbar whose title comes from the
 * launching Intent. onCreate reads the "title" and "url" extras, sets up the toolbar, and builds
 * the web view with MyWebSetting. MyWebSetting applies the image-blocking and screen-fit switches
 * that SettingActivity saves under "setting_no_img" and "setting_screen".
 */
package com.privorix.xfindbrowser.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.util.AppUtils;
import com.privorix.xfindbrowser.util.SPUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettings;
import com.just.agentweb.WebDefaultSettingsManager;

/**
 * 需要加载特定网页打开需要的Activity，一般用于特定网页打开。
 */

public class PrivacyActivity extends AppCompatActivity {


    /**
     * The layout must be set before the findViewById calls, because they look up the container,
     * toolbar and title view inside it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");

        LinearLayout container = findViewById(R.id.container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        // The toolbar's own title is blanked so that the title appears only once, in the centred
        // toolbar_title TextView.
        toolbar.setTitle("");
        TextView textView = findViewById(R.id.toolbar_title);
        textView.setText(title);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The navigation arrow simply finishes this activity, so the user returns to whichever
        // screen started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An indicator height of 0 keeps the progress bar from taking up any space.
        AgentWeb
                .with(this)//传入Activity or Fragment
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .setIndicatorColorWithHeight(Color.WHITE, 0)
                .setAgentWebSettings(getSettings())// 设置 IAgentWebSettings。
                .createAgentWeb()// 创建AgentWeb。
                .ready()// WebSettings
                .go(url);       // 设置访问的url

    }


    /**
     * Returns a new MyWebSetting on each call; AgentWeb applies it to the WebView it creates.
     */
    public AgentWebSettings getSettings() {
        return new MyWebSetting();
    }

    /**
     * 按用户设置（无图、适应屏幕、字号）配置WebView
     */
    public class MyWebSetting extends WebDefaultSettingsManager {
        @Override
        public AgentWebSettings toSetting(WebView webView) {
            // The parent defaults are applied first so the user's preferences below override them
            // rather than being overwritten.
            super.toSetting(webView);
            getWebSettings().setBlockNetworkImage(SPUtils.getBoolean("setting_no_img", false));
            // "setting_screen" drives both the wide viewport and overview mode, so the two are
            // always switched on or off together.
            getWebSettings().setUseWideViewPort(SPUtils.getBoolean("setting_screen", false));
            getWebSettings().setLoadWithOverviewMode(SPUtils.getBoolean("setting_screen", false));
            // The text size is taken from AppUtils.getWebViewTextSize with the argument 2, not
            // from a value read in this class.
            getWebSettings().setTextSize(AppUtils.getWebViewTextSize(2));
            return this;
        }
    }

}
