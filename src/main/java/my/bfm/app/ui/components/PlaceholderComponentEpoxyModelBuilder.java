/*
 * Lists the chainable calls for setting up a placeholder card model: the id overloads for
 * identity, the layout and span size, four lifecycle hooks typed on
 * PlaceholderComponentEpoxyModel_, and the card's content fields. Every method returns the builder
 * type, so calls can be chained in any order.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.models.Animation;
import my.bfm.app.models.ContentLinkType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

@EpoxyBuildScope
public interface PlaceholderComponentEpoxyModelBuilder {
  /**
   * Each id overload sets the model's identity from a different kind of key. Two models in the
   * same controller should not end up with the same id.
   */
  PlaceholderComponentEpoxyModelBuilder id(long id);

  PlaceholderComponentEpoxyModelBuilder id(long id1, long id2);

  PlaceholderComponentEpoxyModelBuilder id(CharSequence key);

  PlaceholderComponentEpoxyModelBuilder id(CharSequence key, long id);

  PlaceholderComponentEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  PlaceholderComponentEpoxyModelBuilder id(Number... ids);

  PlaceholderComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * The four hook methods take listeners typed on PlaceholderComponentEpoxyModel_, so a callback
   * receives the model type that owns the setters and not only this builder.
   */
  PlaceholderComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> listener);

  PlaceholderComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> listener);

  PlaceholderComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> listener);

  PlaceholderComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> listener);

  PlaceholderComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  PlaceholderComponentEpoxyModelBuilder contentLinkUrl(String contentLinkUrl);

  PlaceholderComponentEpoxyModelBuilder contentLinkType(ContentLinkType contentLinkType);

  /**
   * isFullWidth is the only primitive among the content fields, so it cannot be null, while the
   * other content fields accept null.
   */
  PlaceholderComponentEpoxyModelBuilder isFullWidth(boolean isFullWidth);

  PlaceholderComponentEpoxyModelBuilder actionButtonText(String actionButtonText);

  PlaceholderComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  PlaceholderComponentEpoxyModelBuilder subtitle(String subtitle);

  PlaceholderComponentEpoxyModelBuilder componentId(String componentId);

  PlaceholderComponentEpoxyModelBuilder title(String title);

  PlaceholderComponentEpoxyModelBuilder animation(Animation animation);
}
