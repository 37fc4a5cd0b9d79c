/*
 * Declares the chaining setters that describe one collection card: image URL, title and subtitle
 * with their tint strings, link type, follow, selection and in-progress follow state, a component
 * id and an event listener. Each call returns the same builder type, so a whole card can be set in
 * one expression and then handed to a controller. The id, layout, bind, unbind, visibility and
 * span calls mirror EpoxyModel's own hooks under this builder's type, so code written against the
 * interface need not name the concrete model class.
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
 * Fluent builder for CollectionComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface CollectionComponentEpoxyModelBuilder {
  CollectionComponentEpoxyModelBuilder imageUrl(String imageUrl);

  CollectionComponentEpoxyModelBuilder title(String title);

  CollectionComponentEpoxyModelBuilder titlePreferredTint(String titlePreferredTint);

  CollectionComponentEpoxyModelBuilder subtitle(String subtitle);

  CollectionComponentEpoxyModelBuilder subtitlePreferredTint(String subtitlePreferredTint);

  CollectionComponentEpoxyModelBuilder buttonActionType(ContentLinkType buttonActionType);

  CollectionComponentEpoxyModelBuilder isFollowing(boolean isFollowing);

  /**
   * Boxed Boolean, unlike the primitive isFollowing and isUpdatingFollowStatus, so a caller may
   * pass null as well as true or false.
   */
  CollectionComponentEpoxyModelBuilder isSelected(Boolean isSelected);

  CollectionComponentEpoxyModelBuilder isUpdatingFollowStatus(boolean isUpdatingFollowStatus);

  CollectionComponentEpoxyModelBuilder componentId(String componentId);

  CollectionComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * Each id overload becomes the single long id Epoxy uses to match rows when diffing, so ids must
   * be stable and unique within one controller; calling several overloads keeps only the last.
   */
  CollectionComponentEpoxyModelBuilder id(long id);

  CollectionComponentEpoxyModelBuilder id(long id1, long id2);

  CollectionComponentEpoxyModelBuilder id(CharSequence key);

  CollectionComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  CollectionComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CollectionComponentEpoxyModelBuilder id(Number... ids);

  /**
   * Replaces the model's default layout resource for this one instance.
   */
  CollectionComponentEpoxyModelBuilder layout(int layoutRes);

  CollectionComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<CollectionComponentEpoxyModel_, ViewBindingHolder> listener);

  CollectionComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CollectionComponentEpoxyModel_, ViewBindingHolder> listener);

  CollectionComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CollectionComponentEpoxyModel_, ViewBindingHolder> listener);

  CollectionComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CollectionComponentEpoxyModel_, ViewBindingHolder> listener);

  /**
   * Lets the row take a different number of grid spans than the default when the list is laid out
   * as a grid.
   */
  CollectionComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
