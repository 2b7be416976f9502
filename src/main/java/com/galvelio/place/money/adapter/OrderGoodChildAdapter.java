/*
 * Lists the child items of one order. Each row shows the goods snapshot's name, a quantity label
 * and an image loaded through GlideUtil with a placeholder drawable. Rows are read by adapter
 * position from the list given to the constructor, which is kept by reference. An optional click
 * listener reports the row's current position and skips rows that no longer have one.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.RequireGoodChildOrder;
import com.galvelio.place.money.util.GlideUtil;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class OrderGoodChildAdapter extends RecyclerView.Adapter<OrderGoodChildAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null is allowed and counts as zero rows.
     */
    private List<RequireGoodChildOrder> goodChildOrders;
    private OnItemClickListener itemClickListener;

    public OrderGoodChildAdapter(Context context, List<RequireGoodChildOrder> list) {
        this.goodChildOrders = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public OrderGoodChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.order_good_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderGoodChildAdapter.ViewHolder holder, int position) {
        //添加点击事件
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time. NO_POSITION (-1) means the holder is no
                    // longer tied to an adapter slot, so the click is dropped rather than passed
                    // on.
                    int p = holder.getAdapterPosition();
                    if (p == RecyclerView.NO_POSITION) {
                        return;
                    }
                    //添加点击事件
                    itemClickListener.onItemClick(holder.itemView, p);
                }
            });
        }
        // The data is fetched by the bound position. That position must be below the list size
        // reported by getItemCount.
        RequireGoodChildOrder data = goodChildOrders.get(position);
        // The name goes through null2Length0. getGoods_snapshot() is dereferenced directly, so it
        // must return non-null for every child order.
        holder.tvSmallTitle.setText(StringUtils.null2Length0(data.getGoods_snapshot().getName()));
        holder.tvCount.setText("数量：" + data.getCount());
        // The same snapshot supplies the image path. img_place_holder is passed as GlideUtil's
        // last argument.
        GlideUtil.loadImage(context, holder.ivImage, data.getGoods_snapshot().getImage_path(), R.drawable.img_place_holder);

    }


    /**
     * Only rows bound after this call get a click handler.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return goodChildOrders == null ? 0 : goodChildOrders.size();
    }


    /**
     * ButterKnife.bind fills the three annotated fields. The ids must all be present in the
     * inflated order_good_list_item layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_small_title)
        TextView tvSmallTitle;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_count)
        TextView tvCount;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


}
