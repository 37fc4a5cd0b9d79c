package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.models.ContentType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Fluent builder for the collection section header model, scoped by EpoxyBuildScope so nested
 * builder lambdas cannot call outer builders by accident. Every method returns the builder so
 * calls can be chained.
 */
@EpoxyBuildScope
public interface CollectionSectionHeaderComponentEpoxyModelBuilder {

  /**
   * The id overloads give the model its stable identity for diffing. Pick one form and keep the
   * values the same between builds of the same item, or the row is treated as removed and
   * re-added.
   */
  CollectionSectionHeaderComponentEpoxyModelBuilder id(long id);

  CollectionSectionHeaderComponentEpoxyModelBuilder id(long id1, long id2);

  CollectionSectionHeaderComponentEpoxyModelBuilder id(Number... ids);

  CollectionSectionHeaderComponentEpoxyModelBuilder id(CharSequence key);

  CollectionSectionHeaderComponentEpoxyModelBuilder id(CharSequence key, long id);

  CollectionSectionHeaderComponentEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Overrides the model's default layout resource. The value must be a layout resource id.
   */
  CollectionSectionHeaderComponentEpoxyModelBuilder layout(int layoutRes);

  CollectionSectionHeaderComponentEpoxyModelBuilder contentId(String contentId);

  CollectionSectionHeaderComponentEpoxyModelBuilder title(String title);

  CollectionSectionHeaderComponentEpoxyModelBuilder preferredTint(String preferredTint);

  CollectionSectionHeaderComponentEpoxyModelBuilder audioUrl(String audioUrl);

  CollectionSectionHeaderComponentEpoxyModelBuilder imageUrl(String imageUrl);

  /**
   * isUpdatingPlaylistStatus, isAddedToPlaylist and isPodcastDownloaded are plain booleans, so an
   * unset flag is false rather than null.
   */
  CollectionSectionHeaderComponentEpoxyModelBuilder isUpdatingPlaylistStatus(boolean isUpdatingPlaylistStatus);

  CollectionSectionHeaderComponentEpoxyModelBuilder isAddedToPlaylist(boolean isAddedToPlaylist);

  CollectionSectionHeaderComponentEpoxyModelBuilder isPodcastDownloaded(boolean isPodcastDownloaded);

  CollectionSectionHeaderComponentEpoxyModelBuilder contentTitle(String contentTitle);

  CollectionSectionHeaderComponentEpoxyModelBuilder contentType(ContentType contentType);

  CollectionSectionHeaderComponentEpoxyModelBuilder contentLinkUrl(String contentLinkUrl);

  CollectionSectionHeaderComponentEpoxyModelBuilder componentId(String componentId);

  /**
   * The component event listener receives the header's user actions. The other methods register
   * per-model lifecycle and visibility callbacks.
   */
  CollectionSectionHeaderComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * Set a span size override for this model.
   */
  CollectionSectionHeaderComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  CollectionSectionHeaderComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener);

  /**
   * Register a listener that will be called when this model is unbound from a view.
   */
  CollectionSectionHeaderComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener);

  /**
   * Register a listener that will be called when a models View has been bound and the visibility changes.
   *
   */
  CollectionSectionHeaderComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  /**
   * Register a listener that will be called when a models View has been bound and the visibility changes.
   *
   */
  CollectionSectionHeaderComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener);

}
