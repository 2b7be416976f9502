/*
 * Shows cashier statistics as three tabbed pages, day, week and month, in a NoSlidingViewPager
 * driven by a SlidingTabLayout. onCreate sets the layout, binds the views and sets the title, then
 * initPages builds the three fragments. initPages also installs an adapter that reads the shared
 * fragments list and tabTitles, and links the tab strip to the pager. The list and the titles
 * array must stay the same length and order, since the adapter indexes both with the same
 * position.
 */
package com.galvelio.place.money.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvelio.place.money.R;
import com.galvelio.place.money.fragment.cashier.DayFragment;
import com.galvelio.place.money.fragment.cashier.MonthFragment;
import com.galvelio.place.money.fragment.cashier.WeekFragment;
import com.galvelio.place.money.util.WindowUtils;
import com.galvelio.place.money.view.NoSlidingViewPager;

import java.util.ArrayList;

public class CashierStatisticsActivity extends BaseActivity implements com.flyco.tablayout.listener.OnTabSelectListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_type)
    SlidingTabLayout stlType;
    @BindView(R.id.viewpager)
    NoSlidingViewPager viewPager;

    private StatisticsPagerAdapter pagerAdapter;
    private String yearTag = "year";
    private String monthTag = "month";
    private String[] tabTitles = {"日报", "周报", "月报"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private void initViews() {
        ButterKnife.bind(this);
        WindowUtils.setColor(CashierStatisticsActivity.this, getResources().getColor(R.color.black));
        tvTitle.setText("收银台");
    }

    private void initPages() {
        // The list is rebuilt here, so getCount and getItem see exactly the three fragments added
        // below.
        fragments = new ArrayList<>();
        fragments.add(new DayFragment());
        fragments.add(new WeekFragment());
        fragments.add(new MonthFragment());
        pagerAdapter = new StatisticsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, 3, so the pager keeps every other page alive instead of
        // recreating it when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab strip takes its labels from tabTitles, the same array getPageTitle returns from,
        // so both give the same three labels.
        stlType.setViewPager(viewPager, tabTitles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_statistics);
        initViews();
        initPages();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the tab strip's selection to match the newly selected page.
        stlType.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves pages straight from the activity's fragments list and titles from tabTitles, so the
     * adapter holds no copy of its own.
     */
    private class StatisticsPagerAdapter extends FragmentPagerAdapter {
        public StatisticsPagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
