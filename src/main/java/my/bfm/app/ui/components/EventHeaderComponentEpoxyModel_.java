/*
 * Holds one event header row's attributes (content type, thumbnail, playback state, duration, last
 * elapsed time, progress, component id and listener) behind chaining setters and same-named
 * getters that read through the superclass accessors. Every setter calls onMutation() before
 * writing, so Epoxy's debug validation can report a change made after addTo(). Four optional
 * lifecycle listeners are stored here and run around the superclass's own bind, unbind and
 * visibility handling. equals() and hashCode() cover every attribute, with listeners judged only
 * by presence, and Epoxy's diffing uses them to decide whether a row needs rebinding; reset()
 * returns all of it to null so the instance can be reused.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.R;
import my.bfm.app.models.ContentType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Model subclass for EventHeaderComponentEpoxyModel, in the shape the Epoxy processor generates: chaining
 * setters that call onMutation(), and equality over the attributes for diffing.
 */
public class EventHeaderComponentEpoxyModel_ extends EventHeaderComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, EventHeaderComponentEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; null means none, and reset() clears it.
   */
  private OnModelBoundListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Both visibility listeners receive this model and the holder before the superclass's own
   * visibility handling runs.
   */
  private OnModelVisibilityStateChangedListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first; the validation step that follows records this model's
    // hashCode() at the moment it was added, which is why hashCode() must include every attribute.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder object,
      final int position) {
    // Compares the current hashCode() with the one captured in addTo(); if, say, thumbnailUrl was
    // set after adding, this throws with the message shown before the holder is used.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs only when one was set, after the superclass has bound the holder.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener, so a listener that calls a setter on this model is caught
    // as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventHeaderComponentEpoxyModel_ onBind(
      OnModelBoundListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation() runs before the write, so swapping the listener after the model was added is
    // reported instead of silently kept.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass's unbind work runs before the unbound listener, the reverse of the visibility
    // callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventHeaderComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, ViewBindingHolder object) {
    // Listener first, then super, so the caller sees each new visibility state before the model's
    // own handling of it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public EventHeaderComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventHeaderComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ contentType(ContentType contentType) {
    onMutation();
    super.setContentType(contentType);
    return this;
  }

  /**
   * Getters never call onMutation(), so reading an attribute is allowed at any time, including
   * during bind.
   */
  public ContentType contentType() {
    return super.getContentType();
  }

  @Override
  public EventHeaderComponentEpoxyModel_ thumbnailUrl(String thumbnailUrl) {
    onMutation();
    super.setThumbnailUrl(thumbnailUrl);
    return this;
  }

  public String thumbnailUrl() {
    return super.getThumbnailUrl();
  }

  @Override
  public EventHeaderComponentEpoxyModel_ playbackState(Integer playbackState) {
    onMutation();
    super.setPlaybackState(playbackState);
    return this;
  }

  public Integer playbackState() {
    return super.getPlaybackState();
  }

  @Override
  public EventHeaderComponentEpoxyModel_ durationInSeconds(Long durationInSeconds) {
    onMutation();
    super.setDurationInSeconds(durationInSeconds);
    return this;
  }

  public Long durationInSeconds() {
    return super.getDurationInSeconds();
  }

  @Override
  public EventHeaderComponentEpoxyModel_ lastKnownElapsedTimeInSeconds(Integer lastKnownElapsedTimeInSeconds) {
    onMutation();
    super.setLastKnownElapsedTimeInSeconds(lastKnownElapsedTimeInSeconds);
    return this;
  }

  public Integer lastKnownElapsedTimeInSeconds() {
    return super.getLastKnownElapsedTimeInSeconds();
  }

  /**
   * Unit differs from durationInSeconds; this class stores each value as passed and never converts
   * between them.
   */
  @Override
  public EventHeaderComponentEpoxyModel_ progressInMillis(Long progressInMillis) {
    onMutation();
    super.setProgressInMillis(progressInMillis);
    return this;
  }

  public Long progressInMillis() {
    return super.getProgressInMillis();
  }

  @Override
  public EventHeaderComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  /**
   * The listener takes part in equals() only by whether it is null, so passing a fresh listener
   * object on every build does not by itself force a rebind.
   */
  @Override
  public EventHeaderComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public EventHeaderComponentEpoxyModel_ id(long id) {
    // The id overloads skip onMutation() here and only narrow the return type to this class,
    // keeping the setters reachable in a chain.
    super.id(id);
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ layout(
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show(), show(boolean) and hide() delegate to the superclass and likewise return this class for
   * chaining.
   */
  @Override
  public EventHeaderComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EventHeaderComponentEpoxyModel_ reset() {
    // Clears all four listeners and every attribute to null so a reused instance carries nothing
    // from its earlier row.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setContentType(null);
    super.setThumbnailUrl(null);
    super.setPlaybackState(null);
    super.setDurationInSeconds(null);
    super.setLastKnownElapsedTimeInSeconds(null);
    super.setProgressInMillis(null);
    super.setComponentId(null);
    super.setListener(null);
    // super.reset() runs last to clear whatever state the superclass keeps.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof rather than an exact class check, so a further subclass passes this test and is
    // judged by the comparisons that follow.
    if (!(o instanceof EventHeaderComponentEpoxyModel_)) return false;
    // The superclass's own fields are compared before any attribute here.
    if (!super.equals(o)) return false;
    EventHeaderComponentEpoxyModel_ that = (EventHeaderComponentEpoxyModel_) o;
    // Listeners match on presence only: a model with an onBind listener and one without differ,
    // but two with different listener objects are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Each nullable attribute is equal when both sides are null or equals() agrees; a null on one
    // side only makes the models unequal.
    if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
      return false;
    }
    if (getThumbnailUrl() != null ? !getThumbnailUrl().equals(that.getThumbnailUrl()) : that.getThumbnailUrl() != null) {
      return false;
    }
    if (getPlaybackState() != null ? !getPlaybackState().equals(that.getPlaybackState()) : that.getPlaybackState() != null) {
      return false;
    }
    if (getDurationInSeconds() != null ? !getDurationInSeconds().equals(that.getDurationInSeconds()) : that.getDurationInSeconds() != null) {
      return false;
    }
    if (getLastKnownElapsedTimeInSeconds() != null ? !getLastKnownElapsedTimeInSeconds().equals(that.getLastKnownElapsedTimeInSeconds()) : that.getLastKnownElapsedTimeInSeconds() != null) {
      return false;
    }
    if (getProgressInMillis() != null ? !getProgressInMillis().equals(that.getProgressInMillis()) : that.getProgressInMillis() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Multiplies by 31 and adds each field's hash in the same order as equals(), so equal models
    // hash alike; int overflow simply wraps. Example with super hash h and only the bound listener
    // set: after the four listener steps result is 923521h + 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
    result = 31 * result + (getThumbnailUrl() != null ? getThumbnailUrl().hashCode() : 0);
    result = 31 * result + (getPlaybackState() != null ? getPlaybackState().hashCode() : 0);
    result = 31 * result + (getDurationInSeconds() != null ? getDurationInSeconds().hashCode() : 0);
    result = 31 * result + (getLastKnownElapsedTimeInSeconds() != null ? getLastKnownElapsedTimeInSeconds().hashCode() : 0);
    result = 31 * result + (getProgressInMillis() != null ? getProgressInMillis().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    // Adds 1 or 0, matching the null-only listener check in equals().
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Omits the four lifecycle listeners and appends the superclass's string after the closing
    // brace.
    return "EventHeaderComponentEpoxyModel_{"
        + "contentType=" + getContentType()
        + ", thumbnailUrl=" + getThumbnailUrl()
        + ", playbackState=" + getPlaybackState()
        + ", durationInSeconds=" + getDurationInSeconds()
        + ", lastKnownElapsedTimeInSeconds=" + getLastKnownElapsedTimeInSeconds()
        + ", progressInMillis=" + getProgressInMillis()
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used whenever layout() was not called on this instance.
    return R.layout.component_header_event;
  }
}
