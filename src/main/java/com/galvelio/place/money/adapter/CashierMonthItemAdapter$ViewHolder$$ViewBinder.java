/*
 * Binds an entry holder's number text, description text and container layout from its item view
 * and returns an unbinder that releases them. Each view is looked up by id as a required view and
 * cast to the field's widget class before it is assigned. The unbinder holds the holder until
 * unbind, which nulls the three fields and then drops the holder, so a second call throws
 * IllegalStateException.
 */
package com.galvelio.place.money.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierMonthItemAdapter$ViewHolder$$ViewBinder<T extends CashierMonthItemAdapter.ViewHolder> implements ViewBinder<T> {

    protected static class DayViewHolderUnbinder<T extends CashierMonthItemAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected DayViewHolderUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.tvMonth = null;
            target.tvDesc = null;
            target.llMonth = null;
        }
    }

    public Unbinder bind(Finder finder, final T target, Object source) {
        DayViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.tvMonth = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'"), R.id.tv_month, "field 'tvMonth'");
        target.tvDesc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.llMonth = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_month, "field 'llMonth'"), R.id.ll_month, "field 'llMonth'");
        return unbinder;
    }

    /**
     * A protected factory, so a subclass can return its own unbinder that releases extra fields.
     */
    protected DayViewHolderUnbinder<T> createUnbinder(T target) {
        return new DayViewHolderUnbinder<>(target);
    }
}
