/*
 * Shows the message center as a vertical list. onCreate binds the views, then initView fills
 * newsItems with eleven entries and hands the list to MyNewsAdapter in a RecyclerView with a
 * linear layout manager. The back view finishes the activity, and the login callbacks are empty.
 */
package com.galvelio.place.money.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.MyNewsAdapter;
import com.galvelio.place.money.util.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */

public class MyNewsActivity extends BaseActivity implements BaseActivity.LoginListener {


    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The list backing the adapter. initView adds eleven empty strings to it.
     */
    private List<String> newsItems = new ArrayList<>();
    private MyNewsAdapter newsAdapter;

    /**
     * Must run after ButterKnife.bind because it uses recyclerview.
     */
    private void initView() {
        WindowUtils.setColor(this, getResources().getColor(R.color.black));
        newsItems.add("");
        newsItems.add("");
        newsItems.add("");
        newsItems.add("");
        newsItems.add("");
        newsItems.add("");
        newsItems.add("");
        newsItems.add("");
        newsItems.add("");
        newsItems.add("");
        newsItems.add("");
        newsAdapter = new MyNewsAdapter(this, newsItems);
        // Nested scrolling is turned off for the list.
        recyclerview.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(newsAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Closes the screen when the back view is tapped.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Required by BaseActivity.LoginListener. Neither callback does anything here.
     */
    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailure() {

    }
}
