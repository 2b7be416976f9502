/*
 * Shows a list of orders. Each row carries the order number, creation time, total item count, a
 * coloured status label and a preview of the order's first child item. Status codes 0 to 4 map to
 * fixed labels and colours, any other code blanks the label, and a null status hides it. The list
 * is kept by reference and read by adapter position. A click listener, if set before binding,
 * reports the tapped row's current non-negative position.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.galvelio.place.money.model.OrderListInfo;
import com.galvelio.place.money.util.GlideUtil;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<OrderListInfo.DataDTO> orders;
    private OnItemClickListener itemClickListener;

    public OrderListAdapter(Context context, List<OrderListInfo.DataDTO> list) {
        this.orders = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public OrderListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.order_list_item, parent, false);
        return new OrderListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListAdapter.ViewHolder holder, int position) {
        //添加点击事件
        if (itemClickListener != null) {
            // Attached only while itemClickListener is non-null. A row bound earlier keeps its old
            // listener until it is rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    //添加点击事件
                    if (p >= 0) {
                        itemClickListener.onItemClick(holder.itemView, p);
                    }
                }
            });
        }
        OrderListInfo.DataDTO data = orders.get(position);
        // null2Length0 wraps the number before the "order number:" prefix is added.
        holder.tvOrderId.setText("订单编号:" + StringUtils.null2Length0(data.getNumber()));
        holder.tvOrderTime.setText(data.getCreatedAt());
        // The count is placed between two fixed parts. For a count of 3 the text reads "共 3 件商品".
        holder.tvOrderCount.setText("共 " + data.getCount() + " 件商品");
        // The status is a boxed value. Switching on null would throw while unboxing, so a null
        // status takes the else branch and hides the label.
        if (data.getStatus() != null) {
            switch (data.getStatus()) {
                // Code 0 ("in delivery") uses orange text. The cases below set their own labels
                // and colours: 1 awaiting allocation in red, 2 received and 3 cancelled in gray, 4
                // delivered in green.
                case 0: {
                    holder.tvOrderStatus.setText("配送中");
                    holder.tvOrderStatus.setTextColor(Color.parseColor("#FC9317"));
                }
                break;
                case 1: {
                    holder.tvOrderStatus.setText("待配货");
                    holder.tvOrderStatus.setTextColor(Color.parseColor("#F03C3C"));
                }
                break;
                case 2: {
                    holder.tvOrderStatus.setText("已收货");
                    holder.tvOrderStatus.setTextColor(Color.parseColor("#9A9A9A"));
                }
                break;
                case 3: {
                    holder.tvOrderStatus.setText("已取消");
                    holder.tvOrderStatus.setTextColor(Color.parseColor("#9A9A9A"));
                }
                break;
                case 4: {
                    holder.tvOrderStatus.setText("已送达");
                    holder.tvOrderStatus.setTextColor(Color.parseColor("#2FA561"));
                }
                break;
                // Codes outside 0 to 4, such as 7, show empty text while the label stays visible.
                default: {
                    holder.tvOrderStatus.setText("");
                }
            }
            // Visibility is reset on every non-null bind, so a row recycled from a hidden label
            // shows again.
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderStatus.setVisibility(View.GONE);
        }

        // Only the first child order feeds the preview views. Any further children are not shown
        // in this row.
        List<OrderListInfo.DataDTO.RequireGoodChildOrderDTO> goodChildOrders = data.getRequireGoodChildOrder();
        // With at least one child, index 0 supplies the title, quantity and image. A missing title
        // comes through null2Length0.
        if (goodChildOrders.size() >= 1) {
            OrderListInfo.DataDTO.RequireGoodChildOrderDTO orderDTO = goodChildOrders.get(0);
            holder.tvSmallTitle.setText(StringUtils.null2Length0(orderDTO.getGoodsSnapshot().getName()));
            holder.tvCount.setText("数量：" + orderDTO.getCount());
            GlideUtil.loadImage(context, holder.ivImage, orderDTO.getGoodsSnapshot().getImagePath(), R.drawable.img_place_holder);
        }
    }


    /**
     * Takes effect for rows bound after this call.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return orders == null ? 0 : orders.size();
    }


    /**
     * ButterKnife.bind fills the seven annotated fields. Each id must be present in
     * order_list_item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId; //订单id
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime; //订单时间
        @BindView(R.id.tv_order_count)
        TextView tvOrderCount; // 订单商品数量
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus; // 订单状态
        @BindView(R.id.tv_small_title)
        TextView tvSmallTitle; //小标题
        @BindView(R.id.iv_image)
        ImageView ivImage; // 图片
        @BindView(R.id.tv_count)
        TextView tvCount; // 订单数量

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
