/*
 * Connects VerificationDetailActivity's annotated fields to views looked up from source and wires
 * the back control to the activity's onViewClicked. bind resolves each field through the Finder,
 * keeps the back view on the unbinder so its listener can be removed later, and returns that
 * unbinder to ButterKnife.bind. The unbinder holds the target until unbind, which nulls the fields
 * once and rejects any second call.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.andview.refreshview.XRefreshView;
import com.galvelio.place.money.R;

public class VerificationDetailActivity$$ViewBinder<T extends com.galvelio.place.money.activity.VerificationDetailActivity>
        implements ViewBinder<T> {
    /**
     * Factory hook so a subclass binder can supply its own ViewsUnbinder; bind calls it first, so
     * the unbinder always refers to the same target the fields are written to.
     */
    protected ViewsUnbinder<T> createUnbinder(T target) {
        return new ViewsUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewsUnbinder<T> unbinder = createUnbinder(target);

        // Each field is looked up by resource id and cast to its declared type. The quoted
        // description names the field in the error Finder raises when the id is absent from source
        // or the view has another type, so a layout that drops one of these ids fails here at bind
        // time rather than later with a null field.
        target.refreshView = ((XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'"));
        target.rlTop = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'"));
        target.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
        target.tvCreateAt = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_create_at, "field 'tvCreateAt'"), R.id.tv_create_at, "field 'tvCreateAt'"));
        target.tvShopId = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_id, "field 'tvShopId'"), R.id.tv_shop_id, "field 'tvShopId'"));
        target.tvShopName = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'"));
        target.tvAddress = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'"));
        target.tvType = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'"));
        target.gvPhoto = ((GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'"), R.id.gv_photo, "field 'gvPhoto'"));
        target.ivStatus = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'"), R.id.iv_status, "field 'ivStatus'"));
        target.tvAppeal = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_appeal, "field 'tvAppeal'"), R.id.tv_appeal, "field 'tvAppeal'"));
        target.tvAppealContent = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_appeal_content, "field 'tvAppealContent'"), R.id.tv_appeal_content, "field 'tvAppealContent'"));
        target.llAppeal = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_appeal, "field 'llAppeal'"), R.id.ll_appeal, "field 'llAppeal'"));
        target.tvAppealStatus = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_appeal_status, "field 'tvAppealStatus'"), R.id.tv_appeal_status, "field 'tvAppealStatus'"));
        target.tvAppealReplay = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_appeal_replay, "field 'tvAppealReplay'"), R.id.tv_appeal_replay, "field 'tvAppealReplay'"));
        target.tvAppealAdmin = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_appeal_admin, "field 'tvAppealAdmin'"), R.id.tv_appeal_admin, "field 'tvAppealAdmin'"));
        target.llAppealContent = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_appeal_content, "field 'llAppealContent'"), R.id.ll_appeal_content, "field 'llAppealContent'"));
        target.llAppealResult = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_appeal_result, "field 'llAppealResult'"), R.id.ll_appeal_result, "field 'llAppealResult'"));

        // The back view is stored on the unbinder because the activity has no field for it, yet
        // clearViews must reach it to detach the listener.
        unbinder.backButtonView = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops repeated clicks that land in quick succession, so a
        // double tap on back normally reaches onViewClicked once.
        unbinder.backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                ((VerificationDetailActivity) target).onViewClicked();
            }
        });

        return unbinder;
    }

    /**
     * Holds the bound target and the back view so the bindings can be undone; a null target
     * doubles as the already-unbound flag.
     */
    protected static class ViewsUnbinder<T extends VerificationDetailActivity> implements Unbinder {
        private T target;
        View backButtonView;

        protected ViewsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, and a repeat call is treated as a
            // programming error rather than ignored.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Fields are cleared before target is dropped because clearViews needs the reference;
            // nulling it afterwards is what makes a second unbind throw.
            clearViews(this.target);
            this.target = null;
        }

        /**
         * Nulls every bound view field so the activity stops referencing its views; protected so a
         * subclass unbinder can clear extra fields too.
         */
        protected void clearViews(T target) {
            ((VerificationDetailActivity) target).refreshView = null;
            ((VerificationDetailActivity) target).rlTop = null;
            ((VerificationDetailActivity) target).tvTitle = null;
            ((VerificationDetailActivity) target).tvCreateAt = null;
            ((VerificationDetailActivity) target).tvShopId = null;
            ((VerificationDetailActivity) target).tvShopName = null;
            ((VerificationDetailActivity) target).tvAddress = null;
            ((VerificationDetailActivity) target).tvType = null;
            ((VerificationDetailActivity) target).gvPhoto = null;
            ((VerificationDetailActivity) target).ivStatus = null;
            ((VerificationDetailActivity) target).tvAppeal = null;
            ((VerificationDetailActivity) target).tvAppealContent = null;
            ((VerificationDetailActivity) target).llAppeal = null;
            ((VerificationDetailActivity) target).tvAppealStatus = null;
            ((VerificationDetailActivity) target).tvAppealReplay = null;
            ((VerificationDetailActivity) target).tvAppealAdmin = null;
            ((VerificationDetailActivity) target).llAppealContent = null;
            ((VerificationDetailActivity) target).llAppealResult = null;

            // Removing the listener releases the anonymous DebouncingOnClickListener, which
            // captured target, from the back view.
            this.backButtonView.setOnClickListener(null);
        }
    }
}
