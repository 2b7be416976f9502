/*
 * Lists stores by name in a RecyclerView and reports taps through an optional OnItemClickListener.
 * Each row shows the name of the StoreListInfo.ListDTO at its position, passed through
 * StringUtils.null2Length0 first. The adapter keeps no selection of its own, so the caller decides
 * what to do with the clicked position.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.StoreListInfo;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

/**
 * 门店列表
 */
public class StoreSelectAdapter extends RecyclerView.Adapter<StoreSelectAdapter.ViewHolder> {

    private List<StoreListInfo.ListDTO> items;
    private Context context;
    private LayoutInflater layoutInflater;

    public StoreSelectAdapter(Context context, List<StoreListInfo.ListDTO> items) {
        this.items = items;
        this.context = context;
        // The inflater is built once from the constructor's context and reused for every row.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(StringUtils.null2Length0(items.get(position).getName()));
        // Rows bound before a listener is set get no click handler until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter position is read when the click happens, so a row that has moved
                    // reports its current index.
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.select_store_item, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (items == null){
            return 0;
        }
        return items.size();
    }

    private StoreSelectAdapter.OnItemClickListener onItemClickListener;

    /**
     * Call this before the rows are bound, since the handler is attached in onBindViewHolder.
     */
    public void setOnItemClickListener(StoreSelectAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
