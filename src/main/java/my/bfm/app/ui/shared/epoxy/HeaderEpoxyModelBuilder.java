/*
 * Declares the chained setters used to build an Epoxy header model inside a build scope, and each
 * setter returns the builder. A caller sets an identity through one of the id overloads, may
 * override the layout, and sets a title text resource and an icon resource. It may also attach
 * bind, unbind and visibility listeners typed to HeaderEpoxyModel_ and ViewBindingHolder, or a
 * span size callback.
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
public interface HeaderEpoxyModelBuilder {
  HeaderEpoxyModelBuilder id(long id);

  HeaderEpoxyModelBuilder id(long id1, long id2);

  HeaderEpoxyModelBuilder id(CharSequence key);

  HeaderEpoxyModelBuilder id(CharSequence key1, long id1);

  HeaderEpoxyModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  HeaderEpoxyModelBuilder id(Number... ids);

  HeaderEpoxyModelBuilder layout(int layoutRes);

  /**
   * This takes a boxed Integer, so null can be passed as well as a resource id.
   */
  HeaderEpoxyModelBuilder titleTextResourceId(Integer titleTextResourceId);

  HeaderEpoxyModelBuilder iconResourceId(Integer iconResourceId);

  HeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<HeaderEpoxyModel_, ViewBindingHolder> onModelBoundListener);

  HeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<HeaderEpoxyModel_, ViewBindingHolder> onModelUnboundListener);

  HeaderEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  HeaderEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener);

  HeaderEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
