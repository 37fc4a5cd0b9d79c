/*
 * Holds and exposes the state for one action row in an Epoxy list: button text, a content link
 * (URL, type and id), two reminder flags, a component id and an event listener. Each fluent setter
 * calls onMutation before writing, so Epoxy can reject changes made after the model was added to a
 * controller. addTo registers the model with debug validation, and both bind hooks then check that
 * hashCode has not changed since then. equals and hashCode compare data fields by value but
 * listeners only by whether they are set. The four optional bound, unbound and visibility
 * callbacks are stored here and called alongside the parent's own handling.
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

public class ActionComponentEpoxyModel_ extends ActionComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, ActionComponentEpoxyModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged; each stays null until set and is cleared again by reset.
   */
  private OnModelBoundListener<ActionComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ActionComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ActionComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ActionComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers with the controller in debug-validation mode, which captures this model's hashCode
    // so the bind hooks can later detect a changed field.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder object,
      final int position) {
    // Throws if hashCode now differs from the value captured in addTo, meaning a setter ran
    // between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs after binding; the check that follows catches any field change the
    // bind or the listener made.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ActionComponentEpoxyModel_ onBind(
      OnModelBoundListener<ActionComponentEpoxyModel_, ViewBindingHolder> listener) {
    // In Epoxy, onMutation throws when the model is already added to a controller with validation
    // on, so listeners must be set while the model is being built.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The parent's unbind runs first, so the unbound listener only sees the holder after the
    // parent has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ActionComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<ActionComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, ViewBindingHolder object) {
    // The registered listener is told first, then the parent's handler runs; newState moves to the
    // last argument in the listener call.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public ActionComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActionComponentEpoxyModel_, ViewBindingHolder> listener) {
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
  public ActionComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ActionComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each data setter calls onMutation before writing and returns this for chaining; the matching
   * no-argument method reads the value back through the parent's getter.
   */
  @Override
  public ActionComponentEpoxyModel_ buttonText(String buttonText) {
    onMutation();
    super.setButtonText(buttonText);
    return this;
  }

  public String buttonText() {
    return super.getButtonText();
  }

  @Override
  public ActionComponentEpoxyModel_ contentLinkUrl(String contentLinkUrl) {
    onMutation();
    super.setContentLinkUrl(contentLinkUrl);
    return this;
  }

  public String contentLinkUrl() {
    return super.getContentLinkUrl();
  }

  @Override
  public ActionComponentEpoxyModel_ contentLinkType(ContentLinkType contentLinkType) {
    onMutation();
    super.setContentLinkType(contentLinkType);
    return this;
  }

  public ContentLinkType contentLinkType() {
    return super.getContentLinkType();
  }

  @Override
  public ActionComponentEpoxyModel_ contentId(String contentId) {
    onMutation();
    super.setContentId(contentId);
    return this;
  }

  public String contentId() {
    return super.getContentId();
  }

  @Override
  public ActionComponentEpoxyModel_ isAddedToReminder(boolean isAddedToReminder) {
    onMutation();
    // Unlike the other data fields, the two reminder flags are written straight to the inherited
    // field instead of through a setter.
    this.isAddedToReminder = isAddedToReminder;
    return this;
  }

  public boolean isAddedToReminder() {
    return isAddedToReminder;
  }

  @Override
  public ActionComponentEpoxyModel_ isUpdatingReminderStatus(boolean isUpdatingReminderStatus) {
    onMutation();
    this.isUpdatingReminderStatus = isUpdatingReminderStatus;
    return this;
  }

  public boolean isUpdatingReminderStatus() {
    return isUpdatingReminderStatus;
  }

  @Override
  public ActionComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public ActionComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overrides only delegate to the parent and
   * narrow the return type, so a chain can keep calling the action-specific setters afterwards.
   */
  @Override
  public ActionComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ layout(
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ActionComponentEpoxyModel_ reset() {
    // Puts every field this class manages back to its default (listeners and strings null, flags
    // false) before the parent resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setButtonText(null);
    super.setContentLinkUrl(null);
    super.setContentLinkType(null);
    super.setContentId(null);
    isAddedToReminder = false;
    isUpdatingReminderStatus = false;
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ActionComponentEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    ActionComponentEpoxyModel_ that = (ActionComponentEpoxyModel_) o;
    // Listeners count only by whether they are set, so swapping one non-null listener for another
    // leaves two models equal and the hash unchanged.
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
    // Data fields are compared by value, with null equal only to null.
    if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
      return false;
    }
    if (getContentLinkUrl() != null ? !getContentLinkUrl().equals(that.getContentLinkUrl()) : that.getContentLinkUrl() != null) {
      return false;
    }
    if (getContentLinkType() != null ? !getContentLinkType().equals(that.getContentLinkType()) : that.getContentLinkType() != null) {
      return false;
    }
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    if (isAddedToReminder != that.isAddedToReminder) {
      return false;
    }
    if (isUpdatingReminderStatus != that.isUpdatingReminderStatus) {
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
    // Mixes the same fields equals checks, in the same order, by multiplying by 31 at each step;
    // for example, switching isAddedToReminder from false to true adds 1 at its step and changes
    // the result, which the bind-time validation reports if done after adding.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    result = 31 * result + (getContentLinkUrl() != null ? getContentLinkUrl().hashCode() : 0);
    result = 31 * result + (getContentLinkType() != null ? getContentLinkType().hashCode() : 0);
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (isAddedToReminder ? 1 : 0);
    result = 31 * result + (isUpdatingReminderStatus ? 1 : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields, then appends the parent's text; the four bind and visibility
    // callbacks are left out.
    return "ActionComponentEpoxyModel_{"
        + "buttonText=" + getButtonText()
        + ", contentLinkUrl=" + getContentLinkUrl()
        + ", contentLinkType=" + getContentLinkType()
        + ", contentId=" + getContentId()
        + ", isAddedToReminder=" + isAddedToReminder
        + ", isUpdatingReminderStatus=" + isUpdatingReminderStatus
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no layout has been set through layout(int).
    return R.layout.component_action;
  }
}
