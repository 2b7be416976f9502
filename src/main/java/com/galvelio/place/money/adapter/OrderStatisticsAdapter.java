/*
 * Lays out a statistics table of ordered goods, one row per entry. Each row shows the goods' SPU
 * name and spec joined by a space, the price, and the total count. Rows alternate between white
 * and a gray drawable background. Rows are read by adapter position from the list given to the
 * constructor, and an optional click listener receives the tapped row's position.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.RequireGoodOrder;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class OrderStatisticsAdapter extends RecyclerView.Adapter<OrderStatisticsAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<RequireGoodOrder.DataDTO> orders;
    private OnItemClickListener itemClickListener;

    public OrderStatisticsAdapter(Context context, List<RequireGoodOrder.DataDTO> list) {
        this.orders = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public OrderStatisticsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.order_statistics_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderStatisticsAdapter.ViewHolder holder, int position) {
        // Odd positions get the gray_divider drawable and even positions get plain white. For
        // example, rows 0, 2 and 4 are white and rows 1, 3 and 5 are gray. Both branches set a
        // background, so a recycled holder does not keep the other stripe.
        if (position % 2 != 0) {
            // Context.getDrawable(int) requires API level 21 or higher.
            holder.llOrder.setBackground(context.getDrawable(R.drawable.gray_divider));
        } else {
            holder.llOrder.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        RequireGoodOrder.DataDTO data = orders.get(position);
        // The name and spec are joined with one space, and each goes through null2Length0.
        // getGoods() is dereferenced twice without a check, so it must be non-null.
        holder.tvOrderDesc.setText(StringUtils.null2Length0(data.getGoods().getSpu_name()) + " " + StringUtils.null2Length0(data.getGoods().getSpec()));
        holder.tvOrderPrice.setText(StringUtils.null2Length0(data.getPrice()));
        // A null total count shows empty text. Any other value is turned into a string, so 12
        // becomes "12".
        holder.tvOrderNum.setText(data.getTotal_count() != null ? data.getTotal_count() + "" : "");
        //添加点击事件
        if (itemClickListener != null) {
            // The handler reads the holder's position when tapped, not the position it was bound
            // at.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    //添加点击事件
                    itemClickListener.onItemClick(holder.itemView, p);
                }
            });
        }
    }


    /**
     * Only rows bound after this call get the handler.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no bind is attempted.
        return orders == null ? 0 : orders.size();
    }


    /**
     * ButterKnife.bind fills the four annotated fields. llOrder is the container whose background
     * alternates by row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_desc)
        TextView tvOrderDesc; //订单规格描述
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice; // 订单价格
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum; // 订单数量
        @BindView(R.id.ll_order)
        LinearLayout llOrder;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
