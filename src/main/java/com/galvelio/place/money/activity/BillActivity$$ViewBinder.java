/*
 * ButterKnife-style binder for BillActivity. bind looks up the title, top bar, list and refresh
 * views by id and casts them into the target's fields. It also attaches a debounced click listener
 * on rl_back that calls onViewClicked. It returns a ViewUnbinder that remembers the back view, so
 * unbind can null those fields and detach the listener.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;

public class BillActivity$$ViewBinder<T extends BillActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from the layout; the description string names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refreshView, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        // The back view is kept so releaseViews can remove its click listener later.
        unbinder.backView = view;
        // The debouncing listener drops rapid repeat taps, so finish is not triggered several
        // times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder that releases extra views.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends BillActivity> implements Unbinder {
        private T target;
        View backView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after releasing, so a second unbind call throws instead of
            // releasing twice.
            if(target != null) {
                this.releaseViews(target);
                this.target = null;
            } else {
                throw new IllegalStateException("Bindings already cleared.");
            }
        }

        protected void releaseViews(T target) {
            target.tvTitle = null;
            target.rlTop = null;
            target.recyclerview = null;
            target.refreshView = null;

            // Detaching the listener drops the anonymous listener's reference to the activity.
            backView.setOnClickListener(null);
        }
    }
}
