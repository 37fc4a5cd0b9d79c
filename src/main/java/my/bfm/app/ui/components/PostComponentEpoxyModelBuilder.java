/*
 * Declares the fluent setters available on the post component model: six id overloads, layout,
 * span-size override and four lifecycle listener hooks, followed by the post's data properties.
 * Each method returns the builder, so calls can be chained. The @EpoxyBuildScope marker keeps
 * Kotlin builder lambdas scoped to this receiver.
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
import my.bfm.app.models.IncludedReasonType;
import my.bfm.app.models.LabelType;
import my.bfm.app.models.components.PostStyle;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

@EpoxyBuildScope
public interface PostComponentEpoxyModelBuilder {
  PostComponentEpoxyModelBuilder id(long id);

  PostComponentEpoxyModelBuilder id(long id1, long id2);

  PostComponentEpoxyModelBuilder id(CharSequence key);

  PostComponentEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * The first key is required and any further keys are optional, so at least one key is always
   * supplied.
   */
  PostComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  PostComponentEpoxyModelBuilder id(Number... ids);

  PostComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * The lifecycle listeners are typed on the concrete PostComponentEpoxyModel_, so callbacks
   * receive that model and not this interface.
   */
  PostComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<PostComponentEpoxyModel_, ViewBindingHolder> listener);

  PostComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<PostComponentEpoxyModel_, ViewBindingHolder> listener);

  PostComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostComponentEpoxyModel_, ViewBindingHolder> listener);

  PostComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PostComponentEpoxyModel_, ViewBindingHolder> listener);

  /**
   * Lets the model report its own span count in a grid layout.
   */
  PostComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  PostComponentEpoxyModelBuilder title(String title);

  /**
   * The publish time is passed as a java.util.Date.
   */
  PostComponentEpoxyModelBuilder publishedAt(Date publishedAt);

  PostComponentEpoxyModelBuilder imageUrl(String imageUrl);

  PostComponentEpoxyModelBuilder audioUrl(String audioUrl);

  /**
   * The duration is a boxed Long, so it can be left null, as can the other object-typed
   * properties.
   */
  PostComponentEpoxyModelBuilder durationInSeconds(Long durationInSeconds);

  PostComponentEpoxyModelBuilder contentType(ContentType contentType);

  PostComponentEpoxyModelBuilder contentId(String contentId);

  PostComponentEpoxyModelBuilder labelType(LabelType labelType);

  PostComponentEpoxyModelBuilder labelText(String labelText);

  PostComponentEpoxyModelBuilder collectionId(String collectionId);

  PostComponentEpoxyModelBuilder collectionName(String collectionName);

  PostComponentEpoxyModelBuilder collectionPreferredTint(String collectionPreferredTint);

  /**
   * The included-reason type, name, context id and tint are set separately and together describe
   * one reason.
   */
  PostComponentEpoxyModelBuilder includedReasonType(IncludedReasonType includedReasonType);

  PostComponentEpoxyModelBuilder includedReasonName(String includedReasonName);

  PostComponentEpoxyModelBuilder includedReasonContextId(String includedReasonContextId);

  PostComponentEpoxyModelBuilder includedReasonPreferredTint(String includedReasonPreferredTint);

  PostComponentEpoxyModelBuilder playbackState(Integer playbackState);

  PostComponentEpoxyModelBuilder excerpt(String excerpt);

  PostComponentEpoxyModelBuilder progressInMillis(Long progressInMillis);

  /**
   * Unlike the other data properties, these three take primitive booleans, so they cannot be null
   * and default to false.
   */
  PostComponentEpoxyModelBuilder isPodcastDownloaded(boolean isPodcastDownloaded);

  PostComponentEpoxyModelBuilder isAddedToPlaylist(boolean isAddedToPlaylist);

  PostComponentEpoxyModelBuilder isUpdatingPlaylistStatus(boolean isUpdatingPlaylistStatus);

  PostComponentEpoxyModelBuilder lastKnownElapsedTimeInSeconds(
      Integer lastKnownElapsedTimeInSeconds);

  PostComponentEpoxyModelBuilder componentId(String componentId);

  /**
   * Takes the shared event listener type that the podcast header model also uses.
   */
  PostComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * Takes a PostStyle value from the components models package.
   */
  PostComponentEpoxyModelBuilder postStyle(PostStyle postStyle);
}
