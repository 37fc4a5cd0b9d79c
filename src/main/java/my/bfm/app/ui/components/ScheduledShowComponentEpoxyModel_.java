/*
 * Wraps the scheduled-show row model in a fluent builder that an EpoxyController configures, adds
 * and binds. Each property setter calls onMutation before writing the value into the superclass.
 * addTo records the model's state, and handlePreBind and handlePostBind compare against it to
 * catch a model changed after it was added. Four optional lifecycle listeners are kept here and
 * called around bind, unbind and visibility events. equals and hashCode compare text, link and id
 * values, but the listeners only by whether they are set, so swapping a callback alone does not
 * count as a different row.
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
import my.bfm.app.models.ContentLinkType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

public class ScheduledShowComponentEpoxyModel_ extends ScheduledShowComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, ScheduledShowComponentEpoxyModelBuilder {
  /**
   * Each of these four listeners stays null until set by its fluent method. A null one is skipped
   * at callback time, and reset sets all four back to null.
   */
  private OnModelBoundListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ScheduledShowComponentEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registers the model first; addWithDebugValidation then records its state so
    // the pre-bind and post-bind checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs before the view is bound, so a change made after addTo is reported with a message
    // naming that phase.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs before the second check, so a listener or bind that mutates the
    // model is reported as changed during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ onBind(
      OnModelBoundListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation comes before the assignment so Epoxy's mutation checks see the change. Passing
    // null clears a listener set earlier.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass unbind runs before the listener, so the listener is called after the base
    // cleanup has been done on the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // Unlike unbind, the listener is called first and the superclass handler after it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    // Passes through the visible fraction and pixel sizes unchanged; with no listener set, only
    // the superclass handler runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ timeText(String timeText) {
    // Same pattern for every property setter below: onMutation, write through the superclass
    // setter, then return this so calls chain. The unprefixed overload with no argument is the
    // matching getter.
    onMutation();
    super.setTimeText(timeText);
    return this;
  }

  public String timeText() {
    return super.getTimeText();
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ titleText(String titleText) {
    onMutation();
    super.setTitleText(titleText);
    return this;
  }

  public String titleText() {
    return super.getTitleText();
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ subTitleText(String subTitleText) {
    onMutation();
    super.setSubTitleText(subTitleText);
    return this;
  }

  public String subTitleText() {
    return super.getSubTitleText();
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ preferredTint(String preferredTint) {
    onMutation();
    super.setPreferredTint(preferredTint);
    return this;
  }

  public String preferredTint() {
    return super.getPreferredTint();
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ contentLinkType(ContentLinkType contentLinkType) {
    onMutation();
    // A null type is accepted and stored as is; equals and hashCode treat null as a distinct
    // value.
    super.setContentLinkType(contentLinkType);
    return this;
  }

  public ContentLinkType contentLinkType() {
    return super.getContentLinkType();
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ contentLinkUrl(String contentLinkUrl) {
    onMutation();
    super.setContentLinkUrl(contentLinkUrl);
    return this;
  }

  public String contentLinkUrl() {
    return super.getContentLinkUrl();
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    // Stores the event listener on the superclass. equals compares it only by presence, so a new
    // listener instance alone does not change equality.
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ id(long id) {
    // Each id overload only delegates to EpoxyModel and narrows the return type, so chains can
    // continue with this type's setters.
    super.id(id);
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ layout(int layoutRes) {
    // A layout set here is used in place of the resource from getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ show() {
    // show, show(boolean) and hide delegate visibility to the superclass and return this for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ScheduledShowComponentEpoxyModel_ reset() {
    // Clears this type's listeners and every property before super.reset clears the base state,
    // leaving the model as freshly built so it can be reused.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTimeText(null);
    super.setTitleText(null);
    super.setSubTitleText(null);
    super.setPreferredTint(null);
    super.setContentLinkType(null);
    super.setContentLinkUrl(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run in order: identity, type, superclass fields, listener presence, then each value
    // field. Two models with equal texts, link and id but different listener instances compare
    // equal.
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScheduledShowComponentEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ScheduledShowComponentEpoxyModel_ that = (ScheduledShowComponentEpoxyModel_) o;
    // Only whether each listener is null is compared, not which listener it is.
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
    // Null-safe comparison: two nulls match, while null against a value does not.
    if (getTimeText() != null ? !getTimeText().equals(that.getTimeText()) : that.getTimeText() != null) {
      return false;
    }
    if (getTitleText() != null ? !getTitleText().equals(that.getTitleText()) : that.getTitleText() != null) {
      return false;
    }
    if (getSubTitleText() != null ? !getSubTitleText().equals(that.getSubTitleText()) : that.getSubTitleText() != null) {
      return false;
    }
    if (getPreferredTint() != null ? !getPreferredTint().equals(that.getPreferredTint()) : that.getPreferredTint() != null) {
      return false;
    }
    if (getContentLinkType() != null ? !getContentLinkType().equals(that.getContentLinkType()) : that.getContentLinkType() != null) {
      return false;
    }
    if (getContentLinkUrl() != null ? !getContentLinkUrl().equals(that.getContentLinkUrl()) : that.getContentLinkUrl() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // ComponentEventListener is also compared by presence only, matching the last step of
    // hashCode.
    return (getListener() == null) == (that.getListener() == null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike: each listener adds 1 if set and 0 if not, each
    // value adds its own hash or 0. With a superclass hash of 0 and only the bound listener set,
    // the first four steps give 1, 31, 961, 29791. Int overflow on later steps wraps silently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTimeText() != null ? getTimeText().hashCode() : 0);
    result = 31 * result + (getTitleText() != null ? getTitleText().hashCode() : 0);
    result = 31 * result + (getSubTitleText() != null ? getSubTitleText().hashCode() : 0);
    result = 31 * result + (getPreferredTint() != null ? getPreferredTint().hashCode() : 0);
    result = 31 * result + (getContentLinkType() != null ? getContentLinkType().hashCode() : 0);
    result = 31 * result + (getContentLinkUrl() != null ? getContentLinkUrl().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // The listener is printed through its own toString, and the superclass string is appended
    // after the closing brace.
    return "ScheduledShowComponentEpoxyModel_{" +
        "timeText=" + getTimeText() +
        ", titleText=" + getTitleText() +
        ", subTitleText=" + getSubTitleText() +
        ", preferredTint=" + getPreferredTint() +
        ", contentLinkType=" + getContentLinkType() +
        ", contentLinkUrl=" + getContentLinkUrl() +
        ", componentId=" + getComponentId() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Row layout used when no layout was given through layout(int).
    return R.layout.component_scheduled_show;
  }
}
