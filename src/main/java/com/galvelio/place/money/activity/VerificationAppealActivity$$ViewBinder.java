/*
 * Binds the appeal screen's comment field and its commit view with ButterKnife's Finder, routing
 * debounced taps to the activity's commit. The unbinder keeps the commit view so unbind can clear
 * the field and detach the listener. It can run only once.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class VerificationAppealActivity$$ViewBinder<T extends com.galvelio.place.money.activity.VerificationAppealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    VerificationAppealUnbinder<T> unbinder = createUnbinder(target);
    // Fails if the id is missing from source or the view is not an EditText.
    target.etAppealComment = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_appeal_comment, "field 'etAppealComment'"), R.id.et_appeal_comment, "field 'etAppealComment'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_commit, "method 'commit'");
    // Stored because unbindFields needs it to remove the listener.
    unbinder.commitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // commit takes no argument, so the clicked view p0 is dropped.
        target.commit();
      }
    });
    return unbinder;
  }

  protected VerificationAppealUnbinder<T> createUnbinder(T target) {
    return new VerificationAppealUnbinder<T>(target);
  }

  protected static class VerificationAppealUnbinder<T extends com.galvelio.place.money.activity.VerificationAppealActivity> implements Unbinder {
    private T target;

    View commitButton;

    protected VerificationAppealUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.etAppealComment = null;
      commitButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
