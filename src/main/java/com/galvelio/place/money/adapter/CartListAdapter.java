/*
 * Shows one cart row per entry of skuGoodsList, with image, name, price, struck-through raw price
 * and a quantity. goodsList is only searched to find each SKU's parent SPU, which decides whether
 * the spec line shows. Plus and minus change the number on screen within 0..2000 and pass it to
 * countChangeListener. The number dialog changes nothing on screen and only passes its value on.
 * Every rebind resets the quantity from the model's count, so a new value stays on screen only if
 * the model is updated. Item clicks go to itemClickListener with the row's current adapter
 * position.
 */
package com.galvelio.place.money.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.GoodsListModel;
import com.galvelio.place.money.util.CheckUtil;
import com.galvelio.place.money.util.GlideUtil;
import com.galvelio.place.money.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.ViewHolder> {
    private Context context;
    private CartItemClickListener itemClickListener;
    private CartCountChangeListener countChangeListener;
    /**
     * Nested goods, then SPU, then SKU lists; searched by SKU id on every bind.
     */
    private List<GoodsListModel> goodsList;
    private int selectedPosition = -1;
    /**
     * Drives the row count and each row's data; position indexes straight into it.
     */
    private List<GoodsListModel.SpuGoodsBean.SkuGoodsBean> skuGoodsList;
    private int mode;
    public CartListAdapter(Context context, List<GoodsListModel> goodsList, List<GoodsListModel.SpuGoodsBean.SkuGoodsBean> skuGoodsList, int mode) {
        this.context = context;
        this.goodsList=goodsList;
        this.mode=mode;
        this.skuGoodsList=skuGoodsList;
    }

    @Override
    public CartListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item, parent, false);
        return new CartListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CartListAdapter.ViewHolder holder, final int position) {
        holder.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current number from the quantity view, e.g. "5" becomes "6"; at 2000
                // the text stays 2000 but the listener is still called with 2000.
                if (Integer.parseInt(holder.etNum.getText().toString())<2000){
                    holder.etNum.setText(String.valueOf(Integer.parseInt(holder.etNum.getText().toString())+1));
                }
                // The position is read at click time, not captured at bind time, because rows can
                // move after binding; a holder no longer in the adapter yields -1.
                int position = holder.getAdapterPosition();
                countChangeListener.onCountChange(holder.itemView,position,Integer.parseInt(holder.etNum.getText().toString()));
            }
        });
        holder.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Floor of 0: "0" stays "0" and the listener still receives 0.
                if (Integer.parseInt(holder.etNum.getText().toString())>0){
                    holder.etNum.setText(String.valueOf(Integer.parseInt(holder.etNum.getText().toString())-1));
                }
                int position = holder.getAdapterPosition();
                countChangeListener.onCountChange(holder.itemView,position,Integer.parseInt(holder.etNum.getText().toString()));
            }
        });
        holder.etNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog field accepts digits only; its value is never written back into
                // etNum.
                final EditText text = new EditText(context);
                text.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(context).setTitle("请输入数量").setView(text)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Empty or non-integer input closes the dialog with no callback.
                                if ("".equals(text.getText().toString()) || !CheckUtil.isInteger(text.getText().toString()))
                                    return;
                                // Out-of-range values are clamped before the callback, e.g. "2500"
                                // is sent as 2000 and a negative value as 0.
                                if (Integer.parseInt(text.getText().toString())>2000){
                                    text.setText("2000");
                                }
                                if (Integer.parseInt(text.getText().toString())<0){
                                    text.setText("0");
                                }
                                int position = holder.getAdapterPosition();
                                countChangeListener.onCountChange(holder.itemView,position,Integer.parseInt(text.getText().toString()));
                            }
                        }).create().show();
            }
        });
        // Hidden by default so a recycled row from a multi-SKU product doesn't keep its spec when
        // this SKU has no match below.
        holder.tv_spec.setVisibility(View.GONE);
        // Scans every goods, SPU and SKU for the id of this row's SKU. On a match it sets the
        // name, and shows the spec only when that SPU has more than one SKU. With no match the
        // name keeps whatever the recycled view last showed; with several matches the last one
        // wins.
        for (int i = 0; i < goodsList.size(); i++) {
            for (int i2 = 0; i2 < goodsList.get(i).getSpu_goods().size(); i2++) {
                for (int i3 = 0; i3 < goodsList.get(i).getSpu_goods().get(i2).getSku_goods().size(); i3++) {
                    if (goodsList.get(i).getSpu_goods().get(i2).getSku_goods().get(i3).getId() ==skuGoodsList.get(position).getId()) {
                        holder.tv_name.setText(skuGoodsList.get(position).getName());
                        holder.tv_spec.setText(goodsList.get(i).getSpu_goods().get(i2).getSku_goods().size() > 1 ? skuGoodsList.get(position).getSpec() : "");
                        holder.tv_spec.setVisibility(goodsList.get(i).getSpu_goods().get(i2).getSku_goods().size() > 1 ? View.VISIBLE : View.GONE);
                    }
                }

            }
        }

        final GoodsListModel.SpuGoodsBean.SkuGoodsBean data = skuGoodsList.get(position);
        GlideUtil.loadImage(context, holder.iv_goods, data.getImage_path(), R.drawable.img_place_holder);
        // Overwrites any number the buttons wrote, so the model's count is what the row shows
        // after each rebind.
        holder.etNum.setText(""+data.getCount());
        holder.tv_price.setText(data.getPrice());
        holder.tvRawPrice.setText("¥" + StringUtils.null2Length0(data.getRaw_price()));
        // OR-ing keeps the paint's other flags and is harmless when repeated on a recycled view.
        holder.tvRawPrice.getPaint().setFlags(holder.tvRawPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // BigDecimal throws on any text that is not a number; a missing raw price counts as 0.
        BigDecimal rawPrice = StringUtils.isEmpty(data.getRaw_price()) ? BigDecimal.ZERO : new BigDecimal(data.getRaw_price());
        // Parsed only for the comparison below; the price itself is displayed as raw text.
        BigDecimal price = new BigDecimal(StringUtils.null2Length0(data.getPrice()));
        // Raw price hides when promote is 0, the raw price is zero, or the price exceeds it.
        // compareTo ignores scale, so "0.00" counts as zero. E.g. price 8, raw 10, promote
        // non-zero: shown; price 12, raw 10: hidden; equal prices compare to 0, so shown.
        holder.tvRawPrice.setVisibility((data.getPromote() == 0.00
                || rawPrice.compareTo(new BigDecimal("0")) == 0 || price.compareTo(rawPrice) == 1)
                ? View.GONE : View.VISIBLE);

        // Only rows bound after a listener is set get a click handler.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(holder.itemView,position);

                }
            });
        }
    }


    /**
     * Holds the row's views; the ButterKnife.bind call fills each field through the binder class
     * for this holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView iv_goods;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.btn_select)
        Button btnSelect;
        @BindView(R.id.btn_plus)
        ImageButton btnPlus;
        @BindView(R.id.et_num)
        TextView etNum;
        @BindView(R.id.btn_minus)
        ImageButton btnMinus;
        @BindView(R.id.tv_raw_price)
        TextView tvRawPrice;
        @BindView(R.id.tv_spec)
        TextView tv_spec;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(CartItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be set before the user taps plus, minus or the dialog's confirm, since those handlers
     * call it without a null check.
     */
    public void setCountChangeListener(CartCountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }
    public interface CartItemClickListener {
        public void onItemClick(View view, int position);
    }
    public interface CartCountChangeListener {
        public void onCountChange(View view, int position, int count);
    }
    @Override
    public int getItemCount() {
        // Row count comes from skuGoodsList alone, so that list must be non-null.
        return skuGoodsList.size();
    }


}
