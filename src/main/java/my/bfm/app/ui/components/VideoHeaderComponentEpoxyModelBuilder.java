/*
 * Describes the chained calls that configure a video header model: six attributes, an id, a
 * layout, lifecycle listeners and a span override, each returning the builder so one expression
 * can set them all. The listeners are typed with VideoHeaderComponentEpoxyModel_ and
 * ViewBindingHolder, so every callback receives the concrete model and its holder.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Fluent builder for VideoHeaderComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface VideoHeaderComponentEpoxyModelBuilder {
  VideoHeaderComponentEpoxyModelBuilder thumbnailUrl(String thumbnailUrl);

  VideoHeaderComponentEpoxyModelBuilder contentId(String contentId);

  VideoHeaderComponentEpoxyModelBuilder youTubePlayerView(YouTubePlayerView youTubePlayerView);

  VideoHeaderComponentEpoxyModelBuilder youTubeId(String youTubeId);

  VideoHeaderComponentEpoxyModelBuilder componentId(String componentId);

  VideoHeaderComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * The id overloads give the model the identity Epoxy uses to match it with the previous build's
   * model when diffing, so an id must stay the same across builds for the same item and differ
   * between items of one build.
   */
  VideoHeaderComponentEpoxyModelBuilder id(long id);

  VideoHeaderComponentEpoxyModelBuilder id(long id1, long id2);

  VideoHeaderComponentEpoxyModelBuilder id(CharSequence key);

  VideoHeaderComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  VideoHeaderComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  VideoHeaderComponentEpoxyModelBuilder id(Number... ids);

  /**
   * Replaces the model's default layout resource with the one given.
   */
  VideoHeaderComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener runs after the model has bound its holder.
   */
  VideoHeaderComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  VideoHeaderComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  VideoHeaderComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  VideoHeaderComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  /**
   * The callback decides how many grid spans the model takes.
   */
  VideoHeaderComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
