/*
 * Binds AddBankCardActivity's views and click handlers by resource id and undoes them later. bind
 * looks up six required views into the activity's fields and wires three buttons to its back,
 * onViewClicked and add methods through debounced listeners. It returns an unbinder that holds the
 * three button views, so unbind can detach their listeners and null the fields. An unbinder can be
 * used once only.
 */
package com.galvelio.place.money.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ViewBinder<T> {
  protected AddBankCardUnbinder<T> createUnbinder(T target) {
    return new AddBankCardUnbinder<T>(target);
  }

  /**
   * findRequiredView fails with the given description if an id is missing from source, so every id
   * here must exist in the layout. castView converts the found view to the field's declared type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    AddBankCardUnbinder<T> unbinder = createUnbinder(target);
    target.ivBankcardFront = finder.castView(finder.<View>findRequiredView(source, R.id.iv_bankcard_front, "field 'ivBankcardFront'"), R.id.iv_bankcard_front, "field 'ivBankcardFront'");
    target.rlOcr = finder.castView(finder.<View>findRequiredView(source, R.id.rl_ocr, "field 'rlOcr'"), R.id.rl_ocr, "field 'rlOcr'");
    target.etBankcardNum = finder.castView(finder.<View>findRequiredView(source, R.id.et_bankcard_num, "field 'etBankcardNum'"), R.id.et_bankcard_num, "field 'etBankcardNum'");
    target.etBankcardTel = finder.castView(finder.<View>findRequiredView(source, R.id.et_bankcard_tel, "field 'etBankcardTel'"), R.id.et_bankcard_tel, "field 'etBankcardTel'");
    target.llInput = finder.castView(finder.<View>findRequiredView(source, R.id.ll_input, "field 'llInput'"), R.id.ll_input, "field 'llInput'");
    target.rlTop = finder.castView(finder.<View>findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    // Button views are kept on the unbinder rather than on the activity, so unbindFields can still
    // reach them to remove their listeners.
    unbinder.backButton = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not run back twice.
    unbinder.backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    unbinder.startCheckButton = finder.findRequiredView(source, R.id.tv_start_check, "method 'onViewClicked'");
    unbinder.startCheckButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    unbinder.addButton = finder.findRequiredView(source, R.id.tv_add, "method 'add'");
    unbinder.addButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Of the three handlers, only add receives the clicked view.
        target.add(p0);
      }
    });
    return unbinder;
  }

  protected static class AddBankCardUnbinder<T extends AddBankCardActivity> implements Unbinder {
    private T target;

    View backButton;

    View startCheckButton;

    View addButton;

    protected AddBankCardUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the activity's view fields and removes the button listeners. The button views
     * themselves stay referenced by the unbinder.
     */
    protected void unbindFields(T target) {
      target.ivBankcardFront = null;
      target.rlOcr = null;
      target.etBankcardNum = null;
      target.etBankcardTel = null;
      target.llInput = null;
      target.rlTop = null;
      backButton.setOnClickListener(null);
      startCheckButton.setOnClickListener(null);
      addButton.setOnClickListener(null);
    }

    /**
     * The first call clears target, so a second call finds it null and throws
     * IllegalStateException instead of unbinding twice.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }
  }
}
