/*
 * Connects LoginActivity's layout to its fields and click handlers. bind looks up each required
 * view by id, casts it into the matching activity field, and wraps the five clickable views in
 * debouncing listeners that call the activity's handler methods. Those clickable views are kept in
 * a LoginUnbinder, whose single-use unbind later detaches the listeners and nulls the activity's
 * view fields.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * Protected factory so a subclass binder can supply its own unbinder type. bind calls it first,
   * so each clickable view found afterwards can be recorded on it.
   */
  protected LoginUnbinder<T> createUnbinder(T target) {
    return new LoginUnbinder<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginUnbinder<T> unbinder = createUnbinder(target);
    // One lookup serves both the field and the click target. findRequiredView fails with this
    // description text when the id is absent, so the layout must contain every id used in bind.
    View view = finder.findRequiredView(source, R.id.tv_checknum, "field 'tvCheckNum' and method 'getCheckNum'");
    target.tvCheckNum = finder.castView(view, R.id.tv_checknum, "field 'tvCheckNum'");
    unbinder.checkNumView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the clicked
    // view to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCheckNum(p0);
      }
    });
    target.etTel = finder.castView(finder.findRequiredView(source, R.id.et_tel, "field 'etTel'"), R.id.et_tel, "field 'etTel'");
    target.etCheckNum = finder.castView(finder.findRequiredView(source, R.id.et_check_num, "field 'etCheckNum'"), R.id.et_check_num, "field 'etCheckNum'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'login'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.ivAgree = finder.castView(finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree'"), R.id.iv_agree, "field 'ivAgree'");
    // These three views carry only click handlers, so they are stored on the unbinder but assigned
    // to no activity field.
    view = finder.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onPrivacyClicked'");
    unbinder.privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onUserClicked'");
    unbinder.userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agree, "method 'onAgreeClicked'");
    unbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClicked();
      }
    });
    return unbinder;
  }

  protected static class LoginUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so clearViews can detach the listener. bind sets it, so clearViews must not run
     * before bind.
     */
    View checkNumView;

    View loginView;

    View privacyView;

    View userAgreementView;

    View agreeView;

    protected LoginUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the four fields bind assigned and detaches listeners from the five recorded views,
     * leaving the activity with no view references from this binding.
     */
    protected void clearViews(T target) {
      checkNumView.setOnClickListener(null);
      target.tvCheckNum = null;
      target.etTel = null;
      target.etCheckNum = null;
      loginView.setOnClickListener(null);
      target.btnLogin = null;
      target.ivAgree = null;
      privacyView.setOnClickListener(null);
      userAgreementView.setOnClickListener(null);
      agreeView.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }
  }
}
