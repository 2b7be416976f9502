/*
 * Shows a full-screen, swipeable preview of images. Their paths arrive as a serializable list in
 * the IMAGE_PATH extra, and the first page shown comes from the IMAGE_INDEX extra. Each path
 * becomes an ImageFragment served by a FragmentPagerAdapter, and each page change rewrites the
 * position counter in tvDesc.
 */
package com.galvelio.place.money.activity;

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

import com.galvelio.place.money.R;
import com.galvelio.place.money.fragment.ImageFragment;
import com.galvelio.place.money.util.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageLoaderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.vp_image)
    ViewPager vpImage;
    private List<ImageFragment> images;
    private String imagePathKey = "IMAGE_PATH";
    private String imageIndexKey = "IMAGE_INDEX";
    private int currentIndex;
    private ImagePagerAdapter adapter;

    private void initViews() {
        ButterKnife.bind(this);
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        tvTitle.setText("图片预览");
        images = new ArrayList<>();
        currentIndex = getIntent().getIntExtra(imageIndexKey, 0);
        // A missing extra leaves images empty, which gives an empty pager and, with the default
        // index, a counter of 1/0.
        List<String> paths = (List<String>) getIntent().getSerializableExtra(imagePathKey);
        if (paths != null) {
            for (String path : paths) {
                images.add(ImageFragment.newInstance(path));
            }
        }
        adapter = new ImagePagerAdapter(getSupportFragmentManager());
        vpImage.setAdapter(adapter);
        // Setting the limit to the image count keeps all image pages in memory once they are
        // loaded.
        vpImage.setOffscreenPageLimit(images.size());
        vpImage.addOnPageChangeListener(this);
        vpImage.setCurrentItem(currentIndex);
        // The counter is 1-based: index 2 of 5 images shows 3/5.
        tvDesc.setText((currentIndex + 1) + "/" + images.size());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_load);
        initViews();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the same 1-based format as initViews; for example, position 0 of 4 shows 1/4.
        tvDesc.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves the ImageFragments built in initViews by position, reading images on each call.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Fragment getItem(int position) {
            return images.get(position);
        }
    }
}
