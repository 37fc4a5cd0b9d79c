/*
 * An Epoxy RecyclerView model for a date section header row that adds fluent setters, optional
 * lifecycle callbacks and value-based equality to its base model. A controller adds the model
 * through addTo, which also runs debug validation. The pre-bind and post-bind hooks then check
 * that the model's state has not changed since it was added. Every property and callback setter
 * calls onMutation before storing its value, so the base class can reject edits made after the
 * model is added. equals and hashCode feed Epoxy's diffing, which decides whether a row must be
 * rebound.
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
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Inflates component_date_section_header unless layout() overrides it. Each setter returns this
 * concrete type, so chained calls keep access to every builder method.
 */
public class DateSectionHeaderComponentEpoxyModel_ extends DateSectionHeaderComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, DateSectionHeaderComponentEpoxyModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. Only whether each one is null affects equality.
   */
  private OnModelBoundListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation records the model's state at add time, which the later bind checks compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder dataBindingHolder, final int position) {
    // Runs before the view is bound and fails if the model was edited between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The user callback runs before the post-bind check, so an edit made inside onModelBound is
    // also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ onBind(OnModelBoundListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    // Setting a callback counts as a mutation because its null-ness is part of equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder dataBindingHolder) {
    // The base unbind runs before the listener, so the callback sees a holder that has already
    // been released by the base class.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ onUnbind(OnModelUnboundListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder dataBindingHolder) {
    // The listener runs before the base implementation on each visibility state change, and the
    // state value is passed through unchanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder dataBindingHolder) {
    // Forwards the visible percentages and pixel sizes in the same order as this method's
    // parameters, except that the holder moves to the second position.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ onVisibilityChanged(OnModelVisibilityChangedListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ text(String text) {
    // Check first, then store, so a rejected edit leaves the previous text in place.
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * Plain getter with no mutation check. The preferredTint, componentId and listener getters below
   * behave the same way.
   */
  public String text() {
    return super.getText();
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ preferredTint(String preferredTint) {
    onMutation();
    super.setPreferredTint(preferredTint);
    return this;
  }

  public String preferredTint() {
    return super.getPreferredTint();
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DateSectionHeaderComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears all four callbacks and all four properties, then lets the base class reset its own
   * state, such as the id and visibility. This returns the model to the empty state that a newly
   * created instance has.
   */
  @Override
  public DateSectionHeaderComponentEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText(null);
    super.setPreferredTint(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DateSectionHeaderComponentEpoxyModel_)) {
      return false;
    }
    // Base equality covers the id, the layout and the shown flag before this class compares its
    // own fields.
    if (!super.equals(o)) {
      return false;
    }
    DateSectionHeaderComponentEpoxyModel_ that = (DateSectionHeaderComponentEpoxyModel_) o;
    // Callbacks are compared only by presence, so replacing one non-null listener with another
    // does not make the models unequal and does not trigger a rebind.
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
    // Text, tint and component id are compared by value, and two nulls count as equal.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (getPreferredTint() != null ? !getPreferredTint().equals(that.getPreferredTint()) : that.getPreferredTint() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The component event listener is compared by presence only, the same way as the callbacks.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
     return true;
  }

  @Override
  public int hashCode() {
    // Combines fields with the factor 31 in the same order and style as equals, adding 1 or 0 for
    // each listener. For example, two models that differ only in which non-null listener they hold
    // get the same hash, which keeps hashCode consistent with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getPreferredTint() != null ? getPreferredTint().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
     return result;
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) has not been called.
    return R.layout.component_date_section_header;
  }

  @Override
  public String toString() {
    // The listener is printed with its own toString, and the base model's string is appended after
    // the closing brace.
    return "DateSectionHeaderComponentEpoxyModel_{" +
        "text=" + getText() +
        ", preferredTint=" + getPreferredTint() +
        ", componentId=" + getComponentId() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
