/*
 * Generated Epoxy model for the event post component, layered on EventPostComponentEpoxyModel and
 * exposing the fluent EventPostComponentEpoxyModelBuilder API. Each content setter records the
 * change with onMutation and then stores the value in the superclass, so Epoxy can detect a model
 * that is edited after it was added to a controller. The four lifecycle listener fields are held
 * here and called from the bind, unbind and visibility callbacks. equals and hashCode compare
 * content fields by value but listeners only by whether they are set, which lets Epoxy diff one
 * build against the next. reset clears every field back to its default before delegating to the
 * superclass.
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

/**
 * The same instance is returned from every setter, so calls can be chained while building a
 * controller's models.
 */
public class EventPostComponentEpoxyModel_ extends EventPostComponentEpoxyModel
    implements GeneratedModel<ViewBindingHolder>, EventPostComponentEpoxyModelBuilder {
  /**
   * Lifecycle listeners kept apart from the superclass state; they are null until set through
   * onBind, onUnbind or the two visibility setters.
   */
  private OnModelBoundListener<EventPostComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventPostComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventPostComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventPostComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; the debug validation step then records its state so
    // later changes can be checked against it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder object,
      final int position) {
    // Runs before binding and compares the model with the state recorded when it was added, so a
    // change made in between is reported with this message and position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs before the post-bind check, so any change the listener makes to the
    // model is reported as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public EventPostComponentEpoxyModel_ onBind(
      OnModelBoundListener<EventPostComponentEpoxyModel_, ViewBindingHolder> listener) {
    // Each listener setter records a mutation, because the presence of a listener counts toward
    // equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // Superclass unbinding runs first, and the unbound listener is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventPostComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<EventPostComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // Unlike unbind, the listener is called before the superclass handles the new visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventPostComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventPostComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    // Same ordering as the state callback: the listener sees the visible percentages and sizes
    // before the superclass does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventPostComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventPostComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Content setters all follow one pattern: onMutation, then the superclass setter, then return
   * this for chaining.
   */
  @Override
  public EventPostComponentEpoxyModel_ thumbnailUrl(String thumbnailUrl) {
    onMutation();
    super.setThumbnailUrl(thumbnailUrl);
    return this;
  }

  /**
   * The no-argument overloads are plain getters that read back what the chaining setter stored.
   */
  public String thumbnailUrl() {
    return super.getThumbnailUrl();
  }

  @Override
  public EventPostComponentEpoxyModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public EventPostComponentEpoxyModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public EventPostComponentEpoxyModel_ buttonText(String buttonText) {
    onMutation();
    super.setButtonText(buttonText);
    return this;
  }

  public String buttonText() {
    return super.getButtonText();
  }

  @Override
  public EventPostComponentEpoxyModel_ buttonActionUrl(String buttonActionUrl) {
    onMutation();
    super.setButtonActionUrl(buttonActionUrl);
    return this;
  }

  public String buttonActionUrl() {
    return super.getButtonActionUrl();
  }

  @Override
  public EventPostComponentEpoxyModel_ buttonActionType(ContentLinkType buttonActionType) {
    onMutation();
    super.setButtonActionType(buttonActionType);
    return this;
  }

  public ContentLinkType buttonActionType() {
    return super.getButtonActionType();
  }

  /**
   * The reminder flags are written straight to the inherited fields instead of through a setter,
   * but they still go through onMutation.
   */
  @Override
  public EventPostComponentEpoxyModel_ isAddedToReminder(boolean isAddedToReminder) {
    onMutation();
    this.isAddedToReminder = isAddedToReminder;
    return this;
  }

  public boolean isAddedToReminder() {
    return isAddedToReminder;
  }

  @Override
  public EventPostComponentEpoxyModel_ isUpdatingReminderStatus(boolean isUpdatingReminderStatus) {
    onMutation();
    this.isUpdatingReminderStatus = isUpdatingReminderStatus;
    return this;
  }

  public boolean isUpdatingReminderStatus() {
    return isUpdatingReminderStatus;
  }

  @Override
  public EventPostComponentEpoxyModel_ contentId(String contentId) {
    onMutation();
    super.setContentId(contentId);
    return this;
  }

  public String contentId() {
    return super.getContentId();
  }

  @Override
  public EventPostComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public EventPostComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  /**
   * The id, layout, span, show and hide overrides only narrow the return type to this class so
   * chaining keeps the generated type; they call no onMutation here and leave any checks to the
   * superclass.
   */
  @Override
  public EventPostComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventPostComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventPostComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventPostComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventPostComponentEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventPostComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * A layout set here replaces the one from getDefaultLayout for this model.
   */
  @Override
  public EventPostComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EventPostComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventPostComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventPostComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventPostComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public EventPostComponentEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setThumbnailUrl(null);
    super.setTitle(null);
    super.setSubtitle(null);
    super.setButtonText(null);
    super.setButtonActionUrl(null);
    super.setButtonActionType(null);
    isAddedToReminder = false;
    isUpdatingReminderStatus = false;
    super.setContentId(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity and type checks come first, then the superclass comparison, so only fields of two
    // models of this exact generated type are compared below.
    if (o == this) return true;
    if (!(o instanceof EventPostComponentEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    EventPostComponentEpoxyModel_ that = (EventPostComponentEpoxyModel_) o;
    // Listeners are compared only by whether they are null, so replacing one non-null listener
    // with another does not make two models differ.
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
    // Nullable strings and the link type are equal when both are null or when equals holds; a null
    // on just one side makes them differ.
    if (getThumbnailUrl() != null ? !getThumbnailUrl().equals(that.getThumbnailUrl()) : that.getThumbnailUrl() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getButtonText() != null ? !getButtonText().equals(that.getButtonText()) : that.getButtonText() != null) {
      return false;
    }
    if (getButtonActionUrl() != null ? !getButtonActionUrl().equals(that.getButtonActionUrl()) : that.getButtonActionUrl() != null) {
      return false;
    }
    if (getButtonActionType() != null ? !getButtonActionType().equals(that.getButtonActionType()) : that.getButtonActionType() != null) {
      return false;
    }
    if (isAddedToReminder != that.isAddedToReminder) {
      return false;
    }
    if (isUpdatingReminderStatus != that.isUpdatingReminderStatus) {
      return false;
    }
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The component listener is compared like the lifecycle listeners, by presence alone.
    return (getListener() == null) == (that.getListener() == null);
  }

  @Override
  public int hashCode() {
    // Built with the usual 31 multiplier so it stays consistent with equals: for example, starting
    // from a superclass hash h with only the bound listener set, the first step gives 31h + 1, and
    // each later null or false field adds 0 after multiplying by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getThumbnailUrl() != null ? getThumbnailUrl().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getButtonText() != null ? getButtonText().hashCode() : 0);
    result = 31 * result + (getButtonActionUrl() != null ? getButtonActionUrl().hashCode() : 0);
    result = 31 * result + (getButtonActionType() != null ? getButtonActionType().hashCode() : 0);
    result = 31 * result + (isAddedToReminder ? 1 : 0);
    result = 31 * result + (isUpdatingReminderStatus ? 1 : 0);
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    // Only the presence of the listener feeds the hash, matching how equals treats it.
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The superclass description is appended after the closing brace, so the output shows these
    // fields first and then the base model fields.
    return "EventPostComponentEpoxyModel_{"
        + "thumbnailUrl=" + getThumbnailUrl()
        + ", title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", buttonText=" + getButtonText()
        + ", buttonActionUrl=" + getButtonActionUrl()
        + ", buttonActionType=" + getButtonActionType()
        + ", isAddedToReminder=" + isAddedToReminder
        + ", isUpdatingReminderStatus=" + isUpdatingReminderStatus
        + ", contentId=" + getContentId()
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever no layout was set explicitly through layout(int).
    return R.layout.component_event_post;
  }
}
