/*
 * Shows one row per string in items but binds none of the strings' content: each row is the
 * bill_list_item layout as inflated, and the list only sets the row count. Row taps go to an
 * optional OnItemClickListener with the position looked up at click time.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galvelio.place.money.R;

import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter<BillListAdapter.ViewHolder> {
    private Context context;
    private List<String> items;
    private OnItemClickListener itemClickListener;

    /**
     * Has no view fields, so rows are used exactly as inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public BillListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public BillListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bill_list_item, parent, false);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position parameter is shadowed here. The click reads the holder's
                    // current position, which can differ from the bound one after items move.
                    int position = holder.getAdapterPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // items must be non-null, and its size alone sets the row count.
        return items.size();
    }
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
