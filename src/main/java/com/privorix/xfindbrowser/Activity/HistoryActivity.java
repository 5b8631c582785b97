/*
 * Lists the rows of one table, newest first, with an empty view when there are none. The list is
 * read from the database again after every clear, not edited in place.
 */
package com.privorix.xfindbrowser.Activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.adapter.BookMarkAdapter;
import com.privorix.xfindbrowser.bean.BookMark;
import com.privorix.xfindbrowser.db.GreenDaoManager;

import java.util.List;

/**
 * 历史记录
 */
public class HistoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.delete)
    AppCompatImageView delete;
    /**
     * Shown only while the table has no rows; showList toggles it each time the list is reloaded.
     */
    @BindView(R.id.empty_view)
    View emptyView;

    @Override
    public int getContentView() {
        return R.layout.activity_history;
    }

    /**
     * @return the table that this screen lists
     */
    protected String getTable() {
        // Subclasses override this hook to point both the listing and the delete button at another
        // table.
        return GreenDaoManager.HISTORY;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 标题为清单中该页面的 label
        ((TextView) findViewById(R.id.toolbar_title)).setText(getTitle());
        // The layout manager is set once here; showList only swaps adapters.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showList();
    }

    private void showList() {
        // Each call reads the whole table and builds a new adapter, so the screen always matches
        // the database after a change.
        List<BookMark> list = GreenDaoManager.queryAll(getTable());
        recyclerView.setAdapter(new BookMarkAdapter(this, list));
        // An empty result hides the list content and shows the placeholder; any row hides it
        // again.
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // Clears every row of the current table, then reloads so the list empties and the
                // empty view appears.
                GreenDaoManager.deleteAll(getTable());
                showList();
                break;
        }
    }
}
