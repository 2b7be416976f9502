/*
 * Attaches the eight views of a VerificationAdapter.ItemViewHolder row to their fields: icon,
 * status, appeal, score, right-side container, label, date and the rl_item container. It returns
 * an Unbinder that sets every one of them back to null. Lookups go through the Finder one at a
 * time in the order shown, and a missing id stops binding at that view with an error naming the
 * field. The unbinder keeps the holder only until its single permitted unbind call.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class VerificationAdapter$ItemViewHolder$$ViewBinder<T extends VerificationAdapter.ItemViewHolder> implements ViewBinder<T> {

    /**
     * Protected so that a subclass can substitute its own unbinder.
     */
    protected VerificationAdapter$ItemViewHolder$$ViewBinder.ItemViewHolderUnbinder<T> createUnbinder(T holder) {
        return new VerificationAdapter$ItemViewHolder$$ViewBinder.ItemViewHolderUnbinder(holder);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup, so it already holds the target if a later lookup
        // fails.
        VerificationAdapter$ItemViewHolder$$ViewBinder.ItemViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        target.ivIcon = (ImageView)finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvStatus = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.tvAppeal = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_appeal, "field 'tvAppeal'"), R.id.tv_appeal, "field 'tvAppeal'");
        target.tvScore = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
        target.llRight = (LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_right, "field 'llRight'"), R.id.ll_right, "field 'llRight'");
        target.tvLabel = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
        target.tvDate = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        // rlItem is the container that VerificationAdapter collapses or expands for each row.
        target.rlItem = (RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
        return unbinder;
    }


    protected static class ItemViewHolderUnbinder<T extends VerificationAdapter.ItemViewHolder> implements Unbinder {
        private T holder;

        protected ItemViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        /**
         * This list must match the fields assigned in bind, or a cleared holder would keep a view.
         */
        protected void unbindViews(T holder) {
            holder.ivIcon = null;
            holder.tvStatus = null;
            holder.tvAppeal = null;
            holder.tvScore = null;
            holder.llRight = null;
            holder.tvLabel = null;
            holder.tvDate = null;
            holder.rlItem = null;
        }

        @Override
        public final void unbind() {
            // A null holder means unbind has already run, so a repeat call throws.
            if(this.holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.holder);
                this.holder = null;
            }
        }
    }

}
