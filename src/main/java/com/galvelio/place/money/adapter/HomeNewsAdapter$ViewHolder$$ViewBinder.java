/*
 * Attaches each view field of a HomeNewsAdapter.ViewHolder to the view with the matching id inside
 * source, and returns an unbinder that later sets those same fields back to null. For every field,
 * bind looks the id up with findRequiredView, casts the result to the field's type with castView,
 * and assigns it. The quoted field name passed with each call is the text used in the error raised
 * when a view is absent or has the wrong type. The unbinder keeps the holder until unbind runs
 * once, and a second call throws. The fields set in bind and those cleared in clearFields must
 * stay the same set whenever a field is added or removed.
 */
package com.galvelio.place.money.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galvelio.place.money.R;

public class HomeNewsAdapter$ViewHolder$$ViewBinder<T extends HomeNewsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Fields are set block by block: first the type1 RelativeLayout with its image and three texts,
   * then the type2 LinearLayout with a title, three images and two texts, then the type3 block.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NewsViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.ivInfoType1 = finder.castView(finder.findRequiredView(source, R.id.iv_info_type1, "field 'ivInfoType1'"), R.id.iv_info_type1, "field 'ivInfoType1'");
    target.tvTitleType1 = finder.castView(finder.findRequiredView(source, R.id.tv_title_type1, "field 'tvTitleType1'"), R.id.tv_title_type1, "field 'tvTitleType1'");
    target.tvSourceType1 = finder.castView(finder.findRequiredView(source, R.id.tv_source_type1, "field 'tvSourceType1'"), R.id.tv_source_type1, "field 'tvSourceType1'");
    target.tvLikeType1 = finder.castView(finder.findRequiredView(source, R.id.tv_like_type1, "field 'tvLikeType1'"), R.id.tv_like_type1, "field 'tvLikeType1'");
    target.type1 = finder.castView(finder.findRequiredView(source, R.id.type1, "field 'type1'"), R.id.type1, "field 'type1'");
    target.tvTitleType2 = finder.castView(finder.findRequiredView(source, R.id.tv_title_type2, "field 'tvTitleType2'"), R.id.tv_title_type2, "field 'tvTitleType2'");
    target.ivInfo1Type2 = finder.castView(finder.findRequiredView(source, R.id.iv_info1_type2, "field 'ivInfo1Type2'"), R.id.iv_info1_type2, "field 'ivInfo1Type2'");
    target.ivInfo2Type2 = finder.castView(finder.findRequiredView(source, R.id.iv_info2_type2, "field 'ivInfo2Type2'"), R.id.iv_info2_type2, "field 'ivInfo2Type2'");
    target.ivInfo3Type2 = finder.castView(finder.findRequiredView(source, R.id.iv_info3_type2, "field 'ivInfo3Type2'"), R.id.iv_info3_type2, "field 'ivInfo3Type2'");
    target.tvSourceType2 = finder.castView(finder.findRequiredView(source, R.id.tv_source_type2, "field 'tvSourceType2'"), R.id.tv_source_type2, "field 'tvSourceType2'");
    target.tvLikeType2 = finder.castView(finder.findRequiredView(source, R.id.tv_like_type2, "field 'tvLikeType2'"), R.id.tv_like_type2, "field 'tvLikeType2'");
    target.type2 = finder.castView(finder.findRequiredView(source, R.id.type2, "field 'type2'"), R.id.type2, "field 'type2'");
    target.tvTitleType3 = finder.castView(finder.findRequiredView(source, R.id.tv_title_type3, "field 'tvTitleType3'"), R.id.tv_title_type3, "field 'tvTitleType3'");
    target.ivInfoType3 = finder.castView(finder.findRequiredView(source, R.id.iv_info_type3, "field 'ivInfoType3'"), R.id.iv_info_type3, "field 'ivInfoType3'");
    target.tvSourceType3 = finder.castView(finder.findRequiredView(source, R.id.tv_source_type3, "field 'tvSourceType3'"), R.id.tv_source_type3, "field 'tvSourceType3'");
    target.tvLikeType3 = finder.castView(finder.findRequiredView(source, R.id.tv_like_type3, "field 'tvLikeType3'"), R.id.tv_like_type3, "field 'tvLikeType3'");
    target.type3 = finder.castView(finder.findRequiredView(source, R.id.type3, "field 'type3'"), R.id.type3, "field 'type3'");
    return unbinder;
  }

  /**
   * bind always returns whatever this creates, so a subclass can override it to supply a different
   * unbinder for the same holder.
   */
  protected NewsViewHolderUnbinder<T> createUnbinder(T target) {
    return new NewsViewHolderUnbinder<T>(target);
  }

  /**
   * Holds on to the bound holder so that unbind can null its view fields exactly once.
   */
  protected static class NewsViewHolderUnbinder<T extends HomeNewsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected NewsViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target means unbind already ran. Setting it to null after clearing both marks that
     * state and drops the reference to the holder. Being final, this check can't be skipped by a
     * subclass.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must mirror bind exactly: all 17 fields assigned there are nulled here, in the same order.
     */
    protected void clearFields(T target) {
      target.ivInfoType1 = null;
      target.tvTitleType1 = null;
      target.tvSourceType1 = null;
      target.tvLikeType1 = null;
      target.type1 = null;
      target.tvTitleType2 = null;
      target.ivInfo1Type2 = null;
      target.ivInfo2Type2 = null;
      target.ivInfo3Type2 = null;
      target.tvSourceType2 = null;
      target.tvLikeType2 = null;
      target.type2 = null;
      target.tvTitleType3 = null;
      target.ivInfoType3 = null;
      target.tvSourceType3 = null;
      target.tvLikeType3 = null;
      target.type3 = null;
    }
  }
}
