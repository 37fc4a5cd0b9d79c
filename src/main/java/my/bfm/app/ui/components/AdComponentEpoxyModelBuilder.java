/*
 * Declares the chainable setters for building an ad component list model: the ad unit id,
 * component id, event listener, Epoxy id overloads, layout, span size and the bind, unbind and
 * visibility callbacks. Each method returns the builder so calls can be chained.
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
 * A builder interface for generating {@link EpoxyModel } instances using a fluent API.
 */
@EpoxyBuildScope
public interface AdComponentEpoxyModelBuilder {

  AdComponentEpoxyModelBuilder adUnitId(String adUnitId);

  AdComponentEpoxyModelBuilder componentId(String componentId);

  AdComponentEpoxyModelBuilder listener(
      ComponentEventListener listener);

  /**
   * The id overloads offer alternative ways to form the model's stable Epoxy id, from numbers,
   * strings, or a string plus a number.
   */
  AdComponentEpoxyModelBuilder id(long id);

  AdComponentEpoxyModelBuilder id(Number... ids);

  AdComponentEpoxyModelBuilder id(long id1, long id2);

  AdComponentEpoxyModelBuilder id(CharSequence key);

  AdComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... key2s);

  AdComponentEpoxyModelBuilder id(CharSequence key, long id);

  AdComponentEpoxyModelBuilder layout(int layoutRes);

  AdComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The callbacks are typed to AdComponentEpoxyModel_, so they receive that concrete model when
   * fired.
   */
  AdComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<AdComponentEpoxyModel_, ViewBindingHolder> listener);

  AdComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<AdComponentEpoxyModel_, ViewBindingHolder> listener);

  AdComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdComponentEpoxyModel_, ViewBindingHolder> listener);

  AdComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdComponentEpoxyModel_, ViewBindingHolder> listener);
}
