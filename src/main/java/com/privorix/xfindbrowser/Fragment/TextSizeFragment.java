/*
 * Five-step text size picker: on open it checks the radio button at the saved index, and on change
 * it saves the new index and posts SettingChangeEvent.
 */
package com.privorix.xfindbrowser.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.event.SettingChangeEvent;
import com.privorix.xfindbrowser.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 字体大小：五档，存储所选序号并通知主页重建网页
 */
public class TextSizeFragment extends SupportFragment {

    public static TextSizeFragment newInstance() {
        return new TextSizeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_size, container, false);
        RadioGroup group = view.findViewById(R.id.rg_text_size);
        ((RadioButton) group.getChildAt(SPUtils.getInt("setting_text_size", 2))).setChecked(true);
        // The saved value is a child position, not a view id, so the button order in rg_text_size
        // must match AppUtils' mapping from 0 smallest to 4 largest; checking the saved button
        // before attaching the listener avoids saving it again.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOfChild turns the checked id back into 0 to 4; for example, the third
                // button saves 2, the default size.
                SPUtils.put("setting_text_size", group.indexOfChild(group.findViewById(checkedId)));
                EventBus.getDefault().post(new SettingChangeEvent());
            }
        });
        return view;
    }
}
