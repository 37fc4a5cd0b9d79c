/*
 * Models one collection row for an Epoxy RecyclerView list. It keeps the row's display state in
 * the base model and adds chainable setters and getters, optional bind, unbind and visibility
 * callbacks, and value-based equals and hashCode. Each field setter calls onMutation before
 * writing, so Epoxy can reject changes once the model has been added to a controller. addTo
 * records the model's state, and the pre- and post-bind hooks check that its hash has not moved
 * since. equals and hashCode drive Epoxy's diffing, which decides whether a row must be rebound.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.R;

/**
 * Extends the base model, which owns the fields and binds the view, and implements the builder
 * interface so controller code can chain calls. The fields isFollowing, isSelected and
 * isUpdatingFollowStatus are read and written directly here; the rest go through base accessors.
 */
public class CollectionComponentEpoxyModel_ extends CollectionComponentEpoxyModel implements GeneratedModel<my.bfm.app.ui.shared.ViewBindingHolder>, CollectionComponentEpoxyModelBuilder {
  /**
   * Optional callbacks that stay null unless set through onBind, onUnbind or the two visibility
   * setters. reset clears all four, and equals looks only at whether each one is set.
   */
  private OnModelBoundListener<CollectionComponentEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CollectionComponentEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CollectionComponentEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CollectionComponentEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo adds the model to the controller first. addWithDebugValidation then captures
    // the current state so the bind hooks can detect later mutation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      my.bfm.app.ui.shared.ViewBindingHolder object, final int position) {
    // Runs before binding and fails if the state differs from what addTo captured, for example
    // when a title is changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(my.bfm.app.ui.shared.ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so a listener that changes the model while binding
    // also fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CollectionComponentEpoxyModel_ onBind(
      OnModelBoundListener<CollectionComponentEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener) {
    // onMutation runs before the assignment, so setting a listener after the model is added is
    // rejected like any other field change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(my.bfm.app.ui.shared.ViewBindingHolder object) {
    // The listener is notified only after the base unbind has returned.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CollectionComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<CollectionComponentEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, my.bfm.app.ui.shared.ViewBindingHolder object) {
    // Unlike unbind, this calls the listener before the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CollectionComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CollectionComponentEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, my.bfm.app.ui.shared.ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CollectionComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CollectionComponentEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ imageUrl(String imageUrl) {
    onMutation();
    // The value is stored in the base model, and equals, hashCode and toString read it back
    // through getImageUrl.
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    // Getters perform no mutation check, so they can be read at any time, including during bind.
    return super.getImageUrl();
  }

  @Override
  public CollectionComponentEpoxyModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public CollectionComponentEpoxyModel_ titlePreferredTint(String titlePreferredTint) {
    onMutation();
    super.setTitlePreferredTint(titlePreferredTint);
    return this;
  }

  public String titlePreferredTint() {
    return super.getTitlePreferredTint();
  }

  @Override
  public CollectionComponentEpoxyModel_ subtitle(String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  public CollectionComponentEpoxyModel_ subtitlePreferredTint(String subtitlePreferredTint) {
    onMutation();
    super.setSubtitlePreferredTint(subtitlePreferredTint);
    return this;
  }

  public String subtitlePreferredTint() {
    return super.getSubtitlePreferredTint();
  }

  @Override
  public CollectionComponentEpoxyModel_ buttonActionType(
      my.bfm.app.models.ContentLinkType buttonActionType) {
    onMutation();
    super.setButtonActionType(buttonActionType);
    return this;
  }

  public my.bfm.app.models.ContentLinkType buttonActionType() {
    return super.getButtonActionType();
  }

  @Override
  public CollectionComponentEpoxyModel_ isFollowing(boolean isFollowing) {
    onMutation();
    // Written straight to the base field instead of through a setter, but still after onMutation.
    this.isFollowing = isFollowing;
    return this;
  }

  public boolean isFollowing() {
    return isFollowing;
  }

  @Override
  public CollectionComponentEpoxyModel_ isSelected(Boolean isSelected) {
    // isSelected is a boxed Boolean and has three states: null after reset, true or false. equals
    // treats null and false as different.
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public Boolean isSelected() {
    return isSelected;
  }

  @Override
  public CollectionComponentEpoxyModel_ isUpdatingFollowStatus(boolean isUpdatingFollowStatus) {
    onMutation();
    this.isUpdatingFollowStatus = isUpdatingFollowStatus;
    return this;
  }

  public boolean isUpdatingFollowStatus() {
    return isUpdatingFollowStatus;
  }

  @Override
  public CollectionComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public CollectionComponentEpoxyModel_ listener(
      my.bfm.app.ui.shared.ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public my.bfm.app.ui.shared.ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public CollectionComponentEpoxyModel_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overloads only delegate to the superclass
    // and narrow the return type for chaining. They make no onMutation call in this class.
    super.id(id);
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CollectionComponentEpoxyModel_ reset() {
    // Returns every field to its initial value. Callbacks and reference fields become null,
    // isFollowing and isUpdatingFollowStatus become false and isSelected becomes null. The base
    // reset runs last for its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setImageUrl(null);
    super.setTitle(null);
    super.setTitlePreferredTint(null);
    super.setSubtitle(null);
    super.setSubtitlePreferredTint(null);
    super.setButtonActionType(null);
    this.isFollowing = false;
    this.isSelected = null;
    this.isUpdatingFollowStatus = false;
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // An instance of the base model that is not this subclass never compares equal.
    if (!(o instanceof CollectionComponentEpoxyModel_)) {
      return false;
    }
    // The superclass state is compared first, then each field in the order hashCode uses.
    if (!super.equals(o)) return false;
    CollectionComponentEpoxyModel_ that = (CollectionComponentEpoxyModel_) o;
    // Callbacks count only by presence. Two models holding different non-null bound listeners are
    // equal, so swapping a lambda alone does not make Epoxy rebind the row.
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
    // String and enum fields are compared null-safely: both null counts as equal, and one null as
    // different.
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getTitlePreferredTint() != null ? !getTitlePreferredTint().equals(that.getTitlePreferredTint()) : that.getTitlePreferredTint() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getSubtitlePreferredTint() != null ? !getSubtitlePreferredTint().equals(that.getSubtitlePreferredTint()) : that.getSubtitlePreferredTint() != null) {
      return false;
    }
    if (getButtonActionType() != null ? !getButtonActionType().equals(that.getButtonActionType()) : that.getButtonActionType() != null) {
      return false;
    }
    if (isFollowing != that.isFollowing) {
      return false;
    }
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
      return false;
    }
    if (isUpdatingFollowStatus != that.isUpdatingFollowStatus) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The event listener is also compared only by null-ness, matching hashCode, which adds 1 or 0
    // for it.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each field in as 31 * result + h, in the same order as equals. Callback and listener
    // fields contribute only 1 or 0. Example: with a superclass hash of 0 and only isFollowing
    // true, result stays 0 up to isFollowing and becomes 1 there. The four fields after it take it
    // to 31, 961, 29791 and finally 923521.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getTitlePreferredTint() != null ? getTitlePreferredTint().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getSubtitlePreferredTint() != null ? getSubtitlePreferredTint().hashCode() : 0);
    result = 31 * result + (getButtonActionType() != null ? getButtonActionType().hashCode() : 0);
    result = 31 * result + (isFollowing ? 1 : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    result = 31 * result + (isUpdatingFollowStatus ? 1 : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints data fields only, not the four callbacks, and appends the superclass string after the
    // closing brace.
    return "CollectionComponentEpoxyModel_{"
        + "imageUrl=" + getImageUrl()
        + ", title=" + getTitle()
        + ", titlePreferredTint=" + getTitlePreferredTint()
        + ", subtitle=" + getSubtitle()
        + ", subtitlePreferredTint=" + getSubtitlePreferredTint()
        + ", buttonActionType=" + getButtonActionType()
        + ", isFollowing=" + isFollowing
        + ", isSelected=" + isSelected
        + ", isUpdatingFollowStatus=" + isUpdatingFollowStatus
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when none has been set through layout(int).
    return R.layout.component_collection;
  }
}
