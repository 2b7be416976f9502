/*
 * Lists orders in five tabs. OrderPagerAdapter takes its tab titles from its titles array and
 * builds each page through createFragment, and each page is an AllOrderFragment set up with status
 * arguments. The ViewPager gets the adapter first, then the TabPageIndicator is attached to it and
 * styled by initIndicator. rl_back closes the screen, and the LoginListener callbacks do nothing.
 */
package com.galvelio.place.money.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.MyApplication;
import com.galvelio.place.money.R;
import com.galvelio.place.money.fragment.orderlist.AllOrderFragment;
import com.galvelio.place.money.util.CommonUtils;
import com.galvelio.place.money.util.WindowUtils;
import com.galvelio.place.money.view.TabPageIndicator;

public class OrderListActivity extends BaseActivity implements BaseActivity.LoginListener{

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.indicator)
    protected TabPageIndicator indicator;
    @BindView(R.id.viewPager)
    protected ViewPager viewPager;


    private String payStatusKey="PAY_STATUS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With five tabs, no page is ever more than four away, so a limit of 5 keeps every created
        // page alive.
        viewPager.setOffscreenPageLimit(5);
        // Called after setAdapter, so the pager already has its pages when the indicator attaches.
        indicator.setViewPager(viewPager);
        // Every callback is empty, so page changes trigger nothing extra here.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        initIndicator();
    }

    class OrderPagerAdapter extends FragmentPagerAdapter {

        /**
         * The titles array sets getCount, and its order must match the cases in createFragment:
         * index 0 is "全部", index 4 is "已取消".
         */
        String[] titles = {"全部","待配货","已送达","未付款","已取消"};


        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // FragmentPagerAdapter only calls this when it has no fragment for that position yet.
            return createFragment(arg0);
        }


        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    private Fragment createFragment(int index) {
        Fragment frag = null;
        Bundle bundle = new Bundle();
        // Maps each tab to AllOrderFragment arguments. For example, index 2 passes "4" with null,
        // and index 3 is the only tab that also passes a second value ("2"). Any index outside
        // 0..4 returns null, but getCount limits positions to five.
        switch (index) {
            case 0:
                frag = AllOrderFragment.newInstance("",null);
                break;
            case 1:
                frag = AllOrderFragment.newInstance("1",null);
                break;
            case 2:
                frag = AllOrderFragment.newInstance("4",null);
                break;
            case 3:
                frag = AllOrderFragment.newInstance("0","2");
                break;
            case 4:
                frag = AllOrderFragment.newInstance("3",null);
                break;

        }
        return frag;
    }

    private void initIndicator() {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        indicator.setDividerColor(Color.parseColor("#ffffff"));
        // The divider padding is 60 dp converted to pixels with the application context.
        indicator.setDividerPadding(CommonUtils.dip2px(MyApplication.getAppContext(), 60.0F));
        indicator.setIndicatorColor(ContextCompat.getColor(this, R.color.theme_color));
        indicator.setTextColorSelected(ContextCompat.getColor(this, R.color.c_313131));
        indicator.setTextColor(ContextCompat.getColor(this, R.color.c_606060));
        // The text size is passed as pixels converted from 14 sp.
        indicator.setTextSize(CommonUtils.sp2px(MyApplication.getAppContext(), 14.0F));
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }
}
