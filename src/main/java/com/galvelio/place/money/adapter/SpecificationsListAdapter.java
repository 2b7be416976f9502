/*
 * Shows the SKU specifications of one product as selectable rows in a RecyclerView. The list is
 * reached by walking goodsList to the group at groupIndex, then to the SPU at spuIndex; that SPU's
 * sku_goods list supplies both the row count and each row's label. One position is highlighted at
 * a time through selectedPosition. A tap moves the highlight, redraws every row and then passes
 * the position to the registered OnItemClickListener. The group and SPU indices are fixed at
 * construction, so the adapter shows one SPU's SKUs for its whole life.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.GoodsListModel;

import java.util.List;

public class SpecificationsListAdapter extends RecyclerView.Adapter<SpecificationsListAdapter.ViewHolder> {

    private List<GoodsListModel> goodsList;

    private Context context;
    /**
     * Starts at 0, so the first SKU is shown as selected before any tap.
     */
    private int selectedPosition = 0;//选中的位置
    private int groupIndex, spuIndex;

    public SpecificationsListAdapter(Context context, List<GoodsListModel> goodsList, int groupIndex, int spuIndex) {
        this.context = context;
        this.goodsList = goodsList;
        this.groupIndex = groupIndex;
        this.spuIndex = spuIndex;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both the selected and unselected styles are set explicitly, because a recycled holder
        // keeps whatever style it had before.
        if (position == selectedPosition) {
            holder.rlBg.setBackgroundResource(R.drawable.select_frame);
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.rlBg.setBackgroundResource(R.drawable.unselect_frame);
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.c_313131));
        }
        holder.tvName.setText(goodsList.get(groupIndex).getSpu_goods().get(spuIndex).getSku_goods().get(position).getSpec());
        // The click handler is installed only if a listener was set before this row was bound;
        // setting one later affects only rows bound afterwards.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than taken from the bound
                    // position, which may have shifted since binding.
                    int pos = holder.getAdapterPosition();
                    selectedPosition = pos;
                    // A full refresh restyles both the old and the new selected rows; for example,
                    // tapping row 2 while row 0 is selected changes the style of rows 0 and 2.
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.specifications_item, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Follows the same path as the label lookup, so an out-of-range groupIndex or spuIndex
        // throws here.
        return goodsList.get(groupIndex).getSpu_goods().get(spuIndex).getSku_goods().size();
    }

    private SpecificationsListAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(SpecificationsListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
