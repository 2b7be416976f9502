/*
 * ButterKnife-style binder for BindQrActivity. bind looks up the warning text and top bar by id
 * into the target's fields. It then puts a debounced click listener on rl_back that calls
 * onViewClicked. It returns a ViewUnbinder that keeps the back view, so unbind can null the fields
 * and detach that listener.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class BindQrActivity$$ViewBinder<T extends BindQrActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is missing from the layout; the description names the
        // field in the error.
        view = finder.findRequiredView(source, R.id.tv_warning, "field 'tvWarning'");
        target.tvWarning = finder.castView(view, R.id.tv_warning, "field 'tvWarning'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        // Kept so releaseViews can clear the click listener it is about to receive.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends BindQrActivity> implements Unbinder {
        private T target;
        View backView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Nulling the target after releasing makes a second unbind throw IllegalStateException
            // instead of clearing twice.
            if(target != null) {
                this.releaseViews(target);
                this.target = null;
            } else {
                throw new IllegalStateException("Bindings already cleared.");
            }
        }

        protected void releaseViews(T target) {
            target.tvWarning = null;
            target.rlTop = null;

            // Removing the listener drops the anonymous listener's hold on the activity.
            backView.setOnClickListener(null);
        }
    }
}
