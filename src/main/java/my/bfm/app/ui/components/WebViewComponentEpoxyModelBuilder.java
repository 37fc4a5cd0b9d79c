/*
 * Declares the chainable calls that configure a web view component model: its content, component
 * id and event listener, its id, layout and span settings, and its four bind, unbind and
 * visibility callbacks. Every method returns the builder, so calls can be chained. The callback
 * types are tied to WebViewComponentEpoxyModel_, which is the model the listeners receive.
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
 * Builder interface for {@link WebViewComponentEpoxyModel}.
 */
@EpoxyBuildScope
public interface WebViewComponentEpoxyModelBuilder {
  WebViewComponentEpoxyModelBuilder content(String content);

  WebViewComponentEpoxyModelBuilder componentId(String componentId);

  WebViewComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * The id overloads key a model by one number, several numbers, two longs, a string, several
   * strings, or a string combined with a number.
   */
  WebViewComponentEpoxyModelBuilder id(long id);

  WebViewComponentEpoxyModelBuilder id(Number... value);

  WebViewComponentEpoxyModelBuilder id(long id1, long id2);

  WebViewComponentEpoxyModelBuilder id(CharSequence key);

  WebViewComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... value);

  WebViewComponentEpoxyModelBuilder id(CharSequence key, long id);

  WebViewComponentEpoxyModelBuilder layout(int layoutRes);

  WebViewComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Each callback receives the model together with its ViewBindingHolder.
   */
  WebViewComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<WebViewComponentEpoxyModel_, ViewBindingHolder> listener);

  WebViewComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WebViewComponentEpoxyModel_, ViewBindingHolder> listener);

  WebViewComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WebViewComponentEpoxyModel_, ViewBindingHolder> listener);

  WebViewComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<WebViewComponentEpoxyModel_, ViewBindingHolder> listener);
}
