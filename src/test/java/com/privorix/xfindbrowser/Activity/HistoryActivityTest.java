/*
 * Robolectric tests for the list screens: pages loaded in the home browser appear newest first and
 * a tapped row opens on home, delete empties the list and back closes it, and bookmarks sort by
 * their stored time in their own table.
 */
package com.privorix.xfindbrowser.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.privorix.xfindbrowser.AppTestCase;
import com.privorix.xfindbrowser.Fragment.BrowserFragment;
import com.privorix.xfindbrowser.Fragment.HomeBrowserFragment;
import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.adapter.HomePagerAdapter;
import com.privorix.xfindbrowser.bean.BookMark;
import com.privorix.xfindbrowser.db.GreenDaoManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryActivityTest extends AppTestCase {

    /**
     * Reads the url text of the row-th child view, so that row must already be laid out.
     */
    private static String url(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_url)).getText().toString();
    }

    @Test
    public void loadedPagesListedNewestFirstAndOneOpensOnHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Page 1 of the home pager is the BrowserFragment whose WebView records history.
        WebView web = ((BrowserFragment) ((HomePagerAdapter) home.homePager.getAdapter()).getItem(1)).getmWebView();
        // Makes the shadow WebView run the client callbacks for each loadUrl, so onPageFinished
        // inserts a history row.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        web.loadUrl("https://a.example/");
        idle();
        web.loadUrl("https://b.example/");
        idle();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The title comes from the activity label through getTitle.
        assertEquals("历史", ((TextView) history.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, history.emptyView.getVisibility());
        // b finished later, so its time is larger and it sorts first.
        assertEquals("https://b.example/", url(history.recyclerView, 0));
        assertEquals("https://a.example/", url(history.recyclerView, 1));
        // Tapping a's row posts RefreshEvent and finishes the list; the home HomeBrowserFragment
        // must then have loaded a.
        history.recyclerView.getChildAt(1).performClick();
        idle();
        assertTrue(history.isFinishing());
        HomeBrowserFragment browser = home.findFragment(HomeBrowserFragment.class);
        assertEquals("https://a.example/", shadowOf(browser.getmWebView()).getLastLoadedUrl());
    }

    @Test
    public void deleteEmptiesTheListAndBackCloses() {
        // No time or name is set, so the row has time 0 and a null name.
        BookMark page = new BookMark();
        page.setUrl("https://a.example/");
        GreenDaoManager.insertHistory(page);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(1, history.recyclerView.getAdapter().getItemCount());
        // delete clears the table and showList swaps in an empty adapter, so the count drops to 0
        // and the empty view shows.
        history.delete.performClick();
        assertEquals(0, history.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        idle();
        history.back.performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void bookmarksListedNewestFirst() {
        for (int i = 1; i <= 2; i++) {
            BookMark bookMark = new BookMark();
            bookMark.setName("书签" + i);
            bookMark.setUrl("https://" + i + ".example/");
            // Times 1 and 2 decide the order: time DESC puts 2 first.
            bookMark.setTime(i);
            GreenDaoManager.insertBookMark(bookMark);
        }
        BookMarkActivity bookMarks = Robolectric.buildActivity(BookMarkActivity.class).setup().get();
        assertEquals("书签", ((TextView) bookMarks.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://2.example/", url(bookMarks.recyclerView, 0));
        assertEquals("https://1.example/", url(bookMarks.recyclerView, 1));
        // Bookmarks go to their own table, so history stays empty.
        assertTrue(GreenDaoManager.queryAll(GreenDaoManager.HISTORY).isEmpty());
    }
}
