/*
 * Shows a photo review list in a RecyclerView built from header rows and item rows mixed in one
 * flat list. Each entity's getViewType picks the row kind: 0 inflates a HeadViewHolder and any
 * other value an ItemViewHolder. A header with child size -1 asks the VerificationActionListener
 * to expand it; otherwise, tapping the header flips the view status of the childSize entries that
 * follow it and rebinds them, and setItemExpanded collapses or shows each item row from that
 * status. Item taps and appeal taps go to the listener with the bound position. Item rows get
 * their status text, icon, colour, score and appeal button from the entity's status code, 1 to 4.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvelio.place.money.R;
import com.galvelio.place.money.model.VerificationEntity;
import com.galvelio.place.money.util.StringUtils;

import java.util.List;

/**
 * 拍照审核列表
 */
public class VerificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VerificationEntity> items;
    private Context context;
    private LayoutInflater layoutInflater;
    private int pendingIndex;
    /**
     * Header, item and appeal taps all go to this listener, so it must be set before the user can
     * tap a row.
     */
    private VerificationActionListener actionListener;

    public VerificationAdapter(Context context, List<VerificationEntity> items) {
        this.items = items;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    public void setActionListener(VerificationActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Hides a row by setting it GONE and shrinking its container to 0 by 0, or shows it at full
     * parent width and wrapped height. Setting the params back is what applies the new size. Both
     * branches set every value, so a recycled holder keeps no size from its previous row.
     */
    public void setItemExpanded(RelativeLayout rlItem,boolean viewStatus) {
        ViewGroup.LayoutParams lp = rlItem.getLayoutParams();
        if (viewStatus) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlItem.setVisibility(View.VISIBLE);
        } else {
            rlItem.setVisibility(View.GONE);
            // With zero size, a collapsed row takes no space in the list instead of only being
            // invisible.
            lp.height = 0;
            lp.width  = 0;
        }
        rlItem.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The list decides the row kinds: view type 0 means a header and anything else an item
        // row, matching onCreateViewHolder.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            final HeadViewHolder headHolder = (HeadViewHolder) holder;
            headHolder.bind(items.get(position));

            headHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VerificationEntity headEntity = items.get(position);
                    // A child size of -1 marks a header whose children are not yet in the list, so
                    // the listener is asked to handle the expansion.
                    if (headEntity.getChildSize() == -1) {
                        //点击了展开
                        actionListener.onExpandClick(headHolder.itemView, position);
                    } else {
                        // Children are taken to be the childSize entries right after the header;
                        // for example, a header at 3 with childSize 2 toggles entries 4 and 5 and
                        // rebinds only those two rows.
                        for (int i = 1; i <= headEntity.getChildSize(); i++) {
                            VerificationEntity entity = items.get(position + i);
                            //跟随展开关闭
                            entity.setViewStatus(!entity.isViewStatus());
                            // Rebinding runs onBindViewHolder, which applies the new status
                            // through setItemExpanded.
                            notifyItemChanged(position + i);
                        }
                    }
                }
            });
        } else {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.bind(context, items.get(position));
            // Applied on every bind, so a recycled holder takes this entity's expanded state
            // rather than the previous row's.
            setItemExpanded(itemHolder.rlItem,items.get(position).isViewStatus());

            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time, not the adapter position at click
                    // time.
                    actionListener.onItemClick(itemHolder.itemView, position);
                }
            });
            // The appeal view has its own handler, so its taps go to onAppealClick instead of
            // onItemClick.
            itemHolder.tvAppeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    actionListener.onAppealClick(itemHolder.tvAppeal, position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the header layout and every other type gets the item layout; the switch
        // below picks the matching holder, so the two choices must stay in step.
        View view = layoutInflater.inflate((viewType == 0 ? R.layout.item_verification_head : R.layout.home_take_photo_item), parent, false);
        switch (viewType) {
            case 0:
                return new HeadViewHolder(view);
            default:
                return new ItemViewHolder(view);
        }
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_integral)
        TextView tvIntgral;
        @BindView(R.id.view_line)
        View line;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(VerificationEntity entity) {
            tvDesc.setText(entity.getDesc());
            // The points text gets a "+" prefix, and the view is hidden when the value is empty,
            // so a header without points never shows a lone "+".
            tvIntgral.setText("+" + entity.getIntegral());
            tvIntgral.setVisibility((StringUtils.isEmpty(entity.getIntegral())) ? View.GONE : View.VISIBLE);

        }

    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Label and date pass through null2Length0; the status code then sets the text, icon and
         * colour and decides which of score and appeal are visible.
         */
        void bind(Context context, VerificationEntity entity) {
            tvLabel.setText(StringUtils.null2Length0(entity.getDesc()));
            tvDate.setText(StringUtils.null2Length0(entity.getCreateAt()));
            // A status outside 1 to 4 leaves the text, icon and visibility from whatever row this
            // holder showed last.
            switch (entity.getStatus()) {
                case 1:
                    tvStatus.setText("正在审验");

                    Drawable drawable = context.getDrawable(R.mipmap.home_take_photo_status_wait);
                    // setCompoundDrawables draws nothing sensible without bounds, so the
                    // drawable's minimum size is used as its drawn size; each case below does the
                    // same.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvStatus.setCompoundDrawables(drawable, null, null, null);

                    // Status 4 uses the same colour as this "under review" state.
                    tvStatus.setTextColor(Color.parseColor("#3065EE"));

                    tvScore.setVisibility(View.GONE);
                    tvAppeal.setVisibility(View.GONE);
                    break;
                case 2:
                    tvStatus.setText("不合格");

                    Drawable faileDrawable = context.getDrawable(R.mipmap.home_take_photo_status_fail);
                    faileDrawable.setBounds(0, 0, faileDrawable.getMinimumWidth(), faileDrawable.getMinimumHeight());
                    tvStatus.setCompoundDrawables(faileDrawable, null, null, null);
                    tvStatus.setTextColor(Color.parseColor("#E81919"));

                    tvScore.setVisibility(View.GONE);
                    // A failed photo shows the appeal button only when the entity allows an
                    // appeal.
                    tvAppeal.setVisibility((entity.isShowAppeal()) ? View.VISIBLE : View.GONE);
                    break;
                case 3:
                    tvStatus.setText("合格");

                    Drawable successDrawable = context.getDrawable(R.mipmap.home_take_photo_status_success);
                    successDrawable.setBounds(0, 0, successDrawable.getMinimumWidth(), successDrawable.getMinimumHeight());
                    tvStatus.setCompoundDrawables(successDrawable, null, null, null);

                    tvStatus.setTextColor(Color.parseColor("#009B71"));

                    // A passed photo shows the points earned, with an empty value shown as 0; for
                    // example, an integral of 5 gives "+5 积分".
                    tvScore.setText(String.format("+%s 积分", StringUtils.isEmpty(entity.getIntegral()) ? "0" : entity.getIntegral()));
                    tvScore.setVisibility(View.VISIBLE);
                    tvAppeal.setVisibility(View.GONE);
                    break;
                case 4:
                    tvStatus.setText("申诉中");

                    Drawable appealDrawable = context.getDrawable(R.mipmap.home_take_photo_status_complaint);
                    appealDrawable.setBounds(0, 0, appealDrawable.getMinimumWidth(), appealDrawable.getMinimumHeight());
                    tvStatus.setCompoundDrawables(appealDrawable, null, null, null);


                    tvStatus.setTextColor(Color.parseColor("#3065EE"));

                    tvScore.setVisibility(View.GONE);
                    tvAppeal.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Receives the three kinds of tap from the list, each with the position the row had when it
     * was bound.
     */
    public interface VerificationActionListener {
        /**
         * 点击了item
         */
        void onItemClick(View view, int pos);


        /**
         * Called for a tap on the appeal button, which only a failed item row whose entity allows
         * an appeal shows.
         */
        void onAppealClick(View view, int pos);

        //展开
        void onExpandClick(View view, int pos);
    }


}
