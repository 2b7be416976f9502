/*
 * Hosts two IntegralCouponFragment pages, for account status "0" and "2", in a NoSlidingViewPager
 * that changes pages only through a CommonTabLayout. onCreateView binds the views and then builds
 * the pages and tabs. A tab selection moves the pager to the same index. Each page reports its
 * total through onTotalChanged, which stores it in counts and rebuilds the tab data so the title
 * shows the number. onDestroyView releases the bindings.
 */
package com.galvelio.place.money.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galvelio.place.money.R;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.view.NoSlidingViewPager;

import java.util.ArrayList;

public class IntegralSubsidyFragment extends BaseFragment implements OnTabSelectListener, IntegralCouponFragment.TotalChangeListener {

    @BindView(R.id.ctl_tab)
    CommonTabLayout ctlTab;
    @BindView(R.id.nsvp_subsidy)
    NoSlidingViewPager viewPager;

    /**
     * Index 0 of titles, counts and fragments is the status "0" page, and index 1 is the status
     * "2" page.
     */
    private String[] titles = {"未提现", "已提现"};
    private int[] counts = {0, 0};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SubsidyPagerAdapter pagerAdapter;
    private Unbinder unbinder;

    /**
     * Each entry captures only its index and reads titles and counts when the tab layout asks for
     * the title. For example, counts[0] = 3 gives titles[0] + "(3)", while a count of 0 or less
     * gives the bare title.
     */
    private ArrayList<CustomTabEntity> buildTabTitles() {
        ArrayList<CustomTabEntity> result = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            result.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titles[position] + (counts[position] > 0 ? "(" + counts[position] + ")" : "");
                }

                @Override
                public String getTabSelectedIcon() {
                    return null;
                }

                @Override
                public String getTabUnselectedIcon() {
                    return null;
                }
            });
        }
        return result;
    }

    private void setupPagesAndTabs() {

        // A new list is made each time the view is created, so a recreated view does not append a
        // second pair of pages.
        fragments = new ArrayList<>();

        fragments.add(IntegralCouponFragment.newInstance("0", this));
        fragments.add(IntegralCouponFragment.newInstance("2", this));

        // The pages are managed by this fragment's child FragmentManager.
        pagerAdapter = new SubsidyPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);//给ViewPager设置适配器
        // Setting the limit to the page count, which is 2 here, keeps every page attached instead
        // of rebuilding it when tabs switch.
        viewPager.setOffscreenPageLimit(fragments.size());

        ctlTab.setTabData(buildTabTitles());
        // Starts on tab 0 to match the pager's first item.
        ctlTab.setCurrentTab(0);
        ctlTab.setOnTabSelectListener(this);
    }

    private void initExtras() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_integral_subsidy, container, false);

        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);

        initExtras();

        // This must run after bind because it uses viewPager and ctlTab.
        setupPagesAndTabs();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onTotalChanged(String account_status, int total) {
        // A status other than "0" or "2" changes no count, but the tabs are still rebuilt below.
        switch (StringUtils.null2Length0(account_status)) {
            case "0":
                counts[0] = total;
                break;
            case "2":
                counts[1] = total;
                break;
        }
        // ctlTab is null once the view is unbound, so a late total only updates counts, and the
        // new number appears when the tabs are built again.
        if (ctlTab != null) {
            ctlTab.setTabData(buildTabTitles());
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Tab positions map directly to page indexes.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * getItem and getCount read the fragments field directly, so the adapter follows whichever
     * list setupPagesAndTabs last built.
     */
    private class SubsidyPagerAdapter extends FragmentPagerAdapter {

        //必须重写的构造方法
        public SubsidyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        //返回当前要显示的fragment对象
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        //返回pager的个数
        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
