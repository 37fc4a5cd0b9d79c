/*
 * Declares the chainable setters for a text row: its title, preferred tint, component id and event
 * listener, followed by the Epoxy identity, layout, span size and lifecycle callbacks. The
 * callbacks are typed to TextComponentEpoxyModel_ and ViewBindingHolder, so each receives the
 * concrete model and its bound view. TextComponentEpoxyModel_ implements every method by returning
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
 * Fluent builder for TextComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface TextComponentEpoxyModelBuilder {
  TextComponentEpoxyModelBuilder title(String title);

  TextComponentEpoxyModelBuilder preferredTint(String preferredTint);

  TextComponentEpoxyModelBuilder componentId(String componentId);

  TextComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * All id overloads end in one row id. The multi-part forms need the same parts on every build
   * for the row to be matched when the list is diffed.
   */
  TextComponentEpoxyModelBuilder id(long id);

  TextComponentEpoxyModelBuilder id(long id1, long id2);

  TextComponentEpoxyModelBuilder id(CharSequence key);

  TextComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  TextComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TextComponentEpoxyModelBuilder id(Number... ids);

  TextComponentEpoxyModelBuilder layout(int layoutRes);

  TextComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<TextComponentEpoxyModel_, ViewBindingHolder> listener);

  TextComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TextComponentEpoxyModel_, ViewBindingHolder> listener);

  TextComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextComponentEpoxyModel_, ViewBindingHolder> listener);

  TextComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TextComponentEpoxyModel_, ViewBindingHolder> listener);

  TextComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
