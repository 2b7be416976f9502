/*
 * Shows credit detail entries in a RecyclerView, one my_point_item row per CreditsDetailsDTO.
 * ViewHolder fills its views through ButterKnife. onBindViewHolder writes the creation date, then
 * the credit name, the value and an icon chosen by the credit id. When a PointItemClickListener is
 * set before binding, a row click reports the row view and its current adapter position. The list
 * is held by reference, so changes show only after the adapter is notified.
 */
package com.galvelio.place.money.adapter;

import android.content.Context;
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
import com.galvelio.place.money.model.CreditsDetails;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

public class MyPointAdapter extends RecyclerView.Adapter<MyPointAdapter.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * This is the caller's list. It may be null, which getItemCount treats as empty.
     */
    private List<CreditsDetails.CreditsDetailsDTO> items;

    private PointItemClickListener listener;

    private Context context;


    public MyPointAdapter(Context context, List<CreditsDetails.CreditsDetailsDTO> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_point)
        TextView tvPoint;

        @BindView(R.id.ll_right)
        LinearLayout llRight;

        @BindView(R.id.tv_label)
        TextView tvLabel;

        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(MyPointAdapter.ViewHolder holder, int position) {
        // The handler is attached only when a listener exists at bind time, so a listener set
        // later reaches a row only once that row is rebound.
        if (null != listener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when tapped, not captured at bind, so it follows moves.
                    // It is RecyclerView.NO_POSITION (-1) for a row already removed from the data.
                    int pos = holder.getAdapterPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }

        CreditsDetails.CreditsDetailsDTO infoDTO = items.get(position);

        // The date is set before the credit check, so every row shows its own date even when the
        // credit is null.
        holder.tvDate.setText(StringUtils.null2Length0(infoDTO.getCreated_at()));

        // The icon is cleared first, so a recycled row never keeps another entry's icon when the
        // credit is null or its id matches no case.
        holder.ivIcon.setImageDrawable(null);

        // Without a credit object only the date is set and the icon is cleared. Label and points
        // keep whatever the recycled holder last showed.
        if(null != infoDTO.getCredit()){
            holder.tvLabel.setText(StringUtils.null2Length0(infoDTO.getCredit().getCredit_name()));
            // The value is read from the entry itself, not from its credit object, but it is
            // written only when the credit exists.
            holder.tvPoint.setText(StringUtils.null2Length0(infoDTO.getCredit_value()));

            // The credit id is compared as a string. Only "1" and "3" pick an icon, and any other
            // id leaves the image empty.
            String status = StringUtils.null2Length0(infoDTO.getCredit().getId());

            switch (status){
                case "1":

                    holder.ivIcon.setImageResource(R.mipmap.hjddzj);
                    break;
                case "3":

                    holder.ivIcon.setImageResource(R.mipmap.ddddzj);
                    break;
            }
        }

    }

    @Override
    public MyPointAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row, and parent is passed only
        // for layout params.
        View view = inflater.inflate(R.layout.my_point_item, parent, false);
        return new ViewHolder(view);
    }


    public interface PointItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(PointItemClickListener listener) {
        this.listener = listener;
    }

}
