/*
 * Shows the about page and fills the version label with the versionName of the installed package.
 */
package com.privorix.xfindbrowser.Fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privorix.xfindbrowser.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 关于：应用名称与版本
 */
public class AboutFragment extends SupportFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        try {
            // The lookup uses this app's own package name; if it still fails, the stack trace is
            // printed and the label keeps whatever text the layout gives it.
            String versionName = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            ((TextView) view.findViewById(R.id.tv_version)).setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }
}
