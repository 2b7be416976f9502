/*
 * Lists coupons, each row showing the activity name, face value, expiry date and a checked or
 * unchecked look taken from the coupon's checked flag. Clicks go to the listener with the holder's
 * current adapter position; the adapter does not change checked flags on click. uncheckAll clears
 * every flag in place but does not notify, so rows redraw only after a separate notify call.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.MyCouponInfo;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class CouponDialogListAdapter extends RecyclerView.Adapter<CouponDialogListAdapter.ViewHolder> {
    /**
     * Held by reference, so uncheckAll changes the caller's coupon objects directly.
     */
    private List<MyCouponInfo.DataDTO> coupons;
    private Context context;
    private LayoutInflater inflater;
    private OnCouponClickListener clickListener;

    public CouponDialogListAdapter(Context context, List<MyCouponInfo.DataDTO> coupons) {
        this.coupons = coupons;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void uncheckAll() {
        // Unlike getItemCount, this loop assumes the list is non-null.
        for (MyCouponInfo.DataDTO dc : coupons) {
            dc.setChecked(false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        MyCouponInfo.DataDTO coupon = coupons.get(position);
        // A click handler is attached only if a listener was set before this bind; rows bound
        // earlier get one only when rebound.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so after insertions or removals it is
                    // the row's current index, or NO_POSITION (-1) if the row was removed.
                    int pos = holder.getAdapterPosition();
                    clickListener.onCouponSelected(holder.itemView, pos);
                }
            });
        }
        // The activity is used without a null check; its name and face value, like the expiry,
        // pass through StringUtils.null2Length0.
        MyCouponInfo.DataDTO.ActivityDTO activity = coupon.getActivity();
        holder.tvCouponName.setText(StringUtils.null2Length0(activity.getName()));
        holder.tvCouponValue.setText(StringUtils.null2Length0(activity.getFace_value()));
        holder.tvCouponDate.setText("有效期至: " + StringUtils.null2Length0(coupon.getExpires()));
        // Icon and background come from the same flag, so a checked coupon always shows both the
        // selected icon and the selected frame.
        holder.ivSelect.setImageResource(
                coupon.isChecked() ? R.mipmap.ico_select_red : R.mipmap.ico_un_select_red);
        holder.clCoupon.setBackgroundResource(
                coupon.isChecked() ? R.drawable.red_msg_frame_select : R.drawable.red_msg_frame);
    }

    public void setClickListener(OnCouponClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return coupons == null ? 0 : coupons.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout; viewType is not consulted.
        View view = inflater.inflate(R.layout.item_coupon_dialog, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_value)
        TextView tvCouponValue;

        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;

        @BindView(R.id.tv_coupon_date)
        TextView tvCouponDate;

        @BindView(R.id.iv_select)
        ImageView ivSelect;

        @BindView(R.id.cl_coupon)
        ConstraintLayout clCoupon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row's view and its adapter position at click time.
     */
    public interface OnCouponClickListener {
        void onCouponSelected(View view, int pos);
    }
}
