/*
 * Hosts a two-page pager and a bottom toolbar whose buttons act on whichever page is in front.
 * Page 0 is a FirstFragment start page and page 1 is a search BrowserFragment. Each click first
 * works out whether a WebView is showing and caches it in mWebView. It then goes back, goes
 * forward, goes home, bookmarks or opens the bottom menu dialog, whose callbacks reuse that cached
 * WebView. At start the activity registers with EventBus, reads the search URLs from preferences,
 * fetches a fresh list over HTTP and stores it for later, and asks for storage permission.
 * EventBus events load a URL on the start page or refresh the pager. Every touch is also passed to
 * the registered fragment listeners.
 */
package com.privorix.xfindbrowser.Activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privorix.xfindbrowser.BottomInterface;
import com.privorix.xfindbrowser.FastApp;
import com.privorix.xfindbrowser.Fragment.BottomDialogFragment;
import com.privorix.xfindbrowser.Fragment.BrowserFragment;
import com.privorix.xfindbrowser.Fragment.FirstFragment;
import com.privorix.xfindbrowser.Fragment.HomeBrowserFragment;
import com.privorix.xfindbrowser.R;
import com.privorix.xfindbrowser.View.MyViewPager;
import com.privorix.xfindbrowser.adapter.HomePagerAdapter;
import com.privorix.xfindbrowser.bean.BookMark;
import com.privorix.xfindbrowser.bean.NetBean;
import com.privorix.xfindbrowser.config.TTAdManagerHolder;
import com.privorix.xfindbrowser.db.GreenDaoManager;
import com.privorix.xfindbrowser.event.RefreshEvent;
import com.privorix.xfindbrowser.event.SettingChangeEvent;
import com.privorix.xfindbrowser.util.SPUtils;
import com.privorix.xfindbrowser.util.ScreenshotTask;
import com.privorix.xfindbrowser.util.ToastUtil;
import com.privorix.xfindbrowser.viewpagerindicator.CirclePageIndicator;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomeActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * Request code given to AndPermission; only a success callback with this code marks the
     * permission as granted.
     */
    public static final int PERMISSION_REQUEST_CODE_ALL = 301;
    /**
     * Request code for the settings screen opened after a permanent denial; onActivityResult
     * repeats the permission check when it returns.
     */
    public static final int REQUEST_CODE_PERMISSION = 204;
    @BindView(R.id.home_pager)
    MyViewPager homePager;
    @BindView(R.id.home_indicator)
    CirclePageIndicator homeIndicator;
    @BindView(R.id.ibn_book_mark)
    AppCompatImageView ibnBookMark;
    @BindView(R.id.ibn_go_back)
    AppCompatImageView ibnGoBack;
    @BindView(R.id.ibn_home)
    AppCompatImageView ibnHome;
    @BindView(R.id.ibn_forward)
    AppCompatImageView ibnForward;
    @BindView(R.id.ibn_menu)
    AppCompatImageView ibnMenu;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    /**
     * Public and static, so the last list parsed by initNetData stays readable from elsewhere and
     * outlives this activity. It is null until a response is parsed, and also when the response
     * has no list.
     */
    public static List<NetBean.SearchsBean> searchs;

    @Override
    public int getContentView() {
        return R.layout.activity_home;
    }

    /**
     * Index order matches the pager pages: 0 is the start page and 1 is the search browser. Back
     * handling and clicks look fragments up by the pager's current index.
     */
    private List<SupportFragment> fragmentList = new ArrayList<>();
    private FirstFragment firstFragment, firstFragment1;
    private BrowserFragment secondFragment, thirdFragment;
    private BrowserFragment browserFragment;
    private HomeBrowserFragment homeBrowserFragment;
    private HomePagerAdapter pagerAdapter;
    /**
     * Set by onViewClicked before each action. isHome means no WebView is in front; isHomeBrowser
     * means the start page's HomeBrowserFragment is showing one.
     */
    private boolean isHome, isHomeBrowser;
    private Context mContext;
    /**
     * The WebView picked by the latest onViewClicked. bottomInterface and addBookMark read it
     * later, and it is null while the start page is in front.
     */
    private WebView mWebView;
    private NetBean netBean;
    private AppCompatEditText etTitle, etUrl;
    private BookMark bookMark;
    private int mediumAnimTime = 500;
    private int scrollPosition;

    /**
     * Callbacks for the bottom menu dialog. They run after onViewClicked opened the dialog, so
     * they act on the WebView cached at that click.
     */
    private BottomInterface bottomInterface = new BottomInterface() {
        @Override
        public void history() {
            startActivity(new Intent(HomeActivity.this, HistoryActivity.class));
        }

        @Override
        public void bookMark() {
            startActivity(new Intent(HomeActivity.this, BookMarkActivity.class));
        }

        @Override
        public void setting() {
            startActivity(new Intent(HomeActivity.this, SettingActivity.class));
        }

        @Override
        public void screenshot() {
            new ScreenshotTask(HomeActivity.this, mWebView, mWebView.getTitle()).execute();
        }

        @Override
        public void add() {
            // Same guard as the bookmark button: only a page with a WebView can be bookmarked;
            // otherwise a toast refuses.
            if (!isHome) {
                addBookMark();
            } else {
                ToastUtil.showToast("当前页面不能添加到书签！");
            }
        }

        @Override
        public void goTop() {
            // Animates the WebView's scrollY property from its current value down to 0 over
            // mediumAnimTime, which is 500 ms.
            ObjectAnimator anim = ObjectAnimator.ofInt(mWebView, "scrollY",
                    mWebView.getScrollY(), 0);
            anim.setDuration(mediumAnimTime);
            anim.start();
        }

        @Override
        public void share() {
            shareAPP(mWebView.getTitle(), mWebView.getUrl());
        }

        @Override
        public void refresh() {
            mWebView.reload();
        }

        @Override
        public void exit() {
            HomeActivity.this.finish();
        }
    };

    @Subscribe
    @Override
    public void init(Bundle savedInstanceState) {
        // 注册
        EventBus.getDefault().register(this);
        mContext = FastApp.getInstance();
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        // Reads URLs saved from an earlier network response; the literal default applies only
        // until such a list has been saved.
        String secondUrl = SPUtils.getString("second_pager_url", "https://yz.m.sm.cn/?from=PARTNER_ID");
        String thirdUrl = SPUtils.getString("third_pager_url", "https://yz.m.sm.cn/?from=PARTNER_ID");

        // The request is asynchronous, so the URLs it saves take effect on a later launch; this
        // launch has already read its values above.
        initNetData();
        firstFragment = FirstFragment.newInstance();
        secondFragment = BrowserFragment.newInstance(secondUrl, "search");
        thirdFragment = BrowserFragment.newInstance(thirdUrl, "search");
        // Only these two fragments go to the adapter, so the pager has two pages and position 1 is
        // secondFragment.
        fragmentList.add(firstFragment);
        fragmentList.add(secondFragment);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragmentList);
        homePager.setAdapter(pagerAdapter);
        homePager.setScanScroll(true);
        homeIndicator.setViewPager(homePager);
        // Starts the storage permission request; the result arrives in permissionListener.
        CheckPermission();
    }

    private void initNetData() {
        String requestUrl = "http://api.example:9080/search/getList.do?aid=110";
        RequestParams params = new RequestParams(requestUrl);
        // Cache lifetime in milliseconds: 1000*60*60*24*3 = 259,200,000, which is three days.
        params.setCacheMaxAge(1000 * 60 * 60 * 24 * 3);
        x.http().get(params, new Callback.CacheCallback<String>() {
            Gson gson = new Gson();

            @Override
            public boolean onCache(String result) {
                if (result != null) {
                    netBean = gson.fromJson(result, NetBean.class);
                    searchs = netBean == null ? null : netBean.getSearchs();
                    // At least two entries are needed because index 1 is read; a list of one or
                    // none leaves the stored URLs unchanged.
                    if (searchs != null && searchs.size() > 1) {
                        // The first entry goes to the second-page key and the second entry goes to
                        // the third-page key.
                        SPUtils.put("second_pager_url", searchs.get(0).getUrl());
                        SPUtils.put("third_pager_url", searchs.get(1).getUrl());
                    }
                }
                return false;
            }

            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    netBean = gson.fromJson(result, NetBean.class);
                    searchs = netBean == null ? null : netBean.getSearchs();
                    if (searchs != null && searchs.size() > 1) {
                        SPUtils.put("second_pager_url", searchs.get(0).getUrl());
                        SPUtils.put("third_pager_url", searchs.get(1).getUrl());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a null message into the text "null", so Log.e always gets a
                // string.
                Log.e("onError", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.e("onCancelled", cex.getMessage());
            }

            @Override
            public void onFinished() {
                Log.e("onFinished", "onFinished");
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Pager positions map one to one onto fragmentList, so the current item picks which
        // fragment is asked first.
        int position = homePager.getCurrentItem();
        SupportFragment fragment = fragmentList.get(position);
        // A fragment that returns true has consumed the back press; otherwise the activity's
        // default back handling runs.
        if (fragment != null && fragment.onBackPressedSupport()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @OnClick({R.id.ibn_go_back, R.id.ibn_home, R.id.ibn_book_mark,
            R.id.ibn_menu, R.id.ibn_forward})
    public void onViewClicked(final View view) {
        // Works out what is in front before acting. On page 0 it is the start page, unless its top
        // fragment is a visible HomeBrowserFragment. On page 1 it is the BrowserFragment. For
        // example, page 1 gives isHome false, isHomeBrowser false, and mWebView taken from
        // browserFragment.
        int position = homePager.getCurrentItem();
        SupportFragment fragment = fragmentList.get(position);
        if (fragment instanceof FirstFragment) {
            firstFragment1 = (FirstFragment) fragment;
            SupportFragment topFragment = (SupportFragment) firstFragment1.getTopFragment();
            // Defaults to home when the top fragment is not a HomeBrowserFragment. isHomeBrowser
            // then keeps its old value, but nothing reads it while isHome is true.
            isHome = true;
            if (topFragment instanceof HomeBrowserFragment) {
                // A HomeBrowserFragment can sit on top while hidden; only a visible one counts as
                // a browser in front.
                if (topFragment.getUserVisibleHint()) {
                    isHome = false;
                    isHomeBrowser = true;
                    homeBrowserFragment = (HomeBrowserFragment) topFragment;
                } else {
                    isHome = true;
                    isHomeBrowser = false;
                }
            }
        } else if (fragment instanceof BrowserFragment) {
            isHome = false;
            isHomeBrowser = false;
            browserFragment = (BrowserFragment) fragment;
        }

        if (isHome) {
            mWebView = null;
        } else {
            if (isHomeBrowser) {
                mWebView = homeBrowserFragment.getmWebView();
            } else {
                mWebView = browserFragment.getmWebView();
            }
        }
        switch (view.getId()) {
            case R.id.ibn_book_mark:
                if (!isHome) {
                    addBookMark();
                } else {
                    ToastUtil.showToast("当前页面不能添加到书签！");
                }
                break;
            case R.id.ibn_forward:
                if (!isHome) {
                    if (isHomeBrowser) {
                        homeBrowserFragment.goForward();
                    } else {
                        browserFragment.goForward();
                    }
                }
                break;
            case R.id.ibn_go_back:
                if (!isHome) {
                    if (isHomeBrowser) {
                        homeBrowserFragment.goBack();
                    } else {
                        browserFragment.goBack();
                    }
                }
                break;
            case R.id.ibn_home:
                // Home always switches to page 0 and then calls pop on the start-page fragment,
                // whatever page was in front.
                homePager.setCurrentItem(0);
                firstFragment.pop();
                break;
            case R.id.ibn_menu:
                FragmentManager fragmentManager = getSupportFragmentManager();
                BottomDialogFragment dialogFragment = new BottomDialogFragment();
                Bundle bundle = new Bundle();
                // The bottom_type argument tells the dialog whether a WebView is in front.
                if (isHome) {
                    bundle.putString("bottom_type", "home");
                } else {
                    bundle.putString("bottom_type", "browser");
                }
                // The dialog's callbacks come back into this activity and use the mWebView cached
                // at the top of this method.
                dialogFragment.setBottomInterface(bottomInterface);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(fragmentManager, "fragment_bottom_dialog");
                break;
        }
    }

    //分享app
    public void shareAPP(String title, String url) {
        //分享
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Sends the title and the URL as one text, separated by a newline.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        startActivity(intent);
    }

    public void addBookMark() {
        // Precondition: mWebView must be non-null, so this is only called when a WebView is in
        // front. The dialog is pre-filled with the page's title and URL, and confirming calls
        // addMark.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .iconRes(R.drawable.menu_bookmark)
                .limitIconToDefaultSize()
                .title("书签")
                .customView(R.layout.dialog_book_mark, false)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        addMark();
                    }
                }).build();

        dialog.show();

        // Kept in fields because addMark reads them later, when the positive button is pressed.
        etTitle = dialog.getCustomView().findViewById(R.id.et_title);
        etUrl = dialog.getCustomView().findViewById(R.id.et_url);
        etTitle.setText(mWebView.getTitle());
        etUrl.setText(mWebView.getUrl());
    }

    private void addMark() {
        // Saves whatever text is in the two fields, edited or empty, with the current time in
        // milliseconds.
        bookMark = new BookMark();
        bookMark.setName(etTitle.getText().toString());
        bookMark.setUrl(etUrl.getText().toString());
        bookMark.setTime(System.currentTimeMillis());
        GreenDaoManager.insertBookMark(bookMark);
        Toast.makeText(this, "添加成功", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in init, so the bus keeps no reference to a destroyed
        // activity.
        super.onDestroy();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }

    //收到刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        // 处理结果
        LogUtil.e("home----refresh");
        // Shows page 0 and then loads the event's URL in the start page's HomeBrowserFragment. If
        // no such fragment exists yet, one is created in main_container.
        homePager.setCurrentItem(0);
        HomeBrowserFragment fragment = findFragment(HomeBrowserFragment.class);
        if (fragment == null) {
            HomeBrowserFragment fragment2 = HomeBrowserFragment.newInstance(event.getUrl());
            firstFragment.extraTransaction()
                    .setTag("主页BrowserFragment")
                    .loadRootFragment(R.id.main_container, fragment2);
        } else {
            fragment.updateUrl(event.getUrl());
        }

    }

    //设置更改事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingChanged(SettingChangeEvent event) {
        // 处理结果
        pagerAdapter.notifyDataSetChanged();

    }

    //====================触摸监听========================>
    private ArrayList<FragmentTouchListener> onTouchListeners = new ArrayList<>();

    public void registerMyOnTouchListener(FragmentTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(FragmentTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every listener sees each event before normal dispatch. Their return values are ignored,
        // so a listener cannot consume the event.
        for (FragmentTouchListener listener : onTouchListeners) {
            if (listener != null) {
                listener.onTouch(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface FragmentTouchListener {
        public boolean onTouch(MotionEvent ev);
    }
    //=======================触摸监听=====================>//

    private boolean hasPermission;

    /**
     * Asks for storage permission through AndPermission. If a rationale is needed, the library's
     * default rationale dialog is shown; the outcome goes to permissionListener.
     */
    private void CheckPermission() {
        AndPermission.with(this)
                .requestCode(PERMISSION_REQUEST_CODE_ALL)
                .callback(permissionListener)
                .permission(Permission.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(HomeActivity.this, rationale)
                                .show();
                    }
                })
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            if (requestCode == PERMISSION_REQUEST_CODE_ALL) {
                // hasPermission is only ever set to true here; a later denial never resets it.
                hasPermission = true;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // Check if there are permissions that are permanently rejected.
            if (AndPermission.hasAlwaysDeniedPermission(HomeActivity.this, deniedPermissions)) {
                // Tell the user what fails without the permissions and
                // guide them to the application's permission settings page.
                AndPermission.defaultSettingDialog(HomeActivity.this, REQUEST_CODE_PERMISSION)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the settings screen, whatever the result code, repeats the check so that
        // a grant made there is picked up.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            CheckPermission();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves every editor action to the default handling.
        return false;
    }
}
