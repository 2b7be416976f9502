/*
 * Attaches the tv_title view of a StoreSelectAdapter.ViewHolder to its tvTitle field and returns
 * an Unbinder that sets that field back to null. The unbinder is created before the lookup and
 * keeps the holder until unbind runs. A second call to unbind throws.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class StoreSelectAdapter$ViewHolder$$ViewBinder<T extends StoreSelectAdapter.ViewHolder> implements ViewBinder<T> {

    /**
     * Protected so that a subclass can return a different unbinder.
     */
    protected StoreSelectAdapter$ViewHolder$$ViewBinder.StoreSelectViewHolderUnbinder<T> createUnbinder(T holder) {
        return new StoreSelectAdapter$ViewHolder$$ViewBinder.StoreSelectViewHolderUnbinder(holder);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        StoreSelectAdapter$ViewHolder$$ViewBinder.StoreSelectViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        // The field name in the text is what the Finder reports when tv_title is missing or has
        // another type.
        target.tvTitle = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        return unbinder;
    }


    protected static class StoreSelectViewHolderUnbinder<T extends StoreSelectAdapter.ViewHolder> implements Unbinder {
        private T holder;

        protected StoreSelectViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        protected void unbindViews(T holder) {
            holder.tvTitle = null;
        }

        @Override
        public final void unbind() {
            // A null holder marks a binding that has already been released.
            if(this.holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.holder);
                this.holder = null;
            }
        }
    }

}
