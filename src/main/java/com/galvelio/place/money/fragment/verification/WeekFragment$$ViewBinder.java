/*
 * Connects WeekFragment's two view fields to views found by id in a source and clears them again.
 * bind creates the unbinder first, then looks up each required view by id, casts it and assigns it
 * to the target. The returned unbinder holds the target until unbind nulls both fields.
 */
package com.galvelio.place.money.fragment.verification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;

public class WeekFragment$$ViewBinder <T extends WeekFragment> implements ViewBinder<T> {
    protected static class InnerUnbinder<T extends WeekFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbind(T target) {
            target.recyclerView = null;
            target.refreshView = null;
        }

        @Override public final void unbind() {
            // A second unbind call throws, because the first call drops the held target and there
            // is nothing left to clear.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
    }

    /**
     * Protected, so a subclass can return an unbinder whose unbind(T) also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    @Override
    public Unbinder bind (final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // The "field 'recyclerView'" text is the description Butter Knife puts in its error when
        // the required view is absent or has another type.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'"),
                R.id.recyclerview, "field 'recyclerView'");
        target.refreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView,
                "field 'refreshView'");
        return unbinder;
    }
}
