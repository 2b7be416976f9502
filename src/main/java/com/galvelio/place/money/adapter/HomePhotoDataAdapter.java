/*
 * Lists VerificationTimeInfo photo-review records in a RecyclerView. For each row,
 * onBindViewHolder sets a label from the category, the creation time, and a status line whose
 * text, left icon and text color depend on getStatus(). The status also decides whether the points
 * line and the appeal button are shown. An optional OnItemActionListener receives both whole-row
 * clicks and appeal-button clicks, each with the holder's current adapter position.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.VerificationTimeInfo;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class HomePhotoDataAdapter extends RecyclerView.Adapter<HomePhotoDataAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private List<VerificationTimeInfo> items;

    public HomePhotoDataAdapter(Context context, List<VerificationTimeInfo> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        VerificationTimeInfo info = items.get(position);

        // Category 0 gets the shelf-photo label. Every other value, unknown ones included, gets
        // the floor-display label.
        if (info.getCategory() == 0) {
            holder.tvLabel.setText("货架照片上传完成");
        } else {
            holder.tvLabel.setText("地堆照片上传完成");
        }

        holder.tvDate.setText(StringUtils.null2Length0(info.getCreated_at()));


        // Status 1 is under review, 2 failed, 3 passed and 4 under appeal. Any other value matches
        // no case, so the recycled holder keeps the text, icon, color and visibility left from its
        // previous item.
        switch (info.getStatus()) {
            case 1:
                holder.tvStatus.setText("正在审验");

                Drawable drawable1 = context.getDrawable(R.mipmap.home_take_photo_status_wait);
                // 这一步必须要做,否则不会显示.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                holder.tvStatus.setCompoundDrawables(drawable1, null, null, null);

                holder.tvStatus.setTextColor(Color.parseColor("#3065EE"));


                // Each case sets both score and appeal visibility. A recycled holder may have
                // shown them for a passed or failed record before.
                holder.tvScore.setVisibility(View.GONE);
                holder.tvAppeal.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvStatus.setText("不合格");

                Drawable drawable2 = context.getDrawable(R.mipmap.home_take_photo_status_fail);
                // 这一步必须要做,否则不会显示.
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                holder.tvStatus.setCompoundDrawables(drawable2, null, null, null);

                holder.tvStatus.setTextColor(Color.parseColor("#E81919"));

                holder.tvScore.setVisibility(View.GONE);
                // The appeal button shows only for a failed record whose appeal status is 0. Any
                // other appeal status hides it.
                holder.tvAppeal.setVisibility(info.getAppealStatus() == 0 ? View.VISIBLE : View.GONE);

                break;
            case 3:
                holder.tvStatus.setText("合格");

                Drawable drawable3 = context.getDrawable(R.mipmap.home_take_photo_status_success);
                // 这一步必须要做,否则不会显示.
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                holder.tvStatus.setCompoundDrawables(drawable3, null, null, null);

                holder.tvStatus.setTextColor(Color.parseColor("#009B71"));

                // If the credits detail is missing or its value is empty, the text reads "+ 积分"
                // with nothing after the plus sign. A value of "5" gives "+5 积分".
                String creditValue = "";
                if (info.getCredits_detail() != null && !StringUtils.isEmpty(info.getCredits_detail().getCredit_value())) {
                    creditValue = info.getCredits_detail().getCredit_value();
                }
                holder.tvScore.setText("+" + creditValue + " 积分");
                holder.tvScore.setVisibility(View.VISIBLE);
                holder.tvAppeal.setVisibility(View.GONE);

                break;

            case 4:
                holder.tvStatus.setText("申诉中");

                Drawable drawableComplaint = context.getDrawable(R.mipmap.home_take_photo_status_complaint);
                // 这一步必须要做,否则不会显示.
                drawableComplaint.setBounds(0, 0, drawableComplaint.getMinimumWidth(), drawableComplaint.getMinimumHeight());
                holder.tvStatus.setCompoundDrawables(drawableComplaint, null, null, null);

                // Under-appeal uses the same text color as under-review.
                holder.tvStatus.setTextColor(Color.parseColor("#3065EE"));

                holder.tvScore.setVisibility(View.GONE);
                holder.tvAppeal.setVisibility(View.GONE);
                break;

        }


        // Both handlers are attached only if a listener is set when the row is bound. Rows bound
        // earlier get neither handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });

            // The handler is set even when the button is hidden. A view set to GONE receives no
            // touches, so appeal clicks only come from rows that show the button.
            holder.tvAppeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens and may be
                    // RecyclerView.NO_POSITION if the item is being removed.
                    listener.onAppealClick(holder.tvAppeal, holder.getAdapterPosition());
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one layout. attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.home_take_photo_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Null until setOnItemActionListener is called. The click handlers read this field when a
     * click happens.
     */
    private OnItemActionListener listener;

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onItemClick(View v, int position);

        void onAppealClick(View v, int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_appeal)
        TextView tvAppeal;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_date)
        TextView tvDate;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
