/*
 * Shows header rows and week rows from one list of CashierDateEntity, where each entity's view
 * type picks the layout and holder. onCreateViewHolder inflates the head layout for type 0 and the
 * week layout for any other type, and onBindViewHolder tells the two holders apart by class. Week
 * rows record the selected position in selectedPosition, which the click handler passes to the
 * listener together with the clicked position before overwriting it. Both holders fill their view
 * fields through ButterKnife.bind in their constructors.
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

public class CashierWeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; getItemCount treats null as empty, while getItemViewType and binding
     * index into it directly.
     */
    private List<CashierDateEntity> dates;
    private LayoutInflater inflater;
    private Context context;
    private OnWeekClickListener clickListener;

    public CashierWeekAdapter(Context context, List<CashierDateEntity> dates) {
        this.dates = dates;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(OnWeekClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A value of 0 gives a title row and any other value a week row, matching the branch in
        // onCreateViewHolder.
        return dates.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder vHolder = (TitleViewHolder) holder;
            vHolder.bind(dates.get(position));
            // The divider is hidden only on the first row: a header at position 0 shows no line, a
            // header at position 5 does.
            vHolder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        } else {
            CalendarViewHolder vHolder = (CalendarViewHolder) holder;
            vHolder.bind(context, dates.get(position));
            // type 1 marks the currently selected week
            if (1 == dates.get(position).getType()) {
                // The stored value is the position of the most recently bound row whose type is 1.
                selectedPosition = position;
            }

            // A new listener is set on every bind, replacing the one a recycled holder kept from
            // its previous position.
            vHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With week 3 stored as selected and week 7 clicked, the listener gets
                    // (llMonth, 7, 3), and selectedPosition then becomes 7.
                    clickListener.onWeekSelected(vHolder.llMonth, position, selectedPosition);
                    selectedPosition = position;
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_cashier_head, parent, false);
        } else {
            view = inflater.inflate(R.layout.item_week_item, parent, false);
        }

        // The same viewType test as above keeps the holder class matched to the inflated layout.
        return viewType == 0 ? new TitleViewHolder(view) : new CalendarViewHolder(view);
    }

    /**
     * Shared by onBindViewHolder and every click handler; it stays 0 until a type-1 row is bound
     * or a row is clicked.
     */
    private int selectedPosition;

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week_of_year)
        TextView tvWeekOfYear;

        @BindView(R.id.tv_week)
        TextView tvWeek;

        @BindView(R.id.tv_desc)
        TextView tvDesc;

        @BindView(R.id.ll_month)
        LinearLayout llMonth;

        public CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With no calendar on the entity nothing is updated, so a recycled view keeps the text and
         * look from its previous bind.
         */
        void bind(Context context, CashierDateEntity entity) {
            if (entity.getCalendar() != null) {
                // The week number from DateFormatUtils is placed into a fixed label format.
                tvWeekOfYear.setText(String.format("第%s周", DateFormatUtils.getWeekOfYear(entity.getCalendar())));
                tvWeek.setText(StringUtils.null2Length0(entity.getWeek()));
                tvDesc.setText(StringUtils.null2Length0(entity.getDesc()));
                itemView.setClickable(true);

                // Type 0 draws an unselected row and type 1 the selected one; any other type
                // leaves colors, background and margins as the last bind set them.
                switch (entity.getType()) {
                    case 0:
                        tvWeekOfYear.setTextColor(Color.parseColor("#9A9A9A"));
                        tvDesc.setTextColor(Color.parseColor("#9A9A9A"));
                        tvWeek.setTextColor(Color.parseColor("#9A9A9A"));
                        llMonth.setBackgroundColor(context.getResources().getColor(R.color.white));
                        // Fresh layout params with zero margins undo the side margins a type-1
                        // bind may have left on this recycled view.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, 0);
                        llMonth.setLayoutParams(params);
                        break;

                    case 1:
                        tvWeekOfYear.setTextColor(Color.parseColor("#FFFFFF"));
                        tvDesc.setTextColor(Color.parseColor("#FFFFFF"));
                        tvWeek.setTextColor(Color.parseColor("#FFFFFF"));
                        llMonth.setBackgroundResource(R.drawable.goods_select_dialog_frame);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // setMargins takes pixels, so the selected frame is inset 10 pixels on the
                        // left and right.
                        params1.setMargins(10, 0, 10, 0);
                        llMonth.setLayoutParams(params1);
                        break;
                }
            }
        }
    }

    /**
     * Receives the clicked row's llMonth view, the clicked position and the previously stored
     * selected position.
     */
    public interface OnWeekClickListener {
        void onWeekSelected(View view, int pos, int selectedPos);
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cal_title)
        TextView tvTitle;

        @BindView(R.id.view_line)
        View line;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A title row shows only the entity's desc text.
         */
        void bind(CashierDateEntity entity) {
            tvTitle.setText(entity.getDesc());
        }
    }
}
