/*
 * Fluent builder interface for the hero component model, mirroring the setters of the generated
 * HeroComponentEpoxyModel_. Each method returns the builder so calls can be chained when models
 * are declared, and the listener methods are typed against the generated model class and the
 * shared ViewBindingHolder. The annotation marks it as an Epoxy build scope for the Kotlin builder
 * DSL.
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

@EpoxyBuildScope
public interface HeroComponentEpoxyModelBuilder {
  /**
   * The id overloads accept a number, several numbers, two longs, a string key, several keys or a
   * key with a number, and each sets the model's identity used when Epoxy diffs models.
   */
  HeroComponentEpoxyModelBuilder id(long id);

  HeroComponentEpoxyModelBuilder id(Number... ids);

  HeroComponentEpoxyModelBuilder id(long id1, long id2);

  HeroComponentEpoxyModelBuilder id(CharSequence id);

  HeroComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

  HeroComponentEpoxyModelBuilder id(CharSequence key, long id);

  HeroComponentEpoxyModelBuilder layout(int layoutRes);

  HeroComponentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Content setters hold the text, identifiers and content type the hero component shows.
   */
  HeroComponentEpoxyModelBuilder thumbnailUrl(String thumbnailUrl);

  HeroComponentEpoxyModelBuilder title(String title);

  HeroComponentEpoxyModelBuilder caption(String caption);

  HeroComponentEpoxyModelBuilder collectionName(String collectionName);

  HeroComponentEpoxyModelBuilder excerpt(String excerpt);

  HeroComponentEpoxyModelBuilder contentId(String contentId);

  HeroComponentEpoxyModelBuilder componentId(String componentId);

  HeroComponentEpoxyModelBuilder contentType(ContentType contentType);

  HeroComponentEpoxyModelBuilder audioUrl(String audioUrl);

  /**
   * These values use boxed types, so callers can pass null to leave them unset.
   */
  HeroComponentEpoxyModelBuilder durationInSeconds(Long durationInSeconds);

  HeroComponentEpoxyModelBuilder publishedAt(Date publishedAt);

  HeroComponentEpoxyModelBuilder lastKnownElapsedTimeInSeconds(Integer lastKnownElapsedTimeInSeconds);

  HeroComponentEpoxyModelBuilder playbackState(Integer playbackState);

  /**
   * Playlist flags are primitive booleans, so they are always either true or false.
   */
  HeroComponentEpoxyModelBuilder isAddedToPlaylist(boolean isAddedToPlaylist);

  HeroComponentEpoxyModelBuilder isUpdatingPlaylistStatus(boolean isUpdatingPlaylistStatus);

  HeroComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * Lifecycle listeners receive the generated HeroComponentEpoxyModel_ itself along with the bound
   * view holder.
   */
  HeroComponentEpoxyModelBuilder onBind(OnModelBoundListener<HeroComponentEpoxyModel_, ViewBindingHolder> listener);

  HeroComponentEpoxyModelBuilder onUnbind(OnModelUnboundListener<HeroComponentEpoxyModel_, ViewBindingHolder> listener);

  HeroComponentEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HeroComponentEpoxyModel_, ViewBindingHolder> listener);

  HeroComponentEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HeroComponentEpoxyModel_, ViewBindingHolder> listener);
}
