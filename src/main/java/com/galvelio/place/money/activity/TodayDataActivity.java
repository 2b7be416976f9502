/*
 * Shows a screen with a sliding tab strip over a pager of three fragments (week, month, all) and a
 * back control that closes it. onCreate inflates the layout, lets ButterKnife fill the @BindView
 * fields, then calls initView. initView builds the fragment list and connects the adapter and the
 * tab strip. Titles and fragments are matched by list index.
 */
package com.galvelio.place.money.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.galvelio.place.money.R;
import com.galvelio.place.money.fragment.verification.AllFragment;
import com.galvelio.place.money.fragment.verification.MonthFragment;
import com.galvelio.place.money.fragment.verification.WeekFragment;
import com.galvelio.place.money.util.WindowUtils;
import com.galvelio.place.money.view.NoSlidingViewPager;

import java.util.ArrayList;

public class TodayDataActivity extends BaseActivity {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.viewpager)
    NoSlidingViewPager viewpager;
    /**
     * The adapter serves these instances directly, and their order must match tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Indexes 0, 1 and 2 label WeekFragment, MonthFragment and AllFragment, so the length must
     * equal fragments.size().
     */
    private String[] tabTitles = {"最近7天", "最近30天", "全部"};

    private void initView() {
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("今日数据");

        fragments.add(new WeekFragment());
        fragments.add(new MonthFragment());
        fragments.add(new AllFragment());
        // With three pages and a limit of 3, every page stays attached while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        TodayPagerAdapter pagerAdapter = new TodayPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewpager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the strip sees the pages it labels.
        stlTab.setViewPager(viewpager, tabTitles);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_data);
        // Must follow setContentView and precede initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Returns the same fragment objects from the activity's list on every call rather than
     * creating new ones.
     */
    private class TodayPagerAdapter extends FragmentStatePagerAdapter {

        public TodayPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            // i runs from 0 to getCount() - 1, so it always indexes within fragments.
            return fragments.get(i);
        }
    }
}
