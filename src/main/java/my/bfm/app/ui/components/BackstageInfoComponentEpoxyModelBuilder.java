/*
 * Declares the chaining setters for a backstage-info row model: the BackstageInfo value, tint,
 * component id and event listener, plus the Epoxy id, layout, lifecycle callbacks and span size.
 * Every method returns the builder, so a whole model is set up in one chained expression, and the
 * implementing model returns itself from each call.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.models.BackstageInfo;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Fluent builder for BackstageInfoComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface BackstageInfoComponentEpoxyModelBuilder {
  /**
   * Takes the whole BackstageInfo object as a single attribute rather than as separate fields.
   */
  BackstageInfoComponentEpoxyModelBuilder backstageInfo(BackstageInfo backstageInfo);

  BackstageInfoComponentEpoxyModelBuilder preferredTint(String preferredTint);

  BackstageInfoComponentEpoxyModelBuilder componentId(String componentId);

  BackstageInfoComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * These overloads derive the Epoxy id from a long, two longs, a string key, a key plus a long,
   * several keys or several numbers.
   */
  BackstageInfoComponentEpoxyModelBuilder id(long id);

  BackstageInfoComponentEpoxyModelBuilder id(long id1, long id2);

  BackstageInfoComponentEpoxyModelBuilder id(CharSequence key);

  BackstageInfoComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  BackstageInfoComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BackstageInfoComponentEpoxyModelBuilder id(Number... ids);

  BackstageInfoComponentEpoxyModelBuilder layout(int layoutRes);

  BackstageInfoComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> listener);

  BackstageInfoComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> listener);

  BackstageInfoComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> listener);

  BackstageInfoComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> listener);

  /**
   * Lets the model supply its own span size when placed in a grid, in place of the default span.
   */
  BackstageInfoComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
