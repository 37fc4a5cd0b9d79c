/*
 * Declares the chaining setter surface for the micro-post model: thumbnail, title, content id and
 * type, playback position and state, parent and component ids, an event listener, and the standard
 * Epoxy id, layout, lifecycle and span-size hooks. MicroPostComponentEpoxyModel_ implements it,
 * and every call returns the builder so attributes can be set in one chain before the model is
 * added to a controller.
 */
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
 * Fluent builder for MicroPostComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface MicroPostComponentEpoxyModelBuilder {
  MicroPostComponentEpoxyModelBuilder thumbnailUrl(String thumbnailUrl);

  MicroPostComponentEpoxyModelBuilder title(String title);

  MicroPostComponentEpoxyModelBuilder contentId(String contentId);

  MicroPostComponentEpoxyModelBuilder contentType(ContentType contentType);

  /**
   * The playback attributes take boxed types, so each may be null; the names give seconds for
   * elapsed time and duration but milliseconds for progress.
   */
  MicroPostComponentEpoxyModelBuilder lastKnownElapsedTimeInSeconds(Integer lastKnownElapsedTimeInSeconds);

  MicroPostComponentEpoxyModelBuilder durationInSeconds(Long durationInSeconds);

  MicroPostComponentEpoxyModelBuilder progressInMillis(Long progressInMillis);

  MicroPostComponentEpoxyModelBuilder playbackState(Integer playbackState);

  MicroPostComponentEpoxyModelBuilder parentId(String parentId);

  MicroPostComponentEpoxyModelBuilder componentId(String componentId);

  MicroPostComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * Each id overload sets the one stable id Epoxy diffs on; keep the same form and keys for an
   * item across rebuilds.
   */
  MicroPostComponentEpoxyModelBuilder id(long id);

  MicroPostComponentEpoxyModelBuilder id(long id1, long id2);

  MicroPostComponentEpoxyModelBuilder id(CharSequence key);

  MicroPostComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  MicroPostComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MicroPostComponentEpoxyModelBuilder id(Number... ids);

  MicroPostComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * The callbacks receive the concrete MicroPostComponentEpoxyModel_ and its ViewBindingHolder.
   */
  MicroPostComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<MicroPostComponentEpoxyModel_, ViewBindingHolder> listener);

  MicroPostComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<MicroPostComponentEpoxyModel_, ViewBindingHolder> listener);

  MicroPostComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MicroPostComponentEpoxyModel_, ViewBindingHolder> listener);

  MicroPostComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MicroPostComponentEpoxyModel_, ViewBindingHolder> listener);

  MicroPostComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
