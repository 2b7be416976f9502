/*
 * Connects a SpecificationsListAdapter.ViewHolder's tvName and rlBg fields to the views with ids
 * tv_name and rl_bg found in a given source. It returns an Unbinder that later clears those two
 * fields. bind creates the unbinder first, then looks up each required view through the Finder and
 * casts it to its field type. Each binding may be released only once.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class SpecificationsListAdapter$ViewHolder$$ViewBinder<T extends SpecificationsListAdapter.ViewHolder> implements ViewBinder<T> {

    /**
     * Protected so that a subclass can supply its own unbinder type.
     */
    protected SpecificationsListAdapter$ViewHolder$$ViewBinder.SpecificationsViewHolderUnbinder<T> createUnbinder(T holder) {
        return new SpecificationsViewHolderUnbinder(holder);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SpecificationsViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails when the id is absent, and the text names the field in that
        // error.
        target.tvName = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.rlBg = (RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'"), R.id.rl_bg, "field 'rlBg'");
        return unbinder;
    }


    protected static class SpecificationsViewHolderUnbinder<T extends SpecificationsListAdapter.ViewHolder> implements Unbinder {
        private T holder;

        protected SpecificationsViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        protected void unbindViews(T holder) {
            holder.tvName = null;
            holder.rlBg = null;
        }

        @Override
        public final void unbind() {
            // A second unbind finds holder already null and throws.
            if(this.holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.holder);
                this.holder = null;
            }
        }
    }

}
