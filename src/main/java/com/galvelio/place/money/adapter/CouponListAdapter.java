/*
 * Shows a list of coupons in a RecyclerView, with one item_coupon row per coupon. onBindViewHolder
 * derives two flags per coupon: usable when use_type is "1", and exchange when the activity's type
 * is 5. Icon, colours, status text and which rows are visible all follow from those two flags. An
 * optional click listener receives the row view and its current adapter position.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.MyCouponInfo;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    /**
     * Read on every bind and count, so a caller that changes this list must notify the adapter
     * itself. A null list is allowed and shows nothing.
     */
    private List<MyCouponInfo.DataDTO> coupons;
    private Context context;
    private CouponItemClickListener itemClickListener;
    private LayoutInflater inflater;

    public CouponListAdapter(Context context, List<MyCouponInfo.DataDTO> coupons){
        this.coupons = coupons;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Maps use_type "1", "2" and "3" to the use-now, used and expired labels, and any other value
     * to an empty label. A switch on a String throws NullPointerException when status is null, so
     * callers must pass a non-null value.
     */
    private String toStatusText(String status){
        switch (status){
            case "1":
                return "立即使用";
            case "2":
                return "已使用";
            case "3":
                return "已过期";
            default:
                return "";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyCouponInfo.DataDTO couponInfo = coupons.get(position);

        // The listener is attached only if one was set before this row was bound. A listener set
        // later reaches a row only when that row is bound again.
        if(itemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured from
                    // position, so a row that has moved since binding reports where it is now.
                    int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(holder.itemView,pos);
                }
            });
        }

        // Example: use_type "1" gives the orange icon, white value, tip and RMB text, a blue frame
        // and blue status text. Any other value, including null, gives the gray versions.
        boolean isUseable = "1".equals(couponInfo.getUse_type()); //是否可用
        // Exchange coupons show a fixed exchange-coupon label instead of a face value, and show
        // the count, product and spec rows in place of the tip.
        boolean isExchange = null!=couponInfo.getActivity() && 5 == couponInfo.getActivity().getType(); //是否兑换卷

        // The activity may be null, so every read below that goes through it is guarded and falls
        // back to empty text.
        MyCouponInfo.DataDTO.ActivityDTO coupon = couponInfo.getActivity();
        holder.tvCouponName.setText(StringUtils.null2Length0(null==coupon?null:coupon.getName()));
        holder.tvCouponDate.setText("有效期至:"+StringUtils.null2Length0(couponInfo.getExpires()));
        holder.tvCouponPlatform.setText("适用平台:"+StringUtils.null2Length0(couponInfo.getPlatform()));
        holder.ivCoupon.setImageResource(isUseable?R.mipmap.ico_coupon_orange:R.mipmap.ico_coupon_gray);

        holder.tvCouponValue.setText(isExchange?"兑换券"
                :StringUtils.null2Length0(null==coupon?null:coupon.getFace_value()));

        holder.tvCouponValue.setTextColor(isUseable?Color.parseColor("#FFFFFF"):Color.parseColor("#9A9A9A"));
        holder.tvCouponTip.setTextColor(isUseable?Color.parseColor("#FFFFFF"):Color.parseColor("#9A9A9A"));
        holder.tvCouponRmb.setTextColor(isUseable?Color.parseColor("#FFFFFF"):Color.parseColor("#9A9A9A"));
        // The RMB label is shown only when StringUtils.isNumeric accepts the face value text, so a
        // non-numeric face value shows without the currency mark.
        holder.tvCouponRmb.setVisibility(StringUtils.isNumeric(StringUtils.null2Length0(null==coupon?null:coupon.getFace_value())) ? View.VISIBLE : View.GONE);
        holder.tvCouponCommit.setText(toStatusText(StringUtils.null2Length0(couponInfo.getUse_type())));

        holder.tvCouponCommit.setBackgroundResource(isUseable?R.drawable.blue_frame:R.drawable.gray_frame_cricle_13);
        holder.tvCouponCommit.setTextColor(isUseable?Color.parseColor("#3065EE"):Color.parseColor("#9A9A9A"));

        // Defaults to 0 when the activity or its exchange details are missing, so the row still
        // shows a count.
        int num = 0;
        if(null!=couponInfo.getActivity() && null!=couponInfo.getActivity().getActivityduijius()){
            num = couponInfo.getActivity().getActivityduijius().getGood_num();
        }
        holder.tvCouponCount.setText("兑换数量:"+num);

        String goodName = "";
        if(null!=couponInfo.getActivity() && null!=couponInfo.getActivity().getActivityduijius()
                && null!=couponInfo.getActivity().getActivityduijius().getGoods()) {
            goodName = StringUtils.null2Length0(couponInfo.getActivity().getActivityduijius().getGoods().getName());
        }
        holder.tvGoodName.setText("兑换产品:"+goodName);

        String goodDescription = "";
        if(null!=couponInfo.getActivity()) {
            goodDescription = StringUtils.null2Length0(couponInfo.getActivity().getDescription());
        }
        holder.tvGoodDesc.setText("产品规格:"+goodDescription);

        // These four calls run on every bind. Recycled rows reuse views, so each visibility must
        // be set again or a row keeps the state of the coupon it showed before.
        holder.tvCouponCount.setVisibility(isExchange?View.VISIBLE:View.GONE);
        holder.tvCouponTip.setVisibility(isExchange?View.GONE:View.VISIBLE);
        holder.tvGoodName.setVisibility(isExchange?View.VISIBLE:View.GONE);
        holder.tvGoodDesc.setVisibility(isExchange?View.VISIBLE:View.GONE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coupon,parent,false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(CouponItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so onBindViewHolder is never asked for a row.
        return null == coupons?0:coupons.size();
    }

    public interface CouponItemClickListener {
        void onItemClick(View view,int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_coupon)
        ImageView ivCoupon;//背景图标
        @BindView(R.id.tv_coupon_value)
        TextView tvCouponValue;//券面值
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;//券名称
        @BindView(R.id.tv_coupon_date)
        TextView tvCouponDate;//有效期至时间
        @BindView(R.id.tv_coupon_commit)
        TextView tvCouponCommit;//使用状态
        @BindView(R.id.tv_coupon_tip)
        TextView tvCouponTip;//折扣卷说明
        @BindView(R.id.tv_coupon_rmb)
        TextView tvCouponRmb;//RMB

        @BindView(R.id.tv_coupon_platform)
        TextView tvCouponPlatform;//适用平台
        @BindView(R.id.tv_coupon_count)
        TextView tvCouponCount;//兑换数量

        @BindView(R.id.tv_good_name)
        TextView tvGoodName;//兑换产品
        @BindView(R.id.tv_good_description)
        TextView tvGoodDesc;//产品规格

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
