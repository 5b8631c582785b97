/*
 * Robolectric tests of SettingActivity. open builds a fresh activity, click presses a view and
 * runs the main looper, and dialogs are answered through their action buttons. Each test checks
 * what a settings row stores through SPUtils and what the screen then shows. The detail pages
 * (text size, feedback, about) open into the container view, which the back key empties again
 * without closing the activity.
 */
package com.privorix.xfindbrowser.Activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privorix.xfindbrowser.AppTestCase;
import com.privorix.xfindbrowser.Fragment.BrowserFragment;
import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.adapter.HomePagerAdapter;
import com.privorix.xfindbrowser.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestCase {

    /**
     * Replaced on each open, so click and the asserts act on the last activity opened.
     */
    private SettingActivity setting;

    private SettingActivity open() {
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        return setting;
    }

    private void click(int id) {
        setting.findViewById(id).performClick();
        idle();
    }

    /**
     * Back on a settings page returns to the list.
     */
    private void assertBackReturnsToList() {
        setting.onBackPressed();
        idle();
        // An empty container shows the detail page was taken off; not finishing shows back did not
        // close the activity.
        assertEquals(0, ((ViewGroup) setting.findViewById(R.id.container)).getChildCount());
        assertFalse(setting.isFinishing());
    }

    @Test
    public void searchEngineDialogOpensOnStoredChoiceAndStoresNewOne() {
        // Stored before open, so the activity reads index 1 at creation; the label is that index
        // of the setting_search array.
        SPUtils.put("setting_engine_type", 1);
        open();
        String[] engines = setting.getResources().getStringArray(R.array.setting_search);
        assertEquals(engines[1], setting.searchChoice.getText().toString());
        click(R.id.search_engine);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.getSelectedIndex());
        // Selects index 2 in code instead of tapping a row; the positive button then stores 2 and
        // changes the label.
        dialog.setSelectedIndex(2);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(2, SPUtils.getInt("setting_engine_type", 0));
        assertEquals(engines[2], setting.searchChoice.getText().toString());
    }

    @Test
    public void cacheSizeShownAndClearedOnConfirm() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "page"))) {
            // 1536 × 1024 bytes = 1.5 MiB, which the row shows as 1.5M with one decimal; this
            // assumes the cache folder held nothing else.
            out.write(new byte[1536 * 1024]);
        }
        open();
        assertEquals("1.5M", setting.cache.getText().toString());
        click(R.id.rl_clear);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming deletes every entry in the cache folder, and the size is shown again, now
        // 0.0M.
        assertEquals(0, setting.getCacheDir().list().length);
        assertEquals("0.0M", setting.cache.getText().toString());
    }

    @Test
    public void switchStoredAndShownOnNextOpening() {
        open().imgSwitch.performClick();
        assertTrue(SPUtils.getBoolean("setting_no_img", false));
        // The second open reads the stored flag, so its switch starts checked; the clicks that
        // follow go to this second activity.
        assertTrue(open().imgSwitch.isChecked());
        click(R.id.rl_privacy);
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals("file:///android_asset/privacy.html", privacy.getStringExtra("url"));
        click(R.id.back);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void textSizeStoredAndHomePagesRebuiltWithSettings() {
        // Built without permissions granted; only its search page's WebView settings are read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BrowserFragment search = (BrowserFragment) ((HomePagerAdapter) home.homePager.getAdapter()).getItem(1);
        open().screenSwitch.performClick();
        click(R.id.rl_text_size);
        RadioGroup sizes = setting.findViewById(R.id.rg_text_size);
        // With no stored size, the default index 2 is checked. Picking index 4 stores 4 and gives
        // the home page's WebView a text zoom of 200 percent.
        assertTrue(((RadioButton) sizes.getChildAt(2)).isChecked());
        sizes.getChildAt(4).performClick();
        idle();
        assertEquals(4, SPUtils.getInt("setting_text_size", 2));
        WebSettings settings = search.getmWebView().getSettings();
        assertEquals(200, settings.getTextZoom());
        // The screen switch clicked above turns on the wide viewport in that same WebView.
        assertTrue(settings.getUseWideViewPort());
        assertBackReturnsToList();
    }

    @Test
    public void feedbackNeedsTextAndSendsIt() {
        open();
        click(R.id.rl_feedback);
        // An empty field gives a toast asking for feedback text and starts nothing.
        click(R.id.btn_send);
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setting).getNextStartedActivity());
        ((EditText) setting.findViewById(R.id.et_feedback)).setText("很好用");
        // With text, an ACTION_SEND intent carries it as EXTRA_TEXT.
        click(R.id.btn_send);
        Intent send = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT));
        assertBackReturnsToList();
    }

    @Test
    public void aboutShowsNameAndVersion() {
        open();
        click(R.id.rl_about);
        assertEquals("版本 1.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        assertBackReturnsToList();
    }
}
