/*
 * Binds a CashierWeekAdapter.TitleViewHolder's title text view and divider view by id, and returns
 * an unbinder that nulls both fields once. The pattern matches the calendar holder's binder:
 * create the unbinder, look up each required view, assign, return.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierWeekAdapter$TitleViewHolder$$ViewBinder<T extends CashierWeekAdapter.TitleViewHolder> implements ViewBinder<T> {
    
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        TitleViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The tvTitle field is looked up with the tv_cal_title id, so the field name and the id
        // differ.
        view = finder.findRequiredView(source, R.id.tv_cal_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_cal_title, "field 'tvTitle'");
        // The line field is declared as a plain View, so the found view is assigned directly
        // without castView.
        view = finder.findRequiredView(source, R.id.view_line, "field 'line'");
        target.line = view;
        return unbinder;
    }

    protected TitleViewHolderUnbinder<T> createUnbinder(T target) {
        return new TitleViewHolderUnbinder<T>(target);
    }

    protected static class TitleViewHolderUnbinder<T extends CashierWeekAdapter.TitleViewHolder> implements Unbinder {
        private T target;

        protected TitleViewHolderUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.tvTitle = null;
            target.line = null;
        }

        @Override
        public final void unbind() {
            // Clearing happens before target is dropped; a repeated call throws instead of
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }
    }
}
