/*
 * Shows the wine card explanation as a dialog-style window: onCreate inflates the layout, binds
 * the close click through ButterKnife, then sizes the window to full width and content height, and
 * tapping close finishes it.
 */
package com.galvelio.place.money.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;

public class WineCardExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_card_explain);
        ButterKnife.bind(this);
        setupWindow();
    }

    private void setupWindow() {
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.tv_close)
    public void close(View view) {
        finish();
    }
}
