/*
 * Robolectric tests that drive HomeActivity as a user would, then check the WebViews, started
 * intents, toasts, stored preferences and bookmark table that follow. openHome builds the activity
 * with storage permissions granted. openWebPage builds on it: it moves to pager page 1 and gives
 * that page's WebView a two-entry history in the shadow, so back and forward have somewhere to go.
 * click and menu run the main looper after each press. The first two tests serve the search list
 * from local port 9080.
 */
package com.privorix.xfindbrowser.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privorix.xfindbrowser.AppTestCase;
import com.privorix.xfindbrowser.Fragment.BrowserFragment;
import com.privorix.xfindbrowser.Fragment.HomeBrowserFragment;
import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.adapter.HomePagerAdapter;
import com.privorix.xfindbrowser.bean.BookMark;
import com.privorix.xfindbrowser.db.GreenDaoManager;
import com.privorix.xfindbrowser.event.RefreshEvent;
import com.privorix.xfindbrowser.util.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.permission.PermissionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import searchserver.SearchListServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestCase {

    private static final String PAGE_A = "https://a.example/";
    private static final String PAGE_B = "https://b.example/";

    /**
     * Replaced on each openHome, so a test that opens twice works on the second activity.
     */
    private HomeActivity home;
    /**
     * Set only by openWebPage, as the WebView of pager page 1; tests that only call openHome leave
     * it unset.
     */
    private WebView web;

    private void openHome() {
        // Granting before the build keeps PermissionActivity out of the started-intent queue, so
        // an assertStarted after openHome sees the test's own start. The first test skips this and
        // expects PermissionActivity instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private BrowserFragment page(int position) {
        // Relies on getItem returning the fragment the pager shows, not a new one: the tests
        // change its WebView and expect the activity's buttons to act on that same WebView.
        return (BrowserFragment) ((HomePagerAdapter) home.homePager.getAdapter()).getItem(position);
    }

    /**
     * Home on the search page, which has gone from page A to page B.
     */
    private void openWebPage() {
        openHome();
        home.homePager.setCurrentItem(1);
        // A second of looper time, not just idle, so delayed work from the page change is done
        // before the WebView is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        web = page(1).getmWebView();
        // Pushing A then B leaves B current with one step back, and getUrl reports the current
        // entry.
        shadowOf(web).pushEntryToHistory(PAGE_A);
        shadowOf(web).pushEntryToHistory(PAGE_B);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    private View menu() {
        click(R.id.ibn_menu);
        // Each call presses the menu button again and returns the new sheet, found by its tag. Its
        // items sit in the dialog's window rather than the activity's, hence the decor view.
        DialogFragment menu = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog");
        return menu.getDialog().getWindow().getDecorView();
    }

    private void menu(int item) {
        menu().findViewById(item).performClick();
        idle();
    }

    @Test
    public void startShowsPagesAsksPermissionAndStoresSearchList() throws Exception {
        // Stopped in finally to free port 9080, which the next test binds again.
        HttpServer server = SearchListServer.start(9080);
        try {
            // No openHome here, so without permissions the first start must be PermissionActivity.
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            assertStarted(home, PermissionActivity.class);
            assertEquals("https://yz.m.sm.cn/?from=PARTNER_ID", shadowOf(page(1).getmWebView()).getLastLoadedUrl());
            // One indicator child per pager page; the selected child follows the current page.
            assertEquals(2, home.homeIndicator.getChildCount());
            assertTrue(home.homeIndicator.getChildAt(0).isSelected());
            home.homePager.setCurrentItem(1);
            assertTrue(home.homeIndicator.getChildAt(1).isSelected());
            assertFalse(home.homeIndicator.getChildAt(0).isSelected());
            // The list comes back on another thread, so this polls. The second key is read only
            // after the third appears, which relies on both being stored from one response.
            waitFor(() -> SPUtils.getString("third_pager_url", "").equals("https://cn.bing.com/"));
            assertEquals("https://m.baidu.com/", SPUtils.getString("second_pager_url", ""));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void searchListWithoutTwoEntriesIsNoError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9080), 0);
        server.createContext("/", exchange -> {
            // An empty search array, so the response holds no entries to store.
            byte[] body = "{\"searchs\":[]}".getBytes(StandardCharsets.UTF_8);
            // The headers, with the exact body length, must go out before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            openHome();
            // Waits for a log under the tag onFinished, then requires that nothing was logged
            // under onError.
            waitFor(() -> !ShadowLog.getLogsForTag("onFinished").isEmpty());
            assertTrue(ShadowLog.getLogsForTag("onError").isEmpty());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void bottomBarAndBackKeyMoveInWebHistory() {
        openWebPage();
        click(R.id.ibn_go_back);
        assertEquals(PAGE_A, web.getUrl());
        click(R.id.ibn_forward);
        assertEquals(PAGE_B, web.getUrl());
        // Back reaches the page first: while its WebView can go back, it moves from B to A. At A
        // there is no earlier entry, so the page declines and the activity finishes.
        home.onBackPressed();
        assertEquals(PAGE_A, web.getUrl());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void refreshEventOpensHomeBrowserAndHomeButtonDropsIt() {
        openHome();
        home.homePager.setCurrentItem(1);
        EventBus.getDefault().post(new RefreshEvent(PAGE_A));
        idle();
        assertEquals(0, home.homePager.getCurrentItem());
        HomeBrowserFragment browser = home.findFragment(HomeBrowserFragment.class);
        assertEquals(PAGE_A, shadowOf(browser.getmWebView()).getLastLoadedUrl());
        // No idle here: once the browser fragment exists, the next event loads into the same
        // WebView during post.
        EventBus.getDefault().post(new RefreshEvent(PAGE_B));
        assertEquals(PAGE_B, shadowOf(browser.getmWebView()).getLastLoadedUrl());
        click(R.id.ibn_home);
        assertNull(home.findFragment(HomeBrowserFragment.class));
        // With the browser dropped there is no web page, so bookmarking only shows the toast
        // saying the current page cannot be bookmarked.
        click(R.id.ibn_book_mark);
        assertEquals("当前页面不能添加到书签！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarkDialogStoresWhatItsFieldsHold() {
        openWebPage();
        click(R.id.ibn_book_mark);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText title = dialog.getCustomView().findViewById(R.id.et_title);
        EditText url = dialog.getCustomView().findViewById(R.id.et_url);
        // The dialog is prefilled with the current entry, B, and with the WebView's title.
        assertEquals(web.getTitle(), title.getText().toString());
        assertEquals(PAGE_B, url.getText().toString());
        title.setText("书签B");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // get(0) relies on this being the first bookmark stored.
        List<BookMark> bookMarks = GreenDaoManager.queryAll(GreenDaoManager.BOOK_MARK);
        assertEquals("书签B", bookMarks.get(0).getName());
        assertEquals(PAGE_B, bookMarks.get(0).getUrl());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOffersWebItemsOnlyOnWebPages() {
        openHome();
        View menu = menu();
        assertEquals(View.GONE, menu.findViewById(R.id.menu_share).getVisibility());
        menu.findViewById(R.id.menu_history).performClick();
        idle();
        assertStarted(home, HistoryActivity.class);
        // Choosing an item also dismisses the sheet.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("fragment_bottom_dialog"));
        // Builds a second activity, now on a web page, where share is shown.
        openWebPage();
        assertEquals(View.VISIBLE, menu().findViewById(R.id.menu_share).getVisibility());
        menu(R.id.menu_setting);
        assertStarted(home, SettingActivity.class);
    }

    @Test
    public void screenshotSavesPngAndNamesIt() throws Exception {
        openWebPage();
        // Robolectric's WebView has no engine to take its frame from layout: give it the pager's size.
        web.setRight(home.homePager.getWidth());
        web.setBottom(home.homePager.getHeight());
        menu(R.id.menu_screenshot);
        // Saving runs off the main thread, so this polls. String.valueOf turns a missing toast
        // into the text null, so polling goes on instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(".png"));
        String toast = ShadowToast.getTextOfLatestToast();
        // The path is the text after the full-width colon; with no colon, indexOf gives -1 and the
        // whole text is used. A non-empty file shows the PNG was written.
        assertTrue(new File(toast.substring(toast.indexOf('：') + 1)).length() > 0);
    }

    @Test
    public void shareRefreshGoTopAndExit() {
        openWebPage();
        menu(R.id.menu_share);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(web.getTitle() + "\n" + PAGE_B, share.getStringExtra(Intent.EXTRA_TEXT));
        menu(R.id.menu_refresh);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        web.scrollTo(0, 300);
        menu(R.id.menu_go_top);
        // Looper time lets posted scrolling finish before the scroll position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, web.getScrollY());
        menu(R.id.menu_exit);
        assertTrue(home.isFinishing());
    }
}
