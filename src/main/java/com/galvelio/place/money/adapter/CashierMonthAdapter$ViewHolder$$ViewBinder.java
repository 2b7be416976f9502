/*
 * Resolves a month holder's title text and nested list from its item view and returns an unbinder
 * that clears both fields. bind creates the unbinder first, then looks up each required view by
 * id, casts it to the field's type and assigns it. unbind nulls the two fields and forgets the
 * holder, so only the first call succeeds and any later call throws IllegalStateException.
 */
package com.galvelio.place.money.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierMonthAdapter$ViewHolder$$ViewBinder<T extends CashierMonthAdapter.ViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        MonthViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.tvLabel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cal_title, "field 'tvLabel'"), R.id.tv_cal_title, "field 'tvLabel'");
        // The nested list is cast to RecyclerView, so the item layout must use that class or a
        // subclass for this id.
        target.rvCal = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_cal, "field 'rvCal'"), R.id.rv_cal, "field 'rvCal'");
        return unbinder;
    }

    protected MonthViewHolderUnbinder<T> createUnbinder(T target) {
        return new MonthViewHolderUnbinder<>(target);
    }

    protected static class MonthViewHolderUnbinder<T extends CashierMonthAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected MonthViewHolderUnbinder(T target) {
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
            target.tvLabel = null;
            target.rvCal = null;
        }
    }
}
