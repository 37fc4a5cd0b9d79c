/*
 * Wraps PodcastHeaderComponentEpoxyModel as the list model for the podcast header row. Each fluent
 * property setter calls onMutation and then writes through the parent's setter, and a same-named
 * no-argument method reads the value back. A controller adds the model through addTo. Epoxy then
 * drives handlePreBind, bind, handlePostBind, unbind and the visibility callbacks, and each of
 * these may also call an optional listener held in this class. equals and hashCode compare data
 * properties by value but listeners only by whether they are set, so diffing rebinds the row when
 * content changes and not when a new listener instance is passed. reset nulls everything so the
 * model can be reused.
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

public class PodcastHeaderComponentEpoxyModel_ extends PodcastHeaderComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, PodcastHeaderComponentEpoxyModelBuilder {
  /**
   * Optional callback run after each bind. It is null when unset, is set through onBind and is
   * cleared by reset.
   */
  private OnModelBoundListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run after unbind, set through onUnbind.
   */
  private OnModelUnboundListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional callback for coarse visibility-state changes, set through
   * onVisibilityStateChanged(listener).
   */
  private OnModelVisibilityStateChangedListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional callback for pixel and percent visibility updates, set through
   * onVisibilityChanged(listener).
   */
  private OnModelVisibilityChangedListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent registers the model with the controller first.
    super.addTo(controller);
    // When the controller has debug validation on, this records the model's state at add time,
    // which is the baseline for the validateStateHasNotChangedSinceAdded checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ViewBindingHolder object, int position) {
    // Runs before binding. If the model's state no longer matches the baseline captured in addTo,
    // Epoxy reports this message, because a change after adding would leave the diff result stale.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes the model during bind
      // is caught with the "during the bind call" message.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Compares the state against the add-time baseline again after the full bind, including the
    // listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ onBind(
      OnModelBoundListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation runs before the assignment, so changing an already-added model is flagged before
    // the field is overwritten. Setting or clearing a listener also changes equals and hashCode,
    // because both count listener presence.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    // The parent unbinds first and the listener is told afterwards, which is the reverse of the
    // visibility callbacks below.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    // The listener is notified before the parent's handling of the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
    // The listener receives the same four measurements in the same order, preceded by this model
    // and its holder.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PodcastHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ thumbnailUrl(String thumbnailUrl) {
    // Each property setter repeats this pattern: onMutation, a write through the parent's setter,
    // then return this for chaining. Null is accepted and is compared as null in equals.
    onMutation();
    super.setThumbnailUrl(thumbnailUrl);
    return this;
  }

  /**
   * Overloads the setter by arity: with no argument it returns the current value from the parent.
   */
  public String thumbnailUrl() {
    return super.getThumbnailUrl();
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ playbackState(Integer playbackState) {
    onMutation();
    super.setPlaybackState(playbackState);
    return this;
  }

  public Integer playbackState() {
    return super.getPlaybackState();
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ progressInMillis(Long progressInMillis) {
    onMutation();
    super.setProgressInMillis(progressInMillis);
    return this;
  }

  public Long progressInMillis() {
    return super.getProgressInMillis();
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ durationInSeconds(Long durationInSeconds) {
    onMutation();
    super.setDurationInSeconds(durationInSeconds);
    return this;
  }

  public Long durationInSeconds() {
    return super.getDurationInSeconds();
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ contentType(ContentType contentType) {
    onMutation();
    super.setContentType(contentType);
    return this;
  }

  public ContentType contentType() {
    return super.getContentType();
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ lastKnownElapsedTimeInSeconds(
      Integer lastKnownElapsedTimeInSeconds) {
    onMutation();
    super.setLastKnownElapsedTimeInSeconds(lastKnownElapsedTimeInSeconds);
    return this;
  }

  public Integer lastKnownElapsedTimeInSeconds() {
    return super.getLastKnownElapsedTimeInSeconds();
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overloads delegate entirely to the parent
    // and only narrow the return type, so chained calls keep this concrete type.
    super.id(id);
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ id(CharSequence key1,
      CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PodcastHeaderComponentEpoxyModel_ reset() {
    // Listeners are cleared directly and properties through the parent's setters. super.reset then
    // restores the base model state, so a reset model carries none of its earlier content or
    // callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setThumbnailUrl(null);
    super.setPlaybackState(null);
    super.setProgressInMillis(null);
    super.setDurationInSeconds(null);
    super.setContentType(null);
    super.setLastKnownElapsedTimeInSeconds(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjects"})
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PodcastHeaderComponentEpoxyModel_)) return false;
    // The base model's own state (such as its id) must match before any field of this class is
    // compared.
    if (!super.equals(o)) return false;
    PodcastHeaderComponentEpoxyModel_ that = (PodcastHeaderComponentEpoxyModel_) o;
    // Listeners are compared only by whether they are present. Two models with different listener
    // instances are equal, so swapping a listener alone does not trigger a rebind.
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
    // Null-safe value comparison: two nulls are equal, and "a" against null is unequal whichever
    // side holds the null.
    if (getThumbnailUrl() != null ? !getThumbnailUrl().equals(that.getThumbnailUrl()) : that.getThumbnailUrl() != null) {
      return false;
    }
    if (getPlaybackState() != null ? !getPlaybackState().equals(that.getPlaybackState()) : that.getPlaybackState() != null) {
      return false;
    }
    if (getProgressInMillis() != null ? !getProgressInMillis().equals(that.getProgressInMillis()) : that.getProgressInMillis() != null) {
      return false;
    }
    if (getDurationInSeconds() != null ? !getDurationInSeconds().equals(that.getDurationInSeconds()) : that.getDurationInSeconds() != null) {
      return false;
    }
    if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
      return false;
    }
    if (getLastKnownElapsedTimeInSeconds() != null ? !getLastKnownElapsedTimeInSeconds().equals(that.getLastKnownElapsedTimeInSeconds()) : that.getLastKnownElapsedTimeInSeconds() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The event listener, like the model listeners, counts only by whether it is set.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes in the same inputs as equals, so equal models hash alike. For example, a model whose
    // only listener is the bound listener adds 1 at that step and 0 for the other three.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getThumbnailUrl() != null ? getThumbnailUrl().hashCode() : 0);
    result = 31 * result + (getPlaybackState() != null ? getPlaybackState().hashCode() : 0);
    result = 31 * result + (getProgressInMillis() != null ? getProgressInMillis().hashCode() : 0);
    result = 31 * result + (getDurationInSeconds() != null ? getDurationInSeconds().hashCode() : 0);
    result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
    result = 31 * result + (getLastKnownElapsedTimeInSeconds() != null ? getLastKnownElapsedTimeInSeconds().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    // The listener contributes only 1 or 0, matching its presence-only check in equals.
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data properties and the event listener's own string, then the base model's text.
    // The four model listeners are left out.
    return "PodcastHeaderComponentEpoxyModel_{" +
        "thumbnailUrl=" + getThumbnailUrl() +
        ", playbackState=" + getPlaybackState() +
        ", progressInMillis=" + getProgressInMillis() +
        ", durationInSeconds=" + getDurationInSeconds() +
        ", contentType=" + getContentType() +
        ", lastKnownElapsedTimeInSeconds=" + getLastKnownElapsedTimeInSeconds() +
        ", componentId=" + getComponentId() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout(int) has not been called on the model.
    return R.layout.component_header_podcast;
  }
}
