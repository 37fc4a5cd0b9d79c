/*
 * Declares the chainable setters for a minimised post row: collection name and tint, title,
 * excerpt and publish date, content type, audio and image URLs, playback state and progress,
 * duration and elapsed time, content id, playlist and position flags, component id and event
 * listener. The shared id, layout, span and lifecycle-callback methods follow. Every method
 * returns the builder, so a whole row can be set up in one chained expression.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Date;

import my.bfm.app.models.ContentType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Fluent builder for MinimisedPostComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface MinimisedPostComponentEpoxyModelBuilder {
  MinimisedPostComponentEpoxyModelBuilder collectionName(String collectionName);

  MinimisedPostComponentEpoxyModelBuilder collectionPreferredTint(String collectionPreferredTint);

  MinimisedPostComponentEpoxyModelBuilder title(String title);

  MinimisedPostComponentEpoxyModelBuilder excerpt(String excerpt);

  MinimisedPostComponentEpoxyModelBuilder publishedAt(Date publishedAt);

  MinimisedPostComponentEpoxyModelBuilder contentType(ContentType contentType);

  MinimisedPostComponentEpoxyModelBuilder audioUrl(String audioUrl);

  MinimisedPostComponentEpoxyModelBuilder imageUrl(String imageUrl);

  /**
   * playbackState, progressInMillis, durationInSeconds and lastKnownElapsedTimeInSeconds take
   * boxed Integer or Long, so each may be null for items that lack that data.
   */
  MinimisedPostComponentEpoxyModelBuilder playbackState(Integer playbackState);

  MinimisedPostComponentEpoxyModelBuilder progressInMillis(Long progressInMillis);

  MinimisedPostComponentEpoxyModelBuilder durationInSeconds(Long durationInSeconds);

  MinimisedPostComponentEpoxyModelBuilder lastKnownElapsedTimeInSeconds(Integer lastKnownElapsedTimeInSeconds);

  MinimisedPostComponentEpoxyModelBuilder contentId(String contentId);

  /**
   * The three flags take primitive booleans, so unlike the boxed values above they can never be
   * passed as null.
   */
  MinimisedPostComponentEpoxyModelBuilder isAddedToPlaylist(boolean isAddedToPlaylist);

  MinimisedPostComponentEpoxyModelBuilder isUpdatingPlaylistStatus(boolean isUpdatingPlaylistStatus);

  MinimisedPostComponentEpoxyModelBuilder isLastItem(boolean isLastItem);

  MinimisedPostComponentEpoxyModelBuilder componentId(String componentId);

  MinimisedPostComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * The same id overload set as the other builders; the chosen form becomes the stable id used
   * when the list is diffed.
   */
  MinimisedPostComponentEpoxyModelBuilder id(long id);

  MinimisedPostComponentEpoxyModelBuilder id(long id1, long id2);

  MinimisedPostComponentEpoxyModelBuilder id(CharSequence key);

  MinimisedPostComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  MinimisedPostComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MinimisedPostComponentEpoxyModelBuilder id(Number... ids);

  MinimisedPostComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * The callback types name MinimisedPostComponentEpoxyModel_, so handlers receive that concrete
   * model and its ViewBindingHolder.
   */
  MinimisedPostComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> listener);

  MinimisedPostComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> listener);

  MinimisedPostComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> listener);

  MinimisedPostComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> listener);

  /**
   * Lets a grid layout give this row its own span count instead of the default.
   */
  MinimisedPostComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
