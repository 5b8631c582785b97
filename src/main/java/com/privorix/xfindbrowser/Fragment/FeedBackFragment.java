/*
 * Feedback form: the send button trims the typed text, rejects empty input with a toast, and
 * otherwise hands the text to any app that accepts a plain-text ACTION_SEND.
 */
package com.privorix.xfindbrowser.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.util.ToastUtil;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 意见反馈
 */
public class FeedBackFragment extends SupportFragment {

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        final EditText content = view.findViewById(R.id.et_feedback);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = content.getText().toString().trim();
                // Whitespace-only input trims to an empty string and is rejected here.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showToast("请输入反馈内容！");
                    return;
                }
                // Only EXTRA_TEXT is set, with no recipient or subject, so the receiving app
                // decides where the text goes.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(intent);
            }
        });
        return view;
    }
}
