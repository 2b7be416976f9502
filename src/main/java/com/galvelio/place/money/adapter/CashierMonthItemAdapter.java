/*
 * Shows one month's entries as cells with a number plus suffix and a description, coloured by
 * entry type, and reports taps through a DayClickListener. The month adapter builds one instance
 * per month row and sets the listener right after attaching it to the grid. Type 1 gives white
 * text on a framed background, and type 0 gives grey text on white.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.DateEntity;

import java.util.List;

public class CashierMonthItemAdapter extends RecyclerView.Adapter<CashierMonthItemAdapter.ViewHolder> {
    private Context context;
    private List<DateEntity> days;
    private LayoutInflater inflater;
    private DayClickListener listener;

    public interface DayClickListener {
        void onDayClick(View view, int i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_month)
        LinearLayout llMonth;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CashierMonthItemAdapter(Context context, List<DateEntity> days) {
        this.days = days;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (this.listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The holder's current adapter position is read at tap time, so the index
                    // stays correct after items shift.
                    listener.onDayClick(holder.itemView, holder.getAdapterPosition());
                }
            });
        }
        DateEntity dayEntity = (DateEntity) this.days.get(position);
        // The entry's date gets a suffix character, so a date of 3 shows as 3 followed by that
        // character.
        holder.tvMonth.setText(dayEntity.getDate() + "月");
        // String concatenation turns a null description into the text null rather than failing.
        holder.tvDesc.setText("" + dayEntity.getDesc());
        // Any other type leaves the recycled view's colours and background unchanged.
        switch (dayEntity.getType()) {
            case 0:
                holder.tvMonth.setTextColor(Color.parseColor("#9A9A9A"));
                holder.tvDesc.setTextColor(Color.parseColor("#9A9A9A"));
                // The white background replaces the framed drawable that a recycled view may still
                // carry from a selected entry.
                holder.llMonth.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                return;
            case 1:
                holder.tvMonth.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvDesc.setTextColor(Color.parseColor("#FFFFFF"));
                holder.llMonth.setBackgroundResource(R.drawable.goods_select_dialog_frame);
                return;
            default:
                return;
        }
    }

    public CashierMonthItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_month_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnDayClickListener(DayClickListener listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return this.days == null ? 0 : this.days.size();
    }
}
