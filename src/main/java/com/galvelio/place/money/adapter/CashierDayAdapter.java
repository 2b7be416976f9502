/*
 * Shows one list that mixes section titles and day cells from a list of date entities, tracks
 * which day is selected and reports taps to a listener. Each entity's view type picks the layout
 * and holder in onCreateViewHolder. onBindViewHolder then fills the holder and, for day cells,
 * records the selected index and attaches a click handler. The listener receives the tapped cell's
 * inner layout, its position and the previously selected position, and then the adapter moves
 * selectedPosition to the tapped one.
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
import com.galvelio.place.money.model.CashierDateEntity;
import com.galvelio.place.money.util.DateFormatUtils;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class CashierDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CashierDateEntity> dates;
    private LayoutInflater inflater;
    private DateSelectListener listener;
    /**
     * Index of the day cell whose entity type is 1. It is updated during binding and after each
     * tap, and it stays 0 until either happens.
     */
    private int selectedPosition;

    public CashierDayAdapter(Context context, List<CashierDateEntity> dates) {
        this.dates = dates;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return this.dates == null ? 0 : this.dates.size();
    }

    public int getItemViewType(int position) {
        // The entity decides the row kind: in onCreateViewHolder, 0 yields a title holder and any
        // other value a day cell.
        return this.dates.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int
            position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            ((TitleViewHolder) holder).bindTitle(dates.get(position));
            // The first row has no divider, so position 0 hides it and every later title shows it.
            titleHolder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        } else {
            ((CalendarViewHolder) holder).bindCalendar(context, dates.get(position));
            // Only binding records the selection, so a type 1 row that is bound again overwrites
            // the index.
            if (1 == dates.get(position).getType()) {
                selectedPosition = position;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cells without a calendar ignore taps.
                    if (dates.get(position).getCalendar() == null) {
                        return;
                    }
                    // The listener is called before the field moves, so it sees the previous
                    // selection. Tapping position 9 while 4 is selected reports 9 and 4, then
                    // stores 9.
                    listener.onDateSelected(((CalendarViewHolder) holder).llMonth, position,
                            selectedPosition);
                    selectedPosition = position;
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 is a section title, anything else is a day cell
        int layout = viewType == 0 ? R.layout.item_cashier_head : R.layout.item_month_item;
        View view = inflater.inflate(layout, parent, false);
        return viewType == 0 ? new TitleViewHolder(view) : new CalendarViewHolder(view);
    }

    public interface DateSelectListener {
        void onDateSelected(View view, int position, int preSelectPosition);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View line;
        @BindView(R.id.tv_cal_title)
        TextView tvTitle;

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindTitle(CashierDateEntity date) {
            this.tvTitle.setText(date.getDesc());
        }
    }

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_month)
        LinearLayout llMonth;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        public CalendarViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindCalendar(Context context, CashierDateEntity date) {
            // Cells without a calendar are blanked, so a recycled holder does not keep the text of
            // the day it showed before.
            if (date.getCalendar() != null) {
                this.tvDesc.setText(StringUtils.null2Length0(date.getDesc()));
                this.tvMonth.setText(DateFormatUtils.long2Str(date.getCalendar().getTimeInMillis(), "d"));
                this.itemView.setClickable(true);
            } else {
                this.tvDesc.setText("");
                this.tvMonth.setText("");
            }
            // Type 1 is the cell the adapter records as selected, and type 0 gets grey text on
            // white. Any other value keeps the colours, background and margins the recycled view
            // already had.
            switch (date.getType()) {
                case 0:
                    this.tvMonth.setTextColor(Color.parseColor("#9A9A9A"));
                    this.tvDesc.setTextColor(Color.parseColor("#9A9A9A"));
                    this.llMonth.setBackgroundColor(context.getResources().getColor(R.color.white));
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. A 10 px bottom
                    // margin separates rows.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    layoutParams.setMargins(0, 0, 0, 10);
                    llMonth.setLayoutParams(layoutParams);
                    return;
                case 1:
                    this.tvMonth.setTextColor(Color.parseColor("#FFFFFF"));
                    this.tvDesc.setTextColor(Color.parseColor("#FFFFFF"));
                    this.llMonth.setBackgroundResource(R.drawable.goods_select_dialog_frame);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
                    // The selected cell also gets 10 px side margins, which inset its framed
                    // background from the cells beside it.
                    layoutParams1.setMargins(10, 0, 10, 10);
                    llMonth.setLayoutParams(layoutParams1);
                    return;
                default:
                    return;
            }

        }
    }
}
