/*
 * Lists cash-out records, one row each, built from the given list of CashOutDetailsDTO. Each row
 * shows the credits and cash amounts, the apply time, and a status badge. A click on a row goes to
 * the registered listener with the row's current adapter position.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.galvelio.place.money.model.CashOutDetails;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class CashHistoryAdapter extends RecyclerView.Adapter<CashHistoryAdapter.ViewHolder> {
    private Context context;
    private CashHistoryItemClickListener itemClickListener;
    private List<CashOutDetails.CashOutDetailsDTO> cashOutList;
    /**
     * Created once from the constructor's context and reused for every row in onCreateViewHolder.
     */
    private LayoutInflater inflater;


    public CashHistoryAdapter(Context context,List<CashOutDetails.CashOutDetailsDTO> cashOutList) {
        this.cashOutList=cashOutList;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final CashHistoryAdapter.ViewHolder holder, final int position) {
        // The handler reads the position at click time, so it stays right after rows move; rows
        // bound before a listener is set get none.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(holder.itemView,position);

                }
            });
        }

        final CashOutDetails.CashOutDetailsDTO data = cashOutList.get(position);
        // E.g. credit value "100" and cash "10" give "100积分提现10元".
        holder.tvLabel.setText(StringUtils.null2Length0(data.getCredit_value()) + "积分提现" + StringUtils.null2Length0(data.getCash()) + "元");
        holder.tvDate.setText(StringUtils.null2Length0(data.getApply_time()));
        // Only the exact string "0" shows the pending badge; any other value, null included, shows
        // completed. Calling equals on the literal avoids a null dereference.
        if ("0".equals(data.getIs_release())) {
            holder.tvStatus.setText("处理中");
            // Text, background and colour are all set in both branches, so a recycled row never
            // mixes two states.
            holder.tvStatus.setBackgroundResource(R.drawable.cash_history_cashing_stauts_frame);
            holder.tvStatus.setTextColor(Color.parseColor("#E22B2B"));
        } else {
            holder.tvStatus.setText("已完成");
            holder.tvStatus.setBackgroundResource(R.drawable.cash_history_success_stauts_frame);
            holder.tvStatus.setTextColor(Color.parseColor("#2FA561"));
        }
    }

    @Override
    public CashHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cash_history_item, parent, false);
        return new CashHistoryAdapter.ViewHolder(view);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setItemClickListener(CashHistoryItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface CashHistoryItemClickListener {
        public void onItemClick(View view, int position);
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called on it.
        return cashOutList == null ? 0 : cashOutList.size();
    }
}
