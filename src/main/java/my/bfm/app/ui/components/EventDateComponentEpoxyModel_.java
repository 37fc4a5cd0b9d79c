/*
 * Adds Epoxy's chainable builder API on top of the base event-date model. Each property setter
 * calls onMutation, writes the value through the base class setter and returns this, and each
 * getter reads it back through the base class getter. Four optional listeners are called around
 * bind, unbind and visibility events, next to the superclass handling. addTo registers the model
 * with the controller and turns on debug validation; handlePreBind and handlePostBind then check
 * that the state has not changed since adding, so all setters must run before the model is added.
 * equals and hashCode compare date, tint and component id by value but listeners only by presence.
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

import java.util.Date;

import my.bfm.app.R;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

public class EventDateComponentEpoxyModel_ extends EventDateComponentEpoxyModel
    implements GeneratedModel<ViewBindingHolder>, EventDateComponentEpoxyModelBuilder {
  /**
   * The four listener fields stay null until set through onBind, onUnbind and the two visibility
   * setters, and reset puts them back to null.
   */
  private OnModelBoundListener<EventDateComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<EventDateComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<EventDateComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EventDateComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener;

  public EventDateComponentEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state recorded at add time can be checked later by
    // validateStateHasNotChangedSinceAdded during binding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ViewBindingHolder object,
      final int position) {
    // Fails with this message if the model's state differs from what it was when it was added,
    // before any view binding happens.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener != null) {
      // The listener gets this model, the bound holder and the adapter position.
      onModelBoundListener.onModelBound(this, object, position);
    }
    // The check runs again after the listener, so a change made by the listener or by the bind
    // step is still caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventDateComponentEpoxyModel_ onBind(
      OnModelBoundListener<EventDateComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation comes before the assignment, which lets Epoxy reject a change to a model that is
    // already added to a controller; every property setter below follows the same order.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass unbinds first, and the listener is called only after that.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EventDateComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<EventDateComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder object) {
    if (onModelVisibilityStateChangedListener != null) {
      // Unlike unbind, the listener here is called before the superclass handling.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventDateComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventDateComponentEpoxyModel_, ViewBindingHolder> listener)
  {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ViewBindingHolder object) {
    if (onModelVisibilityChangedListener != null) {
      // The listener is called before the superclass, and the two percentages and two pixel sizes
      // reach it in the same order they arrive.
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventDateComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventDateComponentEpoxyModel_, ViewBindingHolder> listener)
  {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ date(Date date) {
    onMutation();
    super.setDate(date);
    return this;
  }

  public Date date() {
    // Reads through the base class getter; the cast does not change the type.
    return (Date)super.getDate();
  }

  @Override
  public EventDateComponentEpoxyModel_ preferredTint(String preferredTint) {
    onMutation();
    super.setPreferredTint(preferredTint);
    return this;
  }

  public String preferredTint() {
    return (String)super.getPreferredTint();
  }

  @Override
  public EventDateComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return (String)super.getComponentId();
  }

  @Override
  public EventDateComponentEpoxyModel_ listener(
      ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return (ComponentEventListener)super.getListener();
  }

  /**
   * The id overloads only pass through to the superclass and return this as the subclass type, so
   * a chain can keep calling subclass setters; unlike the property setters, they do not call
   * onMutation here.
   */
  @Override
  public EventDateComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EventDateComponentEpoxyModel_ reset() {
    // Clears every listener and all four properties to null before super.reset, so a reused
    // instance starts with none of its earlier values.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.setDate(null);
    super.setPreferredTint(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventDateComponentEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    EventDateComponentEpoxyModel_ that = (EventDateComponentEpoxyModel_) o;
    // Listeners are compared only by whether they are null, so two models that differ only in
    // which listener instance they hold are equal, and swapping one listener for another does not
    // count as a change when Epoxy diffs models.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe value check: two nulls match, and one null against a non-null value does not.
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    if (getPreferredTint() != null ? !getPreferredTint().equals(that.getPreferredTint()) : that.getPreferredTint() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The component listener is also compared only by presence, like the four lifecycle listeners.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // hashCode follows equals: each listener adds 1 or 0 and never its own hash. When every
    // listener and property is null, the result is super.hashCode() times 31 to the eighth power.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getPreferredTint() != null ? getPreferredTint().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four property values, then appends the superclass string.
    return "EventDateComponentEpoxyModel_{"
        + "date=" + getDate()
        + ", preferredTint=" + getPreferredTint()
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout when layout(int) has not been called.
    return R.layout.component_event_date;
  }
}
