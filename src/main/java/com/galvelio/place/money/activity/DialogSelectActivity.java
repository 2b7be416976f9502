/*
 * Shows a window anchored to the bottom of the screen for choosing one SKU of a single spu and
 * setting its quantity. onCreate copies both lists from the intent, finds the spu at
 * searchList[selectPosition].spu_goods[position] and shows its first SKU; tapping a grid item
 * makes another SKU current through skuIndex. The minus button, the plus button and the typed-in
 * dialog each store the new count on the current SKU in searchList, then copy it to every SKU in
 * selectedList that has the same id. Commit sums the spu's SKU counts, writes that total back and
 * closes the window.
 */
package com.galvelio.place.money.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.MyApplication;
import com.galvelio.place.money.R;
import com.galvelio.place.money.adapter.SpecificationsListAdapter;
import com.galvelio.place.money.model.GoodsListModel;
import com.galvelio.place.money.util.CheckUtil;
import com.galvelio.place.money.util.GlideUtil;
import com.galvelio.place.money.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored picker for the SKUs of one spu. It reads "list", "search_list",
 * "select_position", "position" and "title" from the intent. On commit it posts selectedList
 * through EventBus and finishes.
 */
public class DialogSelectActivity extends BaseActivity {

    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_second_title)
    TextView tvSecondTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_minus)
    ImageButton btnMinus;
    @BindView(R.id.et_num)
    TextView etNum;
    @BindView(R.id.btn_plus)
    ImageButton btnPlus;
    @BindView(R.id.ll_plus_minus)
    LinearLayout llPlusMinus;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    private SpecificationsListAdapter adapter;
    /**
     * Index of the spu within searchList[selectPosition].getSpu_goods(); together with
     * selectPosition and skuIndex it picks the SKU that every handler reads and writes.
     */
    private int position;
    /**
     * Corner radius passed to each loadImageCircle call.
     */
    private int imageRadius = 8;
    /**
     * Filled from the intent's "list" extra; the click handlers edit counts on its elements in
     * place, and commit posts the whole list.
     */
    private List<GoodsListModel> selectedList = new ArrayList<>();
    private List<GoodsListModel> searchList = new ArrayList<>();
    private MyApplication app;
    /**
     * Starts at 0, so the first SKU is shown until an item is tapped.
     */
    private int skuIndex = 0;
    /**
     * Index into searchList; it is 0 when the extra is missing.
     */
    private int selectPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_select);
        ButterKnife.bind(this);
        app = (MyApplication) getApplication();
        Window window = this.getWindow();
        //去除activity间隙，撑满全屏
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置弹出的位置、宽高
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, content height and bottom gravity make the activity sit against the bottom
        // edge of the screen like a sheet.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        // Two-column staggered grid of SKUs; clearing the item animator stops rebound items from
        // animating.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setItemAnimator(null);

        // Both extras are null-checked, but the lookups below still need searchList to have an
        // entry at selectPosition with a spu at position, or get throws.
        if (getIntent().getSerializableExtra("list") != null) {
            selectedList.addAll((List<GoodsListModel>) getIntent().getSerializableExtra("list"));
        }
        if (getIntent().getSerializableExtra("search_list") != null) {
            searchList.addAll((List<GoodsListModel>) getIntent().getSerializableExtra("search_list"));
        }
        selectPosition = getIntent().getIntExtra("select_position", 0);
        position = getIntent().getIntExtra("position", 0);
        adapter = new SpecificationsListAdapter(this,
                searchList, selectPosition, position);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new SpecificationsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The callback's position parameter is the tapped SKU index and hides the field of
                // the same name, which is why the spu lookup uses
                // DialogSelectActivity.this.position.
                skuIndex = position;
                GoodsListModel.SpuGoodsBean spuGoodsBean =
                        searchList.get(selectPosition).getSpu_goods().get(DialogSelectActivity.this.position);

                GoodsListModel.SpuGoodsBean.SkuGoodsBean skuGoodsBean =
                        spuGoodsBean.getSku_goods().get(skuIndex);

                BigDecimal price = new BigDecimal(StringUtils.null2Length0(skuGoodsBean.getPrice()));
                // An empty raw price is taken as zero instead of being parsed.
                BigDecimal raw_price = StringUtils.isEmpty(skuGoodsBean.getRaw_price()) ? BigDecimal.ZERO : new BigDecimal(skuGoodsBean.getRaw_price());

                // Shows the count already stored on this SKU, so quantities entered for other SKUs
                // are kept while switching between them.
                etNum.setText("" + skuGoodsBean.getCount());
                tvPrice.setText(StringUtils.null2Length0(skuGoodsBean.getPrice()));
                tvSale.setText(StringUtils.null2Length0(skuGoodsBean.getRaw_price()));
                // The original price shows only when it exists and differs in value; compareTo
                // ignores scale, so a price of 10 against a raw price of 10.00 hides it, while
                // 9.90 against 12.00 shows it.
                tvSale.setVisibility(StringUtils.isEmpty(skuGoodsBean.getRaw_price()) || price.compareTo(raw_price) == 0 ? View.GONE : View.VISIBLE);

                // A positive promote value shows the sale row and puts ¥ before the raw price.
                if (skuGoodsBean.getPromote() > 0) {
                    llSale.setVisibility(View.VISIBLE);
                    tvSale.setText("¥" + StringUtils.null2Length0(skuGoodsBean.getRaw_price()));
                } else {
                    llSale.setVisibility(View.GONE);
                }

                // Uses the SKU's own image and falls back to the spu's image when the SKU has
                // none.
                GlideUtil.loadImageCircle(DialogSelectActivity.this, ivLoginLogo,
                        StringUtils.isEmpty(skuGoodsBean.getImage_path()) ? StringUtils.null2Length0(spuGoodsBean.getImage_path()) : skuGoodsBean.getImage_path(),
                        R.drawable.img_place_holder,
                        imageRadius);
            }
        });
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The first display repeats the onItemClick steps for SKU 0.
        GoodsListModel.SpuGoodsBean spuGoodsBean =
                searchList.get(selectPosition).getSpu_goods().get(this.position);

        GoodsListModel.SpuGoodsBean.SkuGoodsBean skuGoodsBean =
                spuGoodsBean.getSku_goods().get(skuIndex);
        GlideUtil.loadImageCircle(this, ivLoginLogo,
                StringUtils.isEmpty(skuGoodsBean.getImage_path()) ? StringUtils.null2Length0(spuGoodsBean.getImage_path()) : skuGoodsBean.getImage_path(),
                R.drawable.img_place_holder,
                imageRadius);

        BigDecimal price = new BigDecimal(StringUtils.null2Length0(skuGoodsBean.getPrice()));
        BigDecimal raw_price = StringUtils.isEmpty(skuGoodsBean.getRaw_price()) ? BigDecimal.ZERO : new BigDecimal(skuGoodsBean.getRaw_price());


        etNum.setText(skuGoodsBean.getCount() + "");
        tvPrice.setText(skuGoodsBean.getPrice() + "");
        tvSale.setText(StringUtils.null2Length0(skuGoodsBean.getRaw_price()));
        tvSale.setVisibility(StringUtils.isEmpty(skuGoodsBean.getRaw_price()) || price.compareTo(raw_price) == 0 ? View.GONE : View.VISIBLE);
        String s = "传递成功 ：" + searchList.get(0).getName();
        // Strike-through is added to the existing paint flags once here, and later setText calls
        // keep it.
        tvSale.getPaint().setFlags(tvSale.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (searchList.get(selectPosition).getSpu_goods().get(position).getSku_goods().get(skuIndex).getPromote() > 0) {
            llSale.setVisibility(View.VISIBLE);
            tvSale.setText("¥" + StringUtils.null2Length0(skuGoodsBean.getRaw_price()));
        } else {
            llSale.setVisibility(View.GONE);
        }

    }


    /**
     * Minus stops at 0 and plus stops at 2000; at a limit the text stays the same but the count is
     * still written back, so plus at 2000 leaves 2000 and stores 2000 again.
     */
    @OnClick({R.id.btn_minus, R.id.btn_plus, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_minus:
                if (Integer.parseInt(etNum.getText().toString()) > 0) {
                    etNum.setText(String.valueOf(Integer.parseInt(etNum.getText().toString()) - 1));
                }
                // The SKU in searchList is updated first, then every SKU across all spus of
                // selectedList whose id matches it gets the same count.
                searchList.get(selectPosition).getSpu_goods()
                        .get(position)
                        .getSku_goods()
                        .get(skuIndex).setCount(Integer.parseInt(etNum.getText().toString()));

                for (int l = 0; l < selectedList.size(); l++) {
                    for (int i = 0; i < selectedList.get(l).getSpu_goods().size(); i++) {
                        for (int k = 0; k < selectedList.get(l).getSpu_goods().get(i).getSku_goods().size(); k++) {
                            if (searchList.get(selectPosition).getSpu_goods()
                                    .get(position).getSku_goods().get(skuIndex).getId()
                                    == selectedList.get(l).getSpu_goods().get(i).getSku_goods().get(k).getId()) {
                                selectedList.get(l).getSpu_goods().get(i).getSku_goods().get(k).setCount(Integer.parseInt(etNum.getText().toString()));

                            }
                        }
                    }
                }

                break;
            case R.id.btn_plus:
                if (Integer.parseInt(etNum.getText().toString()) < 2000) {
                    etNum.setText(String.valueOf(Integer.parseInt(etNum.getText().toString()) + 1));
                }
                searchList.get(selectPosition).getSpu_goods()
                        .get(position)
                        .getSku_goods()
                        .get(skuIndex).setCount(Integer.parseInt(etNum.getText().toString()));

                for (int l = 0; l < selectedList.size(); l++) {
                    for (int i = 0; i < selectedList.get(l).getSpu_goods().size(); i++) {
                        for (int k = 0; k < selectedList.get(l).getSpu_goods().get(i).getSku_goods().size(); k++) {
                            if (searchList.get(selectPosition).getSpu_goods()
                                    .get(position).getSku_goods().get(skuIndex).getId()
                                    == selectedList.get(l).getSpu_goods().get(i).getSku_goods().get(k).getId()) {
                                selectedList.get(l).getSpu_goods().get(i).getSku_goods().get(k).setCount(Integer.parseInt(etNum.getText().toString()));

                            }
                        }
                    }
                }
                break;
            case R.id.btn_commit:
                // The spu's count becomes the sum over all of its SKUs in searchList, including
                // counts set earlier under other SKUs; that total is then copied to each spu in
                // selectedList with the same id.
                searchList.get(selectPosition).getSpu_goods()
                        .get(position).setCount(totalSkuCount());
                for (int l = 0; l < selectedList.size(); l++) {
                    for (int i = 0; i < selectedList.get(l).getSpu_goods().size(); i++) {
                        //主key
                        if (searchList.get(selectPosition).getSpu_goods()
                                .get(position).getId() == selectedList.get(l).getSpu_goods().get(i).getId()) {
                            selectedList.get(l).getSpu_goods().get(i).setCount(searchList.get(selectPosition).getSpu_goods()
                                    .get(position).getCount());
                        }

                        //设置sku key
                        for (int k = 0; k < selectedList.get(l).getSpu_goods().get(i).getSku_goods().size(); k++) {
                            if (searchList.get(selectPosition).getSpu_goods()
                                    .get(position).getSku_goods().get(skuIndex).getId()
                                    == selectedList.get(l).getSpu_goods().get(i).getSku_goods().get(k).getId()) {
                                // The current SKU takes the count shown in etNum. A value typed in
                                // showEditDialog has already been copied to selectedList.
                                selectedList.get(l).getSpu_goods().get(i).getSku_goods().get(k).setCount(Integer.parseInt(etNum.getText().toString()));

                            }
                        }

                    }
                }
                // Subscribers receive the edited selectedList, and finish follows, so each commit
                // posts it once.
                EventBus.getDefault().post(selectedList);
                finish();
                break;
        }
    }


    /**
     * Adds up the count of every SKU of the current spu; SKU counts of 2, 0 and 3 give 5, and an
     * spu with no SKUs gives 0.
     */
    private int totalSkuCount() {
        int j = 0;
        for (int i = 0; i < searchList.get(selectPosition).getSpu_goods().get(position).getSku_goods().size(); i++) {
            j = j + searchList.get(selectPosition).getSpu_goods().get(position).getSku_goods().get(i).getCount();
        }
        return j;
    }

    /**
     * Opens a number-only input. The confirm handler accepts only non-empty integer text and
     * clamps it to 0..2000 before applying it, so 2500 becomes 2000. Dismissing the dialog or
     * entering invalid text leaves the count unchanged.
     */
    @OnClick(R.id.et_num)
    public void showEditDialog(View view) {
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
        inputDialog.setTitle("请输入数量").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!"".equals(editText.getText().toString()) &&
                                CheckUtil.isInteger(editText.getText().toString())) {

                            // Clamping rewrites the EditText, so the next parse and etNum both see
                            // the clamped value.
                            if (Integer.parseInt(editText.getText().toString()) > 2000) {
                                editText.setText("2000");
                            }
                            if (Integer.parseInt(editText.getText().toString()) < 0) {
                                editText.setText("0");
                            }
                            etNum.setText(editText.getText().toString());
                            // The count is stored in searchList and copied to matching SKUs in selectedList.
                            searchList.get(selectPosition).getSpu_goods()
                                    .get(position)
                                    .getSku_goods()
                                    .get(skuIndex).setCount(Integer.parseInt(etNum.getText().toString()));
                            // Uses the same id match as the plus and minus paths, so commit only
                            // has to repeat it for the current SKU.
                            for (int l = 0; l < selectedList.size(); l++) {
                                for (int i = 0; i < selectedList.get(l).getSpu_goods().size(); i++) {
                                    for (int k = 0; k < selectedList.get(l).getSpu_goods().get(i).getSku_goods().size(); k++) {
                                        if (searchList.get(selectPosition).getSpu_goods()
                                                .get(position).getSku_goods().get(skuIndex).getId()
                                                == selectedList.get(l).getSpu_goods().get(i).getSku_goods().get(k).getId()) {
                                            selectedList.get(l).getSpu_goods().get(i).getSku_goods().get(k).setCount(Integer.parseInt(etNum.getText().toString()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }).create().show();
    }

}
