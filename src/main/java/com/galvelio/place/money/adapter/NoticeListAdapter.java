/*
 * Shows a list of cash-out records in a RecyclerView, using the cash history row layout and
 * CashHistoryAdapter's holder. Each row shows the record's credit value and a status badge. The
 * badge reads "processing" with red text when the release flag is the string "0", and "completed"
 * with green text otherwise. The list passed to the constructor is kept by reference and read on
 * every count and bind. A listener set through setOnItemClickListener reaches only rows bound
 * after it is set.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.CashOutDetails;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<CashHistoryAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept as passed in. It may be null, which getItemCount reports as zero rows.
     */
    private List<CashOutDetails.CashOutDetailsDTO> notices;
    private CashHistoryAdapter.CashHistoryItemClickListener itemClickListener;




    public NoticeListAdapter(Context context, List<CashOutDetails.CashOutDetailsDTO> cashOutLis) {
        this.notices = cashOutLis;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CashHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.cash_history_item, parent, false);
        return new CashHistoryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CashHistoryAdapter.ViewHolder holder, int position) {
        //添加点击事件
        if (itemClickListener != null) {
            // A new click listener is set on every bind. It reads the holder's adapter position
            // when tapped, so a row that moved since binding reports where it is now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    //添加点击事件
                    itemClickListener.onItemClick(holder.itemView, p);
                }
            });
        }
        // The data is fetched by the bound position, which must lie between 0 and the list size
        // minus one.
        CashOutDetails.CashOutDetailsDTO data = notices.get(position);
        holder.tvLabel.setText(data.getCredit_value());
        // The constant "0" is the receiver of equals, so a null release flag falls to the
        // completed branch instead of throwing.
        if ("0".equals(data.getIs_release())) {
            holder.tvStatus.setText("处理中"); // 状态
            // Text, background and colour are all set in both branches, so a recycled holder does
            // not keep the previous record's badge.
            holder.tvStatus.setBackgroundResource(R.drawable.cash_history_cashing_stauts_frame);
            holder.tvStatus.setTextColor(Color.parseColor("#E22B2B"));
        } else {
            holder.tvStatus.setText("已完成");
            holder.tvStatus.setBackgroundResource(R.drawable.cash_history_success_stauts_frame);
            holder.tvStatus.setTextColor(Color.parseColor("#2FA561"));
        }
    }

    /**
     * Affects only rows bound after this call. Rows already on screen keep their old listener
     * until they are rebound.
     */
    public void setOnItemClickListener(CashHistoryAdapter.CashHistoryItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return notices == null ? 0 : notices.size();
    }


    /**
     * ButterKnife.bind fills the five annotated fields by their ids. Every id must exist in the
     * view passed to the constructor.
     */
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

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
