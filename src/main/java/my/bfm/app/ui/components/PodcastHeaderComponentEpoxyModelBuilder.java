/*
 * Declares the chaining setters for configuring a podcast header item in an Epoxy list, each
 * returning the builder so that calls can be strung together. Besides ids, layout, span size and
 * the bind, unbind and visibility callbacks, it sets the thumbnail, component id, event listener,
 * content type, and playback timing and state. The @EpoxyBuildScope annotation marks the interface
 * as a build scope for Epoxy's builder blocks.
 */
package my.bfm.app.ui.components;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.models.ContentType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

@EpoxyBuildScope
public interface PodcastHeaderComponentEpoxyModelBuilder {
  /**
   * The id overloads accept longs, character keys, combinations of both, or numbers, so callers
   * can pass whichever form identifies the item.
   */
  PodcastHeaderComponentEpoxyModelBuilder id(long id);

  PodcastHeaderComponentEpoxyModelBuilder id(long id1, long id2);

  PodcastHeaderComponentEpoxyModelBuilder id(@Nullable CharSequence key);

  PodcastHeaderComponentEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  PodcastHeaderComponentEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keyFormat);

  PodcastHeaderComponentEpoxyModelBuilder id(@Nullable Number... ids);

  PodcastHeaderComponentEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The callbacks are typed to PodcastHeaderComponentEpoxyModel_, so each one receives the
   * concrete model together with the ViewBindingHolder.
   */
  PodcastHeaderComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  PodcastHeaderComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  PodcastHeaderComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  PodcastHeaderComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  PodcastHeaderComponentEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PodcastHeaderComponentEpoxyModelBuilder thumbnailUrl(@Nullable String thumbnailUrl);

  /**
   * componentId is non-null here, unlike the placeholder builder, so callers must supply it.
   */
  PodcastHeaderComponentEpoxyModelBuilder componentId(@NonNull String componentId);

  PodcastHeaderComponentEpoxyModelBuilder listener(@Nullable ComponentEventListener listener);

  PodcastHeaderComponentEpoxyModelBuilder contentType(
      @Nullable ContentType contentType);

  /**
   * The timing setters use different units and boxed types: durationInSeconds takes a Long of
   * seconds and progressInMillis a Long of milliseconds. For example, 90 seconds of progress is
   * passed as 90000L.
   */
  PodcastHeaderComponentEpoxyModelBuilder durationInSeconds(@Nullable Long durationInSeconds);

  PodcastHeaderComponentEpoxyModelBuilder progressInMillis(@Nullable Long progressInMillis);

  /**
   * Takes an Integer of seconds rather than a Long, and like the other timing setters it accepts
   * null.
   */
  PodcastHeaderComponentEpoxyModelBuilder lastKnownElapsedTimeInSeconds(
      @Nullable Integer lastKnownElapsedTimeInSeconds);

  /**
   * Accepts a nullable Integer, so callers can leave the playback state unset.
   */
  PodcastHeaderComponentEpoxyModelBuilder playbackState(@Nullable Integer playbackState);
}
