/*
 * Declares the chainable setters for a ProfileItemEpoxyModel_: the id overloads, the four listener
 * hooks, layout, span size, and the row's own values. Each setter returns the builder, so calls
 * can be chained in any order. ProfileItemEpoxyModel_ implements every method here.
 */
package my.bfm.app.ui.shared.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * This annotation marks the interface as an Epoxy build scope for Kotlin builder blocks.
 */
@EpoxyBuildScope
public interface ProfileItemEpoxyModelBuilder {
  ProfileItemEpoxyModelBuilder id(long key1, long key2);

  ProfileItemEpoxyModelBuilder id(CharSequence key, long key2);

  ProfileItemEpoxyModelBuilder id(Number... key1);

  ProfileItemEpoxyModelBuilder id(long key);

  ProfileItemEpoxyModelBuilder id(CharSequence key);

  ProfileItemEpoxyModelBuilder id(CharSequence key1, CharSequence... key2s);

  ProfileItemEpoxyModelBuilder onBind(
      OnModelBoundListener<ProfileItemEpoxyModel_, ViewBindingHolder> listener);

  ProfileItemEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<ProfileItemEpoxyModel_, ViewBindingHolder> listener);

  ProfileItemEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileItemEpoxyModel_, ViewBindingHolder> listener);

  ProfileItemEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileItemEpoxyModel_, ViewBindingHolder> listener);

  ProfileItemEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  ProfileItemEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ProfileItemEpoxyModelBuilder isEditable(boolean isEditable);

  ProfileItemEpoxyModelBuilder labelTextResourceId(@Nullable Integer labelTextResourceId);

  ProfileItemEpoxyModelBuilder valueText(String valueText);

  ProfileItemEpoxyModelBuilder valueFallbackResourceId(
      @Nullable Integer valueFallbackResourceId);

  /**
   * Takes a no-argument Kotlin callback. Null is allowed and clears it.
   */
  ProfileItemEpoxyModelBuilder listener(@Nullable Function0<Unit> listener);
}
