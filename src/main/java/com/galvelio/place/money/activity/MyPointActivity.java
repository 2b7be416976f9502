/*
 * Runs a screen with two fragment pages and a pair of tab-like text views that switch between
 * them. onCreate inflates the layout, binds the views, then sets up the title bar and the pager;
 * the order matters because both setup methods use bound fields. Tapping tv_point shows page 0 and
 * tapping tv_integral shows page 1, each time restyling both views so only the chosen one has the
 * white frame and blue text. The pager adapter reads the activity's fragments list, so page order
 * is the order in which fragments are added.
 */
package com.galvelio.place.money.activity;

import android.graphics.Color;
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

import com.galvelio.place.money.R;
import com.galvelio.place.money.fragment.IntegralFragment;
import com.galvelio.place.money.fragment.IntegralSubsidyFragment;
import com.galvelio.place.money.util.WindowUtils;
import com.galvelio.place.money.view.NoSlidingViewPager;

import java.util.ArrayList;

public class MyPointActivity extends BaseActivity implements BaseActivity.LoginListener, ViewPager.OnPageChangeListener {



        @BindView(R.id.rl_top)
        RelativeLayout rlTop;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.viewpager)
        NoSlidingViewPager viewPager;

        private PagerAdapter pagerAdapter;
        private ArrayList<Fragment> fragments = new ArrayList<>();


        @Override
        public void onLoginSuccess() {

        }

        @Override
        public void onLoginFailure() {

        }

        /**
         * Uses tvTitle, so it must run after ButterKnife.bind. It also registers this activity as
         * the login listener and passes black to WindowUtils.setColor.
         */
        private void initTitleBar() {
            setLoginListener(this);
            WindowUtils.setColor(this, getResources().getColor(R.color.black));
            tvTitle.setText("我的积分");
        }

        /**
         * Position in fragments is the page index: IntegralFragment is page 0 and
         * IntegralSubsidyFragment is page 1. The offscreen limit equals the page count of 2, so
         * neither page falls outside the limit when the other is shown.
         */
        private void initViewPager() {
            fragments = new ArrayList<>();
            fragments.add(new IntegralFragment());
            fragments.add(new IntegralSubsidyFragment());
            pagerAdapter = new PagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(fragments.size());
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_my_point);
            ButterKnife.bind(this);
            initTitleBar();
            initViewPager();
        }

        @OnClick(R.id.tv_point)
        public void onPointClicked() {
            // Background 0 clears the other view's frame, and the text colors swap so the selected
            // view is blue and the other is white.
            tvPoint.setBackgroundResource(R.drawable.agent_button_white_frame);
            tvIntegral.setBackgroundResource(0);
            viewPager.setCurrentItem(0);
            tvIntegral.setTextColor(Color.parseColor("#FFFFFF"));
            tvPoint.setTextColor(Color.parseColor("#4884e2"));
        }

        @OnClick(R.id.rl_back)
        public void onViewClicked() {
            finish();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        /**
         * Both methods read the outer fragments list, so it must be filled before setAdapter is
         * called, as initViewPager does.
         */
        private class PagerAdapter extends FragmentPagerAdapter {

            public PagerAdapter(FragmentManager fm) {
                super(fm);
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        }

        @OnClick(R.id.tv_integral)
        public void onIntegralClicked() {
            tvPoint.setBackgroundResource(0);
            tvIntegral.setBackgroundResource(R.drawable.agent_button_white_frame);
            viewPager.setCurrentItem(1);
            tvIntegral.setTextColor(Color.parseColor("#4884e2"));
            tvPoint.setTextColor(Color.parseColor("#FFFFFF"));
        }
}
