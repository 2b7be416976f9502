/*
 * Attaches the tv_desc, tv_integral and view_line views of a VerificationAdapter.HeadViewHolder to
 * tvDesc, tvIntgral and line. It returns an Unbinder that clears all three fields. The unbinder
 * holds the holder until unbind runs once, and a second call throws.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class VerificationAdapter$HeadViewHolder$$ViewBinder<T extends VerificationAdapter.HeadViewHolder> implements ViewBinder<T> {

    /**
     * Protected hook for a subclass that needs another unbinder.
     */
    protected VerificationAdapter$HeadViewHolder$$ViewBinder.HeadViewHolderUnbinder<T> createUnbinder(T holder) {
        return new VerificationAdapter$HeadViewHolder$$ViewBinder.HeadViewHolderUnbinder(holder);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        VerificationAdapter$HeadViewHolder$$ViewBinder.HeadViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvDesc = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvIntgral = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntgral'"), R.id.tv_integral, "field 'tvIntgral'");
        // line is kept as a plain View, so no cast through the Finder is needed.
        target.line = (View)finder.findRequiredView(source, R.id.view_line, "field 'line'");
        return unbinder;
    }


    protected static class HeadViewHolderUnbinder<T extends VerificationAdapter.HeadViewHolder> implements Unbinder {
        private T holder;

        protected HeadViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        /**
         * Clears exactly the three fields that bind assigned.
         */
        protected void unbindViews(T holder) {
            holder.tvDesc = null;
            holder.tvIntgral = null;
            holder.line = null;
        }

        @Override
        public final void unbind() {
            // holder is nulled after the first unbind, which is how a repeated call is detected.
            if(this.holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.holder);
                this.holder = null;
            }
        }
    }

}
