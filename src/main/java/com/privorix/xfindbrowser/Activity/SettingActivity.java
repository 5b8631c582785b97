/*
 * Settings screen that shows the user's stored preferences and writes every change straight back
 * to SPUtils. The search-engine and notification choices are stored as indexes into string-array
 * resources and edited through single-choice dialogs. The three switches are stored as booleans,
 * and PrivacyActivity reads "setting_no_img" and "setting_screen" from the same keys. Other rows
 * clear the cache, open the privacy page in PrivacyActivity, or load the feedback, about and
 * text-size fragments into R.id.container.
 */
package com.privorix.xfindbrowser.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privorix.xfindbrowser.Fragment.AboutFragment;
import com.privorix.xfindbrowser.Fragment.FeedBackFragment;
import com.privorix.xfindbrowser.Fragment.TextSizeFragment;
import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.util.DataClearManager;
import com.privorix.xfindbrowser.util.SPUtils;
import com.privorix.xfindbrowser.util.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {

    /**
     * These view fields are assigned by SettingActivity_ViewBinding, which also sends clicks on
     * the listed rows to onViewClicked.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_engine)
    RelativeLayout searchEngine;
    @BindView(R.id.search_choice)
    AppCompatTextView searchChoice;
    @BindView(R.id.cache)
    AppCompatTextView cache;
    @BindView(R.id.notification)
    RelativeLayout notification;
    @BindView(R.id.notify_choice)
    AppCompatTextView notifyChoice;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.switch_img)
    SwitchCompat imgSwitch;
    @BindView(R.id.switch_page)
    SwitchCompat pageSwitch;
    @BindView(R.id.switch_screen)
    SwitchCompat screenSwitch;
    @BindView(R.id.rl_text_size)
    RelativeLayout rlTextSize;
    @BindView(R.id.rl_feedback)
    RelativeLayout feedback;
    @BindView(R.id.rl_about)
    RelativeLayout about;
    @BindView(R.id.rl_privacy)
    RelativeLayout privacy;
    @BindView(R.id.back)
    AppCompatImageView back;

    /**
     * These hold the preference values read in init. The dialogs do not update searchId or
     * notifyId after a selection, so onViewClicked reads them again before each use.
     */
    private int searchId;
    private int notifyId;
    private boolean noImg;
    private boolean page;
    private boolean screen;

    /**
     * Reads the stored preferences, puts them into the labels and switches, then attaches the
     * switch listeners. Finally it shows the current cache size.
     */
    @Override
    public void init(Bundle bundle) {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true)
                .init();

        searchId = SPUtils.getInt("setting_engine_type", 0);
        notifyId = SPUtils.getInt("setting_notify_type", 0);
        noImg = SPUtils.getBoolean("setting_no_img", false);
        page = SPUtils.getBoolean("setting_page", false);
        screen = SPUtils.getBoolean("setting_screen", false);
        // choseItem turns the stored index into its label. For example, index 1 shows the second
        // string of R.array.setting_search.
        searchChoice.setText(choseItem(R.array.setting_search, searchId));
        notifyChoice.setText(choseItem(R.array.setting_notify, notifyId));
        imgSwitch.setChecked(noImg);
        pageSwitch.setChecked(page);
        screenSwitch.setChecked(screen);
        // The listeners are attached only after the initial setChecked calls. As a result, showing
        // the stored state does not write it back to the preferences.
        setCheckItem(imgSwitch, "setting_no_img");
        setCheckItem(pageSwitch, "setting_page");
        setCheckItem(screenSwitch, "setting_screen");

        // If the cache size cannot be computed, the stack trace is printed and the cache label
        // keeps its layout text.
        try {
            String totalCacheSize = DataClearManager.getTotalCacheSize(this);
            cache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.search_engine, R.id.rl_clear, R.id.notification, R.id.rl_text_size, R.id.rl_feedback, R.id.rl_about, R.id.rl_privacy, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_engine:
                // The index is read again because a selection made in an earlier dialog is saved
                // to SPUtils but not to this field. The dialog then opens with the current choice
                // selected.
                searchId = SPUtils.getInt("setting_engine_type", 0);
                showChoiceDialog(R.string.setting_search, R.array.setting_search, searchId, "setting_engine_type", searchChoice);
                break;
            case R.id.notification:
                notifyId = SPUtils.getInt("setting_notify_type", 0);
                showChoiceDialog(R.string.setting_notify, R.array.setting_notify, notifyId, "setting_notify_type", notifyChoice);
                break;
            case R.id.rl_clear:
                new MaterialDialog.Builder(SettingActivity.this)
                        .title("清除缓存")
                        .content("是否确认清除缓存?")
                        .negativeText("取消")
                        .positiveText("确认")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                DataClearManager.clearAllCache(SettingActivity.this);
                                // After clearing, the label is set directly to "0.0M" rather than
                                // measured again.
                                cache.setText("0.0M");
                                ToastUtil.showToast("缓存已清理！");
                            }
                        })
                        .show();
                break;
            case R.id.rl_privacy:
                Intent intent = new Intent(SettingActivity.this, PrivacyActivity.class);
                intent.putExtra("title", "隐私政策");
                // The privacy policy is a bundled asset page, which PrivacyActivity loads through
                // the "url" extra.
                intent.putExtra("url", "file:///android_asset/privacy.html");
                startActivity(intent);
                break;
            case R.id.rl_feedback:
                // The feedback, about and text-size screens are fragments placed into
                // R.id.container instead of separate activities.
                loadRootFragment(R.id.container, FeedBackFragment.newInstance());
                break;
            case R.id.rl_about:
                loadRootFragment(R.id.container, AboutFragment.newInstance());
                break;
            case R.id.rl_text_size:
                loadRootFragment(R.id.container, TextSizeFragment.newInstance());
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * Saves each switch toggle under the given preference key as soon as the user flips the
     * switch.
     */
    private void setCheckItem(SwitchCompat switchCompat, String type) {
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.put(type, isChecked);
                switchCompat.setChecked(isChecked);
            }
        });
    }


    /**
     * 弹出浮动框
     *
     * @param title      标题
     * @param array      按钮数组
     * @param position   当前按钮
     * @param type       数据类型
     * @param appCompatTextView 显示选定项的文本框
     */
    private void showChoiceDialog(int title, final int array, int position, final String type, final AppCompatTextView appCompatTextView) {
        // Opens a single-choice list with the item at position already selected. Each selection is
        // saved as its index under type and also updates the label beside the row.
        new MaterialDialog.Builder(SettingActivity.this)
                .title(title)
                .items(array)
                .itemsCallbackSingleChoice(position, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        SPUtils.put(type, which);
                        appCompatTextView.setText(choseItem(array, which));
                        // Returning true accepts the tapped item as the current selection.
                        return true;
                    }
                })
                .positiveText("确认")
                .show();
    }


    /**
     * 选择数组
     *
     * @param array    数组
     * @param position 按钮对应标识
     * @return 选定项的文字
     */
    private String choseItem(int array, int position) {
        // Indexes straight into the resource array. A stored index at or past the array length,
        // such as 3 for a three-item array, throws ArrayIndexOutOfBoundsException.
        return getResources().getStringArray(array)[position];
    }
}
