/*
 * Binds the order-list fragment's two views into its fields and returns an unbinder that clears
 * them again. bind finds each required view by id under the source root, casts it to the field's
 * type and assigns it. The returned FragmentUnbinder keeps the target so that unbind can null both
 * fields once. A second unbind call throws.
 */
package com.galvelio.place.money.fragment.orderlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ViewBinder<T> {
    /** Creates a new unbinder instance. */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so it holds the target; it is returned only after both
        // views have been found and assigned.
        FragmentUnbinder<T> unbinder = createUnbinder(target);

        Object view;
        // The quoted field name is what the finder reports if the view is missing or has the wrong
        // type.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView((View) view, R.id.recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
        target.refreshView = finder.castView((View) view, R.id.refreshView, "field 'refreshView'");

        return unbinder;
    }

    /** Simple unbinder that resets all view fields on the target to {@code null}. */
    protected static class FragmentUnbinder<T extends AllOrderFragment> implements Unbinder {
        /**
         * Reset to null by unbind, which marks the bindings as cleared.
         */
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.recyclerView = null;
            target.refreshView = null;
        }

        @Override public final void unbind() {
            T target = this.target;
            // A repeated unbind finds target already nulled and fails here instead of clearing the
            // fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);
            this.target = null;
        }
    }
}
