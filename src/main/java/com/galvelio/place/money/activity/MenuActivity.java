/*
 * Shows a bill list under a top bar pushed below the status bar. onCreate fills the item list
 * before initList builds the adapter over it, and the back view closes the screen.
 */
package com.galvelio.place.money.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.BillListAdapter;
import com.galvelio.place.money.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class MenuActivity extends BaseActivity {
    private BillListAdapter adapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * The adapter is created over this list, so the entries added before initList decide its rows.
     */
    private List<String> items = new ArrayList<>();

    private void initList() {
        ButterKnife.bind(this);
        // New WRAP_CONTENT params replace the bar's existing ones. Their top margin equals the
        // status bar height, so the bar is not drawn beneath the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DeviceUtil.getStatusBarHeight(this), 0, 0);
        rlTop.setLayoutParams(layoutParams);
        adapter = new BillListAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setItemClickListener(new BillListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        // Nine empty strings are added before initList, giving the adapter nine rows.
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        initList();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // finish returns to the previous activity on the back stack.
        finish();
    }
}
