/*
 * Binds BookMark rows to item_book_mark, showing name and url. A tap posts RefreshEvent with the
 * row's url on the default EventBus for a subscriber to open, then finishes the hosting activity
 * so the list screen closes.
 */
package com.privorix.xfindbrowser.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.bean.BookMark;
import com.privorix.xfindbrowser.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 书签与历史记录列表：点击一行在主页打开它并关闭列表
 */
public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.ViewHolder> {

    private final Activity activity;
    private final List<BookMark> list;

    public BookMarkAdapter(Activity activity, List<BookMark> list) {
        this.activity = activity;
        // The list is stored as given, not copied; HistoryActivity.showList replaces the whole
        // adapter rather than changing it.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_book_mark, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures the row bound now; a recycled holder gets a new
        // listener on its next bind.
        final BookMark bookMark = list.get(position);
        // A null name, such as a history row whose page had no title, shows as empty text.
        holder.title.setText(bookMark.getName());
        holder.url.setText(bookMark.getUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RefreshEvent(bookMark.getUrl()));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView url;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            url = itemView.findViewById(R.id.tv_url);
        }
    }
}
