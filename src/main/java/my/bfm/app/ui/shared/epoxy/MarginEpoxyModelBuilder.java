/*
 * Declares the chained setters used to build an Epoxy margin model inside a build scope, and each
 * setter returns the builder. A caller sets an identity through one of the id overloads, may
 * override the layout, and sets the margin size in pixels. It may also attach bind, unbind and
 * visibility listeners typed to MarginEpoxyModel_ and ViewBindingHolder, or a span size callback.
 */
package my.bfm.app.ui.shared.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.ui.shared.ViewBindingHolder;

@EpoxyBuildScope
public interface MarginEpoxyModelBuilder {
  MarginEpoxyModelBuilder id(long id);

  MarginEpoxyModelBuilder id(long id1, long id2);

  MarginEpoxyModelBuilder id(CharSequence key);

  MarginEpoxyModelBuilder id(CharSequence key1, long id1);

  MarginEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  MarginEpoxyModelBuilder id(Number... ids);

  MarginEpoxyModelBuilder layout(int layoutRes);

  /**
   * Because the parameter is a boxed Integer, null is accepted here as well as a pixel count.
   */
  MarginEpoxyModelBuilder marginInPixels(Integer marginInPixels);

  MarginEpoxyModelBuilder onBind(
      OnModelBoundListener<MarginEpoxyModel_, ViewBindingHolder> onModelBoundListener);

  MarginEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<MarginEpoxyModel_, ViewBindingHolder> onModelUnboundListener);

  MarginEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MarginEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  MarginEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MarginEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener);

  MarginEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
