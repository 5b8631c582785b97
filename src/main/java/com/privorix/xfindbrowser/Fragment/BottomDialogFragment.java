/*
 * Bottom-anchored menu dialog. onCreateView wires every item to this listener and hides the
 * page-only items for the home variant, onStart stretches the window across the bottom, and each
 * tap dismisses the dialog and then forwards to the BottomInterface set by the host.
 * setBottomInterface must be called before any item can be tapped.
 */
package com.privorix.xfindbrowser.Fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.privorix.xfindbrowser.BottomInterface;
import com.privorix.xfindbrowser.R;

/**
 * 底部菜单。bottom_type 为 "home" 时不提供需要网页的项（截图、回到顶部、分享、刷新）
 */
public class BottomDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Every clickable menu row; each id must exist in fragment_bottom_dialog, since findViewById
     * is used without a null check.
     */
    private static final int[] ITEMS = {R.id.menu_history, R.id.menu_book_mark, R.id.menu_setting,
            R.id.menu_screenshot, R.id.menu_add, R.id.menu_go_top, R.id.menu_share, R.id.menu_refresh,
            R.id.menu_exit};
    /**
     * Subset of ITEMS that needs a loaded page; these are hidden rather than removed, so their
     * listeners stay attached.
     */
    private static final int[] WEB_ITEMS = {R.id.menu_screenshot, R.id.menu_go_top, R.id.menu_share,
            R.id.menu_refresh};

    private BottomInterface bottomInterface;

    public void setBottomInterface(BottomInterface bottomInterface) {
        this.bottomInterface = bottomInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_dialog, container, false);
        for (int id : ITEMS) {
            view.findViewById(id).setOnClickListener(this);
        }
        // getArguments() is read directly, so the fragment must be created with an arguments
        // Bundle; any bottom_type other than "home", including a missing key, keeps all nine items
        // visible.
        if ("home".equals(getArguments().getString("bottom_type"))) {
            for (int id : WEB_ITEMS) {
                view.findViewById(id).setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then; gravity BOTTOM with a
        // MATCH_PARENT width gives a full-width sheet whose height follows its content.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the menu is already gone when the callback runs.
        dismiss();
        switch (v.getId()) {
            case R.id.menu_history:
                bottomInterface.history();
                break;
            case R.id.menu_book_mark:
                bottomInterface.bookMark();
                break;
            case R.id.menu_setting:
                bottomInterface.setting();
                break;
            case R.id.menu_screenshot:
                bottomInterface.screenshot();
                break;
            case R.id.menu_add:
                bottomInterface.add();
                break;
            case R.id.menu_go_top:
                bottomInterface.goTop();
                break;
            case R.id.menu_share:
                bottomInterface.share();
                break;
            case R.id.menu_refresh:
                bottomInterface.refresh();
                break;
            case R.id.menu_exit:
                bottomInterface.exit();
                break;
        }
    }
}
