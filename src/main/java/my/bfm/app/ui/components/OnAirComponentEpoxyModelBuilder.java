/*
 * Declares the chainable setters for building an on-air Epoxy model. They cover ids, layout, span
 * size and lifecycle listeners typed to OnAirComponentEpoxyModel_. They also cover display texts,
 * playback state, an image and a redirect button, plus a component id and an event listener. Each
 * setter returns the builder, and how values are stored is left to the implementing model.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.models.ContentLinkType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * A builder interface to generate an epoxy model
 */
@EpoxyBuildScope
public interface OnAirComponentEpoxyModelBuilder {

  /**
   * The six id overloads accept numbers, strings or mixes of them. Each one returns the builder so
   * the call can be chained.
   */
  OnAirComponentEpoxyModelBuilder id(long id);

  OnAirComponentEpoxyModelBuilder id(long id1, long id2);

  OnAirComponentEpoxyModelBuilder id(CharSequence key);

  OnAirComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... key2s);

  OnAirComponentEpoxyModelBuilder id(CharSequence key, long id);

  OnAirComponentEpoxyModelBuilder id(Number... ids);

  OnAirComponentEpoxyModelBuilder layout(int layoutRes);

  OnAirComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The four listener setters use the concrete OnAirComponentEpoxyModel_ type. A callback
   * therefore receives the fully typed model and its ViewBindingHolder.
   */
  OnAirComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<OnAirComponentEpoxyModel_, ViewBindingHolder> listener);

  OnAirComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<OnAirComponentEpoxyModel_, ViewBindingHolder> listener);

  OnAirComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OnAirComponentEpoxyModel_, ViewBindingHolder> listener);

  OnAirComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OnAirComponentEpoxyModel_, ViewBindingHolder> listener);

  OnAirComponentEpoxyModelBuilder caption(String caption);

  OnAirComponentEpoxyModelBuilder playText(String playText);

  OnAirComponentEpoxyModelBuilder stopText(String stopText);

  OnAirComponentEpoxyModelBuilder title(String title);

  OnAirComponentEpoxyModelBuilder label(String label);

  OnAirComponentEpoxyModelBuilder description(String description);

  /**
   * A boxed Integer, so a caller can pass null to leave the playback state unset.
   */
  OnAirComponentEpoxyModelBuilder playbackState(Integer playbackState);

  OnAirComponentEpoxyModelBuilder imageUrl(String imageUrl);

  OnAirComponentEpoxyModelBuilder redirectButtonText(String redirectButtonText);

  /**
   * Together with the text, URL, anchor and icon id setters below, this describes the redirect
   * button.
   */
  OnAirComponentEpoxyModelBuilder redirectButtonContentLinkType(ContentLinkType redirectButtonContentLinkType);

  OnAirComponentEpoxyModelBuilder redirectButtonContentLinkUrl(String redirectButtonContentLinkUrl);

  OnAirComponentEpoxyModelBuilder redirectButtonAnchor(String redirectButtonAnchor);

  OnAirComponentEpoxyModelBuilder redirectButtonIconId(String redirectButtonIconId);

  OnAirComponentEpoxyModelBuilder componentId(String componentId);

  OnAirComponentEpoxyModelBuilder listener(ComponentEventListener listener);
}
