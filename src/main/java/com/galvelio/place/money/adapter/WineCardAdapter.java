/*
 * Binds wine-card records to rows. onCreateViewHolder inflates item_wine_card, and the ViewHolder
 * looks up its three TextViews once. onBindViewHolder then fills them from the record at that
 * position each time a row is shown or recycled.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.WineCardListInfo;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

/**
 * One row per wine-card record: the order number (when the record has an order), the date and
 * the amount. The list is shared with the screen, which refills it and calls
 * notifyDataSetChanged.
 */
public class WineCardAdapter extends RecyclerView.Adapter<WineCardAdapter.ViewHolder> {
    private List<WineCardListInfo> cardList;
    private LayoutInflater inflater;

    public WineCardAdapter(Context context, List<WineCardListInfo> cardList) {
        this.cardList = cardList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_wine_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WineCardListInfo data = cardList.get(position);
        // Every field is set on every bind, including the empty order text for a record without an
        // order, so a recycled row never keeps the previous number. For example, order number
        // "A100" shows as "订单号：A100" and amount "12.50" as "¥12.50".
        holder.tvOrder.setText(data.getOrder() == null ? "" : "订单号：" + StringUtils.null2Length0(data.getOrder().getNumber()));
        holder.tvDate.setText(StringUtils.null2Length0(data.getCreated_at()));
        holder.tvAmount.setText("¥" + StringUtils.null2Length0(data.getAmount_value()));
    }

    @Override
    public int getItemCount() {
        // Read from the shared list, so the count follows its refills once the screen notifies the
        // adapter.
        return cardList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrder;
        TextView tvDate;
        TextView tvAmount;

        public ViewHolder(View view) {
            super(view);
            tvOrder = view.findViewById(R.id.tv_wine_order);
            tvDate = view.findViewById(R.id.tv_wine_date);
            tvAmount = view.findViewById(R.id.tv_wine_amount);
        }
    }
}
