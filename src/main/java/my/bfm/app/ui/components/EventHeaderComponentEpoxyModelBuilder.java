/*
 * Declares the chainable setters for the event-header model. Every method returns the builder, so
 * calls can be strung together, and the listener methods are typed on
 * EventHeaderComponentEpoxyModel_, so callbacks receive that concrete model. @EpoxyBuildScope is
 * Epoxy's marker for builder scopes and limits which builder's methods can be called implicitly
 * inside nested builder blocks in Kotlin.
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

@EpoxyBuildScope
public interface EventHeaderComponentEpoxyModelBuilder {
  /**
   * The id overloads each set one model id; the forms that take two longs, a key with a long, or
   * several keys combine their inputs into that single id.
   */
  EventHeaderComponentEpoxyModelBuilder id(long id);

  EventHeaderComponentEpoxyModelBuilder id(long idHash1, long idHash2);

  EventHeaderComponentEpoxyModelBuilder id(CharSequence id);

  EventHeaderComponentEpoxyModelBuilder id(CharSequence key, long id);

  EventHeaderComponentEpoxyModelBuilder id(CharSequence key1,
      CharSequence... key2);

  EventHeaderComponentEpoxyModelBuilder id(Number... ids);

  EventHeaderComponentEpoxyModelBuilder layout(int layoutRes);

  EventHeaderComponentEpoxyModelBuilder contentType(ContentType contentType);

  /**
   * The numeric properties use boxed Long and Integer types, so a caller can pass null to leave a
   * value unset.
   */
  EventHeaderComponentEpoxyModelBuilder durationInSeconds(Long durationInSeconds);

  EventHeaderComponentEpoxyModelBuilder thumbnailUrl(String thumbnailUrl);

  EventHeaderComponentEpoxyModelBuilder progressInMillis(Long progressInMillis);

  EventHeaderComponentEpoxyModelBuilder lastKnownElapsedTimeInSeconds(Integer lastKnownElapsedTimeInSeconds);

  EventHeaderComponentEpoxyModelBuilder playbackState(Integer playbackState);

  EventHeaderComponentEpoxyModelBuilder componentId(String componentId);

  /**
   * listener takes the shared ComponentEventListener type, while the four lifecycle listeners
   * below are tied to the model class.
   */
  EventHeaderComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  EventHeaderComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  EventHeaderComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  EventHeaderComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> listener
  );

  EventHeaderComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> listener
  );

  /**
   * Passes a callback that decides the model's span size in a grid layout.
   */
  EventHeaderComponentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
