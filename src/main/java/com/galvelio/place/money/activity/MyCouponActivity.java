/*
 * Shows the user's coupons on two tabbed pages. onCreate inflates the layout and binds views with
 * ButterKnife before initView sets the title, and initViewPager then builds one CouponFragment for
 * "usable" and one for "disable". The inner pager adapter reads the activity's fragments list and
 * titles array, so index 0 and index 1 of both must describe the same page. Tapping back finishes
 * the screen, and tapping the explain text opens CouponExplainActivity. The login and page-change
 * callbacks are empty.
 */
package com.galvelio.place.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvelio.place.money.R;
import com.galvelio.place.money.fragment.CouponFragment;
import com.galvelio.place.money.util.WindowUtils;
import com.galvelio.place.money.view.NoSlidingViewPager;

import java.util.ArrayList;

/**
 * 我的优惠券
 */

public class MyCouponActivity extends BaseActivity implements BaseActivity.LoginListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.viewpager)
    NoSlidingViewPager viewPager;

    /**
     * Read by CouponPagerAdapter for its count and pages. Index 0 is the usable-coupon page and
     * index 1 is the unusable one.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CouponPagerAdapter pagerAdapter;
    /**
     * Parallel to fragments: getPageTitle and the tab strip both index this array, so it needs one
     * entry per fragment.
     */
    private String[] titles = {"可用的卷", "不可用卷"};


    /**
     * Needs the bound tvTitle, so it must run after ButterKnife.bind.
     */
    private void initView() {
        setLoginListener(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("我的优惠券");
    }

    private void initViewPager() {
        // A new list replaces the one from the field initializer, so pages are never added twice
        // to the same list.
        fragments = new ArrayList<>();
        fragments.add(CouponFragment.newInstance("usable"));
        fragments.add(CouponFragment.newInstance("disable"));
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (2), so both coupon pages stay created while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab strip is attached only after the adapter is set, and it takes the same titles
        // array the adapter returns.
        stlTab.setViewPager(viewPager, titles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // Binding has to come before initView and initViewPager, because both of them use the
        // bound views.
        ButterKnife.bind(this);
        initView();
        initViewPager();
    }

    /**
     * Required by BaseActivity.LoginListener. This screen does nothing on either login result.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_explain)
    public void onExplain() {
        startActivity(new Intent(this, CouponExplainActivity.class));
    }


    /**
     * The class is an inner, non-static class so that it can read the outer activity's fragments
     * and titles.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 2 after initViewPager has run.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns an instance built up front rather than creating one, so each page keeps the
            // argument it was given in initViewPager.
            return fragments.get(position);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // Position 0 gives the usable tab title and position 1 the unusable one. Any position
            // beyond the titles array would throw.
            return titles[position];
        }
    }
}
