/*
 * Fills a title holder's text view and divider from its item view and returns an unbinder that
 * nulls both fields once. The unbinder is created before the lookups, so the returned object
 * already refers to the holder whose fields bind assigns. A second unbind throws
 * IllegalStateException because the first call drops the holder.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class CashierDayAdapter$TitleViewHolder$$ViewBinder<T extends CashierDayAdapter.TitleViewHolder> implements ViewBinder<T> {

    protected static class TitleViewHolderUnbinder<T extends CashierDayAdapter.TitleViewHolder> implements Unbinder {
        private T target;

        protected TitleViewHolderUnbinder(T target) {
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
            target.tvTitle = null;
            target.line = null;
        }
    }

    public Unbinder bind(Finder finder, final T target, Object source) {
        TitleViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cal_title, "field 'tvTitle'"), R.id.tv_cal_title, "field 'tvTitle'");
        // The divider is only needed as a plain View, so, unlike the title text, it is not cast.
        target.line = (View) finder.findRequiredView(source, R.id.view_line, "field 'line'");
        return unbinder;
    }

    protected TitleViewHolderUnbinder<T> createUnbinder(T target) {
        return new TitleViewHolderUnbinder<>(target);
    }
}
