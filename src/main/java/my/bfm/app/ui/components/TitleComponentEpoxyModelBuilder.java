/*
 * Declares the chainable setters for a title row: its title, preferred tint, component id and
 * event listener, then the Epoxy identity, layout, span size and lifecycle callbacks. The
 * callbacks are typed to TitleComponentEpoxyModel_ and ViewBindingHolder, so each receives the
 * concrete model and its bound view. TitleComponentEpoxyModel_ implements every call by returning
 * itself.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Fluent builder for TitleComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface TitleComponentEpoxyModelBuilder {
  TitleComponentEpoxyModelBuilder title(String title);

  TitleComponentEpoxyModelBuilder preferredTint(String preferredTint);

  TitleComponentEpoxyModelBuilder componentId(String componentId);

  TitleComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * Each id overload yields one row id. The multi-part forms must get identical parts on each
   * build so that diffing matches the same row.
   */
  TitleComponentEpoxyModelBuilder id(long id);

  TitleComponentEpoxyModelBuilder id(long id1, long id2);

  TitleComponentEpoxyModelBuilder id(CharSequence key);

  TitleComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  TitleComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TitleComponentEpoxyModelBuilder id(Number... ids);

  TitleComponentEpoxyModelBuilder layout(int layoutRes);

  TitleComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<TitleComponentEpoxyModel_, ViewBindingHolder> listener);

  TitleComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TitleComponentEpoxyModel_, ViewBindingHolder> listener);

  TitleComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TitleComponentEpoxyModel_, ViewBindingHolder> listener);

  TitleComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TitleComponentEpoxyModel_, ViewBindingHolder> listener);

  TitleComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
