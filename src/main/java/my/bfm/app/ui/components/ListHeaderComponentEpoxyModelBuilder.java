/*
 * Declares the chaining setter surface for the list-header model. It covers image and text
 * attributes, two follow-state flags, content and component ids and an event listener, plus the
 * standard Epoxy id, layout, lifecycle-listener and span-size hooks. Every call returns the
 * builder, so a caller can set all attributes in one expression before the model is added to a
 * controller.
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
 * Fluent builder for ListHeaderComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface ListHeaderComponentEpoxyModelBuilder {
  ListHeaderComponentEpoxyModelBuilder thumbnailUrl(String thumbnailUrl);

  ListHeaderComponentEpoxyModelBuilder collectionTypeText(String collectionTypeText);

  ListHeaderComponentEpoxyModelBuilder title(String title);

  ListHeaderComponentEpoxyModelBuilder description(String description);

  /**
   * isFollowing and isUpdatingFollowStatus are separate attributes; setting one leaves the other
   * unchanged.
   */
  ListHeaderComponentEpoxyModelBuilder isFollowing(boolean isFollowing);

  ListHeaderComponentEpoxyModelBuilder isUpdatingFollowStatus(boolean isUpdatingFollowStatus);

  ListHeaderComponentEpoxyModelBuilder contentId(String contentId);

  ListHeaderComponentEpoxyModelBuilder componentId(String componentId);

  ListHeaderComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * Each id overload sets the one stable id Epoxy diffs on; use the same form and keys for an item
   * across rebuilds, since different keys give a different id.
   */
  ListHeaderComponentEpoxyModelBuilder id(long id);

  ListHeaderComponentEpoxyModelBuilder id(long id1, long id2);

  ListHeaderComponentEpoxyModelBuilder id(CharSequence key);

  ListHeaderComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  ListHeaderComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ListHeaderComponentEpoxyModelBuilder id(Number... ids);

  ListHeaderComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * The lifecycle and visibility callbacks are typed to the concrete
   * ListHeaderComponentEpoxyModel_ and its ViewBindingHolder.
   */
  ListHeaderComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  ListHeaderComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  ListHeaderComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  ListHeaderComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  ListHeaderComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
