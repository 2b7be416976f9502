/*
 * Binds the four view fields of a CashierWeekAdapter.CalendarViewHolder to views found by id in
 * the given source, and returns an Unbinder that later clears them. bind creates the unbinder
 * first, then fills each field with findRequiredView followed by castView, so a missing id or a
 * view of the wrong type fails during binding rather than at first use. The unbinder keeps a
 * reference to the holder until its single allowed unbind call.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierWeekAdapter$CalendarViewHolder$$ViewBinder<T extends CashierWeekAdapter.CalendarViewHolder> implements ViewBinder<T> {
    
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        CalendarViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the target field, so a failed lookup reports which field
        // could not be bound.
        view = finder.findRequiredView(source, R.id.tv_week_of_year, "field 'tvWeekOfYear'");
        target.tvWeekOfYear = finder.castView(view, R.id.tv_week_of_year, "field 'tvWeekOfYear'");
        view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
        target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.ll_month, "field 'llMonth'");
        target.llMonth = finder.castView(view, R.id.ll_month, "field 'llMonth'");
        return unbinder;
    }

    /**
     * Subclasses can override this to supply an unbinder that clears additional fields.
     */
    protected CalendarViewHolderUnbinder<T> createUnbinder(T target) {
        return new CalendarViewHolderUnbinder<T>(target);
    }

    protected static class CalendarViewHolderUnbinder<T extends CashierWeekAdapter.CalendarViewHolder> implements Unbinder {
        private T target;

        protected CalendarViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Resets exactly the four fields that bind filled, so the holder stops referencing those
         * views.
         */
        protected void clearFields(T target) {
            target.tvWeekOfYear = null;
            target.tvWeek = null;
            target.tvDesc = null;
            target.llMonth = null;
        }

        @Override
        public final void unbind() {
            // After the first call target is null, so a second call throws and each unbinder can
            // be unbound only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }
    }
}
