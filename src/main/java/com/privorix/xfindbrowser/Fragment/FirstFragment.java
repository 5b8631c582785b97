package com.privorix.xfindbrowser.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privorix.xfindbrowser.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 主页，主页浏览器（HomeBrowserFragment）加载在其 main_container 中
 */
public class FirstFragment extends SupportFragment {

    /**
     * Home page container: it only inflates fragment_first and keeps no state or listeners, so
     * anything placed in its container is managed by whoever loads it.
     */
    public static FirstFragment newInstance() {
        return new FirstFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first, container, false);
    }
}
