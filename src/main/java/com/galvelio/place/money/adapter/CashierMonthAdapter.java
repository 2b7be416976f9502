/*
 * Lists months, each with a title and a four-column grid of entries, and passes taps on either
 * level to one listener. onBindViewHolder sets the title, builds a new inner adapter over that
 * month's entries and passes the inner adapter's clicks back out with the month position added. A
 * tap on the month row itself reports -1 as the child position. A tap on an entry reports that
 * entry's index.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.MonthEntity;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class CashierMonthAdapter extends RecyclerView.Adapter<CashierMonthAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private MonthClickListener listener;
    private List<MonthEntity> months;

    public interface MonthClickListener {
        void onMonthClick(View view, int position, int childPosition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_cal)
        RecyclerView rvCal;
        @BindView(R.id.tv_cal_title)
        TextView tvLabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CashierMonthAdapter(Context context, List<MonthEntity> months) {
        this.months = months;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A row gets a click handler only if a listener was set before the row was bound.
        if (this.listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The position is read at tap time rather than taken from bind, so the
                    // reported index follows later inserts or moves.
                    listener.onMonthClick(holder.itemView, holder.getAdapterPosition(), -1);
                }
            });
        }
        holder.tvLabel.setText(StringUtils.null2Length0(((MonthEntity) this.months.get(position)).getTitle()));
        // A new inner adapter and layout manager are built on every bind, so a recycled row does
        // not carry entries over from the month it showed before.
        CashierMonthItemAdapter itemAdapter = new CashierMonthItemAdapter(this.context, ((MonthEntity) this.months.get(position)).getList());
        holder.rvCal.setLayoutManager(new GridLayoutManager(this.context, 4));
        holder.rvCal.setAdapter(itemAdapter);
        // Disabling nested scrolling lets the grid scroll with the outer list instead of on its
        // own.
        holder.rvCal.setNestedScrollingEnabled(false);
        itemAdapter.setOnDayClickListener(new CashierMonthItemAdapter.DayClickListener() {
            public void onDayClick(View view, int dayPosition) {
                listener.onMonthClick(holder.itemView, holder.getAdapterPosition(), dayPosition);
            }
        });
    }

    public CashierMonthAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_calendar, parent, false);
        return new ViewHolder(view);
    }

    public void setOnMonthClickListener(MonthClickListener listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return this.months == null ? 0 : this.months.size();
    }
}
