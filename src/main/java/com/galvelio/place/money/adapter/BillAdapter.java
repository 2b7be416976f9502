/*
 * Shows bill records as RecyclerView rows, each with a pay-type icon and label, an amount and a
 * creation time. Row taps are reported to an optional OnItemClickListener. The list is read at
 * bind time through the reference given to the constructor, and a null list yields zero rows. The
 * inflater is created once from the constructor's context and reused for every row.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.BillInfo;
import com.galvelio.place.money.util.BigDecimalUtil;
import com.galvelio.place.money.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 展示账单类型的
 */

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    private Context context;
    private int layoutType;
    private LayoutInflater inflater = null;
    private List<BillInfo.DataDTO> bills = null;

    private OnItemClickListener itemClickListener;

    public BillAdapter(Context context, List<BillInfo.DataDTO> bills, int layoutType) {
        this.bills = bills;
        this.context = context;
        this.layoutType = layoutType;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BillInfo.DataDTO data = bills.get(position);
        // These are the defaults used when pay_type matches none of the three codes: icon id 0 and
        // the default label. The value goes through StringUtils.null2Length0 first, because a
        // switch on a null String throws NullPointerException.
        int payTypeIconId = 0;
        String tvLabel = "微信用户";
        switch (StringUtils.null2Length0(data.getPay_type())) {
            case "alipay":
                payTypeIconId = R.mipmap.bill_alipay;
                tvLabel = "支付宝支付";
                break;
            case "quick_pass":
                payTypeIconId = R.mipmap.bill_unionpay;
                tvLabel = "云闪付支付";
                break;
            case "wechat":
                payTypeIconId = R.mipmap.bill_wx;
                tvLabel = "微信支付";
                break;

        }
        // For example, pay_type "quick_pass" sets bill_unionpay and its label, and the icon stays
        // visible. An unknown code such as "cash" leaves the id at 0, so the icon is hidden while
        // the default label still shows.
        holder.ivIcon.setImageResource(payTypeIconId);
        if (payTypeIconId == 0) {
            holder.ivIcon.setVisibility(View.GONE);
        } else {
            holder.ivIcon.setVisibility(View.VISIBLE);
        }
        holder.tvLabel.setText(tvLabel);
        // A non-empty total_amount must parse as a BigDecimal. The result of BigDecimalUtil.fenToYuan
        // is shown after a ¥ sign; a missing amount leaves the price blank.
        String totalAmount = StringUtils.null2Length0(data.getTotal_amount());
        holder.tvPrice.setText(totalAmount.isEmpty() ? "" : "¥" + BigDecimalUtil.fenToYuan(new BigDecimal(totalAmount)));
        // created_at is shown as given, with no date formatting.
        holder.tvDate.setText(StringUtils.null2Length0(data.getCreated_at()));
        // The handler is attached only if a listener is already set when the row is bound. The
        // position is read at click time, so moves after binding are reflected and the row reports
        // where it is now.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon) ImageView ivIcon;
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.ll_right) LinearLayout llRight;
        @BindView(R.id.tv_label) TextView tvLabel;
        @BindView(R.id.tv_date) TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public BillAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.bill_item, parent, false);
        return new BillAdapter.ViewHolder(itemView);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Null-safe, so an adapter built with a null list shows nothing. onBindViewHolder is then
        // never called, so it does not need the same check.
        return bills == null ? 0 : bills.size();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
