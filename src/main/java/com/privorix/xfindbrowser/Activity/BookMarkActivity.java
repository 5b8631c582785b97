/*
 * Reuses the history screen unchanged but lists the bookmark table, because HistoryActivity reads
 * and clears rows only through getTable.
 */
package com.privorix.xfindbrowser.Activity;

import com.privorix.xfindbrowser.db.GreenDaoManager;

/**
 * 书签：与历史记录相同的页面，列出书签
 */
public class BookMarkActivity extends HistoryActivity {

    @Override
    protected String getTable() {
        return GreenDaoManager.BOOK_MARK;
    }
}
