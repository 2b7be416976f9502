/*
 * Hosts the home screen: a tab strip over a pager whose pages come from a shop menu list fetched
 * at startup. onCreate binds views, reads the shop id and registers for EventBus, then
 * checkVersion fetches the published version and calls loadMenus with whether it differs from the
 * installed version code; a failed version check loads menus with that flag false. loadMenus
 * rebuilds the parallel fragments and tabItems lists and installs a new adapter, so a tab position
 * and a page position index the same entry. EventBus events switch to the cashier or goods tab, or
 * finish the activity on logout.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.galvelio.place.money.R;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.AppConfig;
import com.galvelio.place.money.fragment.CashierFragment;
import com.galvelio.place.money.fragment.GoodsSelectFragment;
import com.galvelio.place.money.fragment.HomeFragment;
import com.galvelio.place.money.fragment.MyFragment;
import com.galvelio.place.money.fragment.PurseFragment;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.LogOut;
import com.galvelio.place.money.model.MgdVersion;
import com.galvelio.place.money.model.ShopMenus;
import com.galvelio.place.money.util.WindowUtils;
import com.galvelio.place.money.view.NoSlidingViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.adapter.rxjava.HttpException;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tab)
    CommonTabLayout mTab;
    @BindView(R.id.vp)
    NoSlidingViewPager mViewPager;
    /**
     * Holds whichever request started last; loadMenus overwrites the version-check subscription,
     * so onDestroy cancels only the most recent one.
     */
    private Subscription subscription;
    private ProgressDialog progressDialog;
    /**
     * Rebuilt on every menu response. A tab item is added only for menus that get a page, so this
     * list matches fragments.
     */
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * Pages in tab order; the adapter, onActivityResult and both show...Tab methods read this list
     * by tab position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the launching intent's shop_id extra and passed to HomeFragment; the menu request
     * instead reads shop_id from login_pref.
     */
    private String shopId;

    /**
     * Either outcome leads to one loadMenus call: onNext passes the comparison result, onError
     * passes false. Example: check_version 7 against installed version code 7 gives update false.
     */
    private void checkVersion() {
        subscription = ApiClient.getInstance().createService(this, AppConfig.versionBaseUrl).fetchMgdVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MgdVersion>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadMenus(false);
                    }

                    @Override
                    public void onNext(MgdVersion updateApk) {
                        int localVersion = WindowUtils.getVersionCode(HomeActivity.this);
                        loadMenus(updateApk.getAndroid().getCheck_version() != localVersion);
                    }
                });
    }

    /**
     * Must run before checkVersion so that progressDialog and shopId exist when loadMenus and its
     * callbacks use them; the register here pairs with the unregister in onDestroy.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);
        shopId = getIntent().getStringExtra("shop_id");
    }

    /**
     * Posts code App and the stored shop_id with the stored token, form-encoded; both read as
     * empty strings when login_pref lacks them.
     */
    private void loadMenus(boolean update) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        SharedPreferences spf = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", "App");
        map.put("shopId", spf.getString("shop_id", ""));
        subscription = ApiClient.getInstance().createService(this, "https://menu.store.example/").fetchShopMenus("application/x-www-form-urlencoded", spf
                .getString("token", ""), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopMenus[]>() {
                    @Override
                    public void onCompleted() {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A 401 calls fetchToken; any other HTTP status opens LoginActivity
                        // without finishing this one. Non-HTTP errors only dismiss the dialog.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            exception.response().message();
                            if (exception.response().code() == 401) {
                                fetchToken();
                            } else {
                                startActivity(new Intent(HomeActivity.this,
                                        LoginActivity.class));
                            }
                        }

                        if (e instanceof Exception) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onNext(ShopMenus[] shopMenus) {
                        // New lists replace the old ones on every response, so repeated loads do
                        // not append duplicate pages or tabs.
                        fragments = new ArrayList<>();
                        tabItems = new ArrayList<>();

                        // The TreeMap keyed by sort orders tabs by ascending sort; when two menus
                        // share a sort value, the later one in the array replaces the earlier.
                        TreeMap<Integer, ShopMenus> menuMap = new TreeMap<>();
                        boolean haveCashier = false;
                        for (ShopMenus item : shopMenus) {
                            // Type-15 menus other than id 13 always qualify; id 13 qualifies only
                            // when update is true.
                            if (15 == item.getType() && 13 != item.getId()) {
                                menuMap.put(item.getSort(), item);
                            }
                            if (15 == item.getType() && update && 13 == item.getId()) {
                                menuMap.put(item.getSort(), item);
                            }

                            // haveCashier is set from every item whatever its type, so an id-42
                            // entry of another type still sets it.
                            if (42 == item.getId()) {
                                haveCashier = true;
                            }
                        }

                        // Walks menus in sort order. Example: type-15 menus with sorts 3, 1, 2 and
                        // ids 14, 12, 42 give pages HomeFragment, CashierFragment, MyFragment.
                        for (Integer index : menuMap.keySet()) {
                            int i = index;
                            final ShopMenus menu = menuMap.get(i);
                            switch (menu.getId()) {
                                case 12:
                                    fragments.add(HomeFragment.newInstance(shopId, 1,
                                            haveCashier, update));
                                    break;
                                case 14:
                                    fragments.add(new MyFragment());
                                    break;
                                // Id 13 is only in menuMap when update is true, so in that case
                                // this branch adds its page.
                                case 13:
                                    if (update) {
                                        fragments.add(new GoodsSelectFragment());
                                    }
                                    break;
                                case 41:
                                    fragments.add(new PurseFragment());
                                    break;
                                case 42:
                                    fragments.add(new CashierFragment());
                                    break;
                                // Unknown ids get neither a tab item nor a page.
                                default:
                                    continue;
                            }
                            // Added after the switch, so only ids that produced a page get a tab;
                            // each icon URL is imageBaseUrl prefixed to the menu's icon path.
                            tabItems.add(new com.flyco.tablayout.listener.CustomTabEntity() {
                                @Override
                                public String getTabTitle() {
                                    return menu.getName();
                                }

                                @Override
                                public String getTabUnselectedIcon() {
                                    return AppConfig.imageBaseUrl + menu.getIcon();
                                }

                                @Override
                                public String getTabSelectedIcon() {
                                    return AppConfig.imageBaseUrl + menu.getSelect_icon();
                                }
                            });
                        }
                        mTab.setTabData(tabItems);
                        // Setting the offscreen limit to the page count keeps every page alive
                        // once created, so switching tabs does not recreate them.
                        mViewPager.setOffscreenPageLimit(fragments.size());
                        mViewPager.setAdapter(new HomeFragmentAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter
                                .BEHAVIOR_SET_USER_VISIBLE_HINT));
                        // Only tab taps move the pager, and no page listener updates the tab,
                        // which is why the show...Tab methods set both.
                        mTab.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
                            @Override
                            public void onTabSelect(int position) {
                                mViewPager.setCurrentItem(position);
                            }

                            @Override
                            public void onTabReselect(int position) {

                            }

                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only tabs 0 and 1 forward results. The size check covers the case before menus arrive,
        // when the current tab is 0 but fragments is empty.
        if ((mTab.getCurrentTab() == 0 || 1 == mTab.getCurrentTab())
                && mTab.getCurrentTab() < fragments.size()) {
            fragments.get(mTab.getCurrentTab()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initData();
        // checkVersion starts the request chain that builds the tabs; until it returns, the pager
        // has no adapter.
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the latest request so its callbacks stop being delivered after destroy.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogOut event) {
        finish();
    }

    /**
     * Selects the first CashierFragment page on both pager and tab strip. It does nothing when
     * there is no such page, for example before menus load or when id 42 was absent.
     */
    public void showCashierTab() {
        int cashIndex = -1;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof CashierFragment) {
                cashIndex = i;
                break;
            }
        }
        if (cashIndex >= 0) {
            mViewPager.setCurrentItem(cashIndex);
            mTab.setCurrentTab(cashIndex);
        }
    }

    /**
     * Same lookup for GoodsSelectFragment, which exists only when loadMenus ran with update true.
     */
    public void showGoodsSelectTab() {
        int goodsIndex = -1;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof GoodsSelectFragment) {
                goodsIndex = i;
                break;
            }
        }
        if (goodsIndex >= 0) {
            mViewPager.setCurrentItem(goodsIndex);
            mTab.setCurrentTab(goodsIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusEntity event) {
        // The two keys are checked independently; any other key is ignored.
        if ("GoodFragment".equals(event.getKey())) {
            showGoodsSelectTab();
        }
        if ("CashierFragment".equals(event.getKey())) {
            showCashierTab();
        }
    }

    /**
     * Reads the activity's fragments field on every call rather than keeping a copy, so the count
     * follows whichever list loadMenus assigned last.
     */
    private class HomeFragmentAdapter extends FragmentStatePagerAdapter {
        public HomeFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
