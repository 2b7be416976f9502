/*
 * Binds the three child views of a day-cell holder from its item view and returns an unbinder that
 * later clears them. bind looks up each view by resource id, casts it to the field's widget type
 * and assigns it. The unbinder keeps the holder until unbind, which nulls the same three fields
 * and then drops the holder, so a second unbind throws.
 */
package com.galvelio.place.money.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierDayAdapter$CalendarViewHolder$$ViewBinder<T extends CashierDayAdapter.CalendarViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        CalendarViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // The description string only names the field in the error raised when the view is missing
        // or has the wrong type.
        target.tvDesc = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvMonth = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'"), R.id.tv_month, "field 'tvMonth'");
        target.llMonth = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_month, "field 'llMonth'"), R.id.ll_month, "field 'llMonth'");
        return unbinder;
    }

    protected CalendarViewHolderUnbinder<T> createUnbinder(T target) {
        return new CalendarViewHolderUnbinder<>(target);
    }

    protected static class CalendarViewHolderUnbinder<T extends CashierDayAdapter.CalendarViewHolder> implements Unbinder {
        private T target;

        protected CalendarViewHolderUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            // Dropping the holder after releasing its views is what makes a repeated unbind reach
            // the exception above.
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.tvDesc = null;
            target.tvMonth = null;
            target.llMonth = null;
        }
    }
}
