/*
 * Shows coupon entries in a RecyclerView, one item_integral_coupon row for each DataDTO in the
 * list passed to the constructor. onCreateViewHolder inflates the row, and ViewHolder fills its
 * fields through ButterKnife. onBindViewHolder then styles the row by the entry's status string.
 * When a CouponItemClickListener is set before rows are bound, tapping a row's commit button
 * reports the row view and its current adapter position to it. The list is held by reference, so
 * callers that change it must notify the adapter.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.IntegralCouponInfo;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class IntegralCouponAdapter extends RecyclerView.Adapter<IntegralCouponAdapter.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * This is the caller's list, not a copy. It may be null, which counts as zero rows.
     */
    private List<IntegralCouponInfo.DataDTO> items;

    private CouponItemClickListener listener;

    private Context context;


    public IntegralCouponAdapter(Context context, List<IntegralCouponInfo.DataDTO> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_coupon)
        ImageView ivCoupon;

        @BindView(R.id.tv_coupon_credit)
        TextView tvCouponCredit;

        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;

        @BindView(R.id.tv_coupon_date)
        TextView tvCouponDate;

        @BindView(R.id.tv_coupon_commit)
        TextView tvCouponCommit;

        @BindView(R.id.tv_coupon_update_date)
        TextView tvCouponUpdateDate;

        @BindView(R.id.tv_coupon_tip)
        TextView tvCouponTip;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never asked for a position, so it
        // can index items without a null check.
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(IntegralCouponAdapter.ViewHolder holder, int position) {
        IntegralCouponInfo.DataDTO item = items.get(position);

        // The handler is attached only when a listener exists at bind time, so a listener set
        // later reaches a row only once that row is rebound.
        if (null != listener) {
            holder.tvCouponCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than taken from the bind's position
                    // argument, so it follows later inserts and moves. It is
                    // RecyclerView.NO_POSITION (-1) once the row has left the adapter's data.
                    int pos = holder.getAdapterPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }

        // A null status becomes an empty string, so the switch cannot throw. An empty or unlisted
        // status matches no case, and the recycled row keeps everything it last showed.
        String status = StringUtils.null2Length0(item.getStatus());

        switch (status){
            // Status "0" gives white credit text, the blue icon and an enabled, blue-framed 提现
            // button. The date line uses created_at, and the release-time line is filled but
            // hidden.
            case "0":
                holder.tvCouponName.setText(StringUtils.null2Length0(item.getTitle()));
                holder.tvCouponCredit.setText(StringUtils.null2Length0(item.getCredit()));
                holder.tvCouponCredit.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvCouponTip.setTextColor(Color.parseColor("#FFFFFF"));

                holder.tvCouponUpdateDate.setText(String.format("提现时间: %s", StringUtils.null2Length0(item.getRelease_time())));
                holder.tvCouponUpdateDate.setVisibility(View.GONE);
                holder.tvCouponDate.setText(String.format("发放时间: %s", StringUtils.null2Length0(item.getCreated_at())));

                holder.tvCouponCommit.setText("提现");
                holder.tvCouponCommit.setVisibility(View.VISIBLE);
                holder.tvCouponCommit.setEnabled(true);
                holder.tvCouponCommit.setBackgroundResource(R.drawable.blue_frame);
                holder.tvCouponCommit.setTextColor(Color.parseColor("#3065EE"));
                holder.ivCoupon.setImageResource(R.mipmap.ico_coupon_blue);

                break;
            // Status "1" gives grey credit text, the grey icon and a disabled grey 审核中 button.
            // Unlike "0", the date line uses apply_time.
            case "1":
                holder.tvCouponName.setText(StringUtils.null2Length0(item.getTitle()));
                holder.tvCouponCredit.setText(StringUtils.null2Length0(item.getCredit()));
                holder.tvCouponCredit.setTextColor(Color.parseColor("#C3C3C3"));
                holder.tvCouponTip.setTextColor(Color.parseColor("#C3C3C3"));

                holder.tvCouponUpdateDate.setText(String.format("提现时间: %s", StringUtils.null2Length0(item.getRelease_time())));
                holder.tvCouponUpdateDate.setVisibility(View.GONE);
                holder.tvCouponDate.setText(String.format("发放时间: %s", StringUtils.null2Length0(item.getApply_time())));

                holder.tvCouponCommit.setText("审核中");
                holder.tvCouponCommit.setVisibility(View.VISIBLE);
                // Disabling matters because the click handler sits on this button, and a disabled
                // view does not deliver clicks.
                holder.tvCouponCommit.setEnabled(false);
                holder.tvCouponCommit.setBackgroundResource(R.drawable.gray_frame_cricle_13);
                holder.tvCouponCommit.setTextColor(Color.parseColor("#868686"));
                holder.ivCoupon.setImageResource(R.mipmap.ico_coupon_gray);

                break;
            // Status "2" is the only case that shows the release-time line. It hides the button
            // instead of disabling it, so the button's enabled state, background and text color
            // stay as the last bind left them.
            case "2":
                holder.tvCouponName.setText(StringUtils.null2Length0(item.getTitle()));
                holder.tvCouponCredit.setText(StringUtils.null2Length0(item.getCredit()));
                holder.tvCouponCredit.setTextColor(Color.parseColor("#C3C3C3"));
                holder.tvCouponTip.setTextColor(Color.parseColor("#C3C3C3"));

                holder.tvCouponUpdateDate.setText(String.format("提现时间: %s", StringUtils.null2Length0(item.getRelease_time())));
                holder.tvCouponUpdateDate.setVisibility(View.VISIBLE);
                holder.tvCouponDate.setText(String.format("发放时间: %s", StringUtils.null2Length0(item.getApply_time())));

                holder.tvCouponCommit.setText("");
                holder.tvCouponCommit.setVisibility(View.GONE);
                holder.ivCoupon.setImageResource(R.mipmap.ico_coupon_gray);

                break;
            // Status "3" styles the row exactly as "1" does.
            case "3":
                holder.tvCouponName.setText(StringUtils.null2Length0(item.getTitle()));
                holder.tvCouponCredit.setText(StringUtils.null2Length0(item.getCredit()));
                holder.tvCouponCredit.setTextColor(Color.parseColor("#C3C3C3"));
                holder.tvCouponTip.setTextColor(Color.parseColor("#C3C3C3"));

                holder.tvCouponUpdateDate.setText(String.format("提现时间: %s", StringUtils.null2Length0(item.getRelease_time())));
                holder.tvCouponUpdateDate.setVisibility(View.GONE);
                holder.tvCouponDate.setText(String.format("发放时间: %s", StringUtils.null2Length0(item.getApply_time())));

                holder.tvCouponCommit.setText("审核中");
                holder.tvCouponCommit.setVisibility(View.VISIBLE);
                holder.tvCouponCommit.setEnabled(false);
                holder.tvCouponCommit.setBackgroundResource(R.drawable.gray_frame_cricle_13);
                holder.tvCouponCommit.setTextColor(Color.parseColor("#868686"));
                holder.ivCoupon.setImageResource(R.mipmap.ico_coupon_gray);

                break;
        }

    }

    @Override
    public IntegralCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params used when inflating.
        View view = inflater.inflate(R.layout.item_integral_coupon, parent, false);
        return new ViewHolder(view);
    }

    public interface CouponItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(CouponItemClickListener listener) {
        this.listener = listener;
    }
}
