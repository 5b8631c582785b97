/*
 * Robolectric tests of SplashActivity's start. On a first launch it shows an agreement dialog,
 * whose buttons and privacy link are pressed through click. Agreeing stores has_accept_agreement
 * and opens HomeActivity; disagreeing asks again in a MaterialDialog that either closes the app or
 * agrees. Once the flag is stored, launch shows no dialog, and the stubbed ad SDK's error answer,
 * posted to the main looper, leads to HomeActivity.
 */
package com.privorix.xfindbrowser.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privorix.xfindbrowser.AppTestCase;
import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void click(int id) {
        // Clicks inside the latest dialog, not the activity, then runs the looper.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void firstLaunchAgreeStoresFlagAndOpensHome() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.dialog_user_info),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        click(R.id.btn_positive);
        assertTrue(SPUtils.getBoolean("has_accept_agreement", false));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Builds HomeActivity from the very intent the splash started, which must give two pager
        // pages.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals(2, homeActivity.homePager.getAdapter().getCount());
    }

    @Test
    public void disagreeAsksAgainThenExitsOrContinues() {
        SplashActivity splash = launch();
        click(R.id.btn_negative);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        // The default is true, so reading false proves the refusal was written, not just left
        // unset.
        assertFalse(SPUtils.getBoolean("has_accept_agreement", true));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // SPUtils keeps false between launches within the test, so the second splash shows the
        // agreement dialog again.
        splash = launch();
        click(R.id.btn_negative);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(SPUtils.getBoolean("has_accept_agreement", false));
        assertStarted(splash, HomeActivity.class);
    }

    @Test
    public void linkOpensDocumentAndBackArrowClosesIt() throws IOException {
        SplashActivity splash = launch();
        click(R.id.tv_privacy);
        Intent document = shadowOf(splash).getNextStartedActivity();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, document).setup().get();
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.toolbar_title)).getText().toString());
        LinearLayout container = privacy.findViewById(R.id.container);
        // The WebView is the container's last child, after the progress bar that the AgentWeb stub
        // adds first.
        WebView webView = (WebView) container.getChildAt(container.getChildCount() - 1);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // Opening fails with IOException if privacy.html is not among the app's assets.
        privacy.getAssets().open("privacy.html").close();
        Toolbar toolbar = privacy.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child; clicking it finishes
        // PrivacyActivity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(privacy.isFinishing());
        // The agreement dialog stays up on the splash behind the document.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterLaunchAsksForAdAndOpensHomeOnce() {
        SPUtils.put("has_accept_agreement", true);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Runs the ad error posted to the looper, which starts HomeActivity.
        idle();
        assertStarted(splash, HomeActivity.class);
        // Four more seconds of looper time, and nothing may start HomeActivity a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
