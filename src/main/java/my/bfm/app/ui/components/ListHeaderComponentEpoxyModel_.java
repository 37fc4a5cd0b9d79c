/*
 * Wraps the list-header model in a chainable builder. Each setter calls onMutation, stores the
 * value on the parent model and returns this, so calls can be chained. Four optional lifecycle
 * listeners are kept here and fired from the matching Epoxy callbacks. equals and hashCode compare
 * every prop by value, but listeners only by whether they are present, so Epoxy's diff sees a
 * rebuilt model with new lambdas as unchanged. reset puts every prop back to its default.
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

public class ListHeaderComponentEpoxyModel_ extends ListHeaderComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, ListHeaderComponentEpoxyModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind and the two onVisibility builder methods. Each
   * stays null until set, and reset sets it back to null.
   */
  private OnModelBoundListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> boundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> unboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> visibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> visibilityChangedListener_epoxyGeneratedModel;

  public ListHeaderComponentEpoxyModel_() {
    super();
  }


  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model to the controller first. addWithDebugValidation then hooks the
    // model into the controller's checks, which the validateStateHasNotChangedSinceAdded calls in
    // the bind handlers rely on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ViewBindingHolder object, final int position) {
    // Runs before the parent binds the views. The check fails if any prop changed after addTo,
    // because the controller's diff was already computed from the earlier values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener fires after binding. The validation that follows also catches the
    // listener itself mutating the model during the bind.
    if (boundListener_epoxyGeneratedModel != null) {
      boundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListHeaderComponentEpoxyModel_ onBind(
      OnModelBoundListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation runs before the field is written so that changing a model after it was added can
    // be caught. Every prop setter below follows the same order.
    onMutation();
    this.boundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The parent's unbind work finishes before the unbound listener is told about the holder.
    super.unbind(object);
    if (unboundListener_epoxyGeneratedModel != null) {
      unboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ListHeaderComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.unboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder object) {
    // Unlike unbind, the listener runs before the parent's handling here and in
    // onVisibilityChanged.
    if (visibilityStateChangedListener_epoxyGeneratedModel != null) {
      visibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListHeaderComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ViewBindingHolder object) {
    if (visibilityChangedListener_epoxyGeneratedModel != null) {
      visibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ListHeaderComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.visibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ thumbnailUrl(String thumbnailUrl) {
    onMutation();
    // The string props and componentId go through the parent's setters and getters. isFollowing,
    // isUpdatingFollowStatus and contentId are written directly to fields that this subclass can
    // reach.
    super.setThumbnailUrl(thumbnailUrl);
    return this;
  }

  public String thumbnailUrl() {
    return super.getThumbnailUrl();
  }

  @Override
  public ListHeaderComponentEpoxyModel_ collectionTypeText(String collectionTypeText) {
    onMutation();
    super.setCollectionTypeText(collectionTypeText);
    return this;
  }

  public String collectionTypeText() {
    return super.getCollectionTypeText();
  }

  @Override
  public ListHeaderComponentEpoxyModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public ListHeaderComponentEpoxyModel_ description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public String description() {
    return super.getDescription();
  }

  @Override
  public ListHeaderComponentEpoxyModel_ isFollowing(boolean isFollowing) {
    onMutation();
    // Plain boolean, so the model starts as false and reset sets it back to false.
    this.isFollowing = isFollowing;
    return this;
  }

  public boolean isFollowing() {
    return isFollowing;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ isUpdatingFollowStatus(boolean isUpdatingFollowStatus) {
    onMutation();
    this.isUpdatingFollowStatus = isUpdatingFollowStatus;
    return this;
  }

  public boolean isUpdatingFollowStatus() {
    return isUpdatingFollowStatus;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ contentId(String contentId) {
    onMutation();
    this.contentId = contentId;
    return this;
  }

  public String contentId() {
    return contentId;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public ListHeaderComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public ListHeaderComponentEpoxyModel_ id(long id) {
    // The id, layout, spanSizeOverride and show/hide overloads forward to EpoxyModel and narrow
    // the return type, so a chain keeps this class's setters available.
    super.id(id);
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ListHeaderComponentEpoxyModel_ reset() {
    // Clears the listeners and every prop (strings and the listener to null, both flags to false)
    // before the parent reset restores the base model's own state.
    boundListener_epoxyGeneratedModel = null;
    unboundListener_epoxyGeneratedModel = null;
    visibilityStateChangedListener_epoxyGeneratedModel = null;
    visibilityChangedListener_epoxyGeneratedModel = null;
    super.setThumbnailUrl(null);
    super.setCollectionTypeText(null);
    super.setTitle(null);
    super.setDescription(null);
    this.isFollowing = false;
    this.isUpdatingFollowStatus = false;
    this.contentId = null;
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The instanceof check comes before super.equals so that the cast a few lines down is always
    // valid.
    if (!(o instanceof ListHeaderComponentEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListHeaderComponentEpoxyModel_ that = (ListHeaderComponentEpoxyModel_) o;
    // Listeners compare only by presence. Two models that each hold a different lambda instance
    // count as equal, so building fresh callbacks on every pass does not force a rebind.
    if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_epoxyGeneratedModel == null) != (that.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two nulls match, one null against a value does not, and otherwise
    // String.equals decides. The same pattern is used for each string prop below.
    if (getThumbnailUrl() != null ? !getThumbnailUrl().equals(that.getThumbnailUrl()) : that.getThumbnailUrl() != null) {
      return false;
    }
    if (getCollectionTypeText() != null ? !getCollectionTypeText().equals(that.getCollectionTypeText()) : that.getCollectionTypeText() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (isFollowing != that.isFollowing) {
      return false;
    }
    if (isUpdatingFollowStatus != that.isUpdatingFollowStatus) {
      return false;
    }
    if (contentId != null ? !contentId.equals(that.contentId) : that.contentId != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The event listener is compared by presence, like the lifecycle listeners, so a new listener
    // object does not make the model differ.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, so equal models always produce equal hashes. Listeners add 1
    // or 0. Take two models that differ only in having a bound listener: that step gives 1 against
    // 0, and the gap is then multiplied by 31 at each of the twelve steps that follow.
    int result = super.hashCode();
    result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getThumbnailUrl() != null ? getThumbnailUrl().hashCode() : 0);
    result = 31 * result + (getCollectionTypeText() != null ? getCollectionTypeText().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (isFollowing ? 1 : 0);
    result = 31 * result + (isUpdatingFollowStatus ? 1 : 0);
    result = 31 * result + (contentId != null ? contentId.hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the props first and then appends the parent's string. The listener is printed with its
    // own toString, not just as present or absent.
    return "ListHeaderComponentEpoxyModel_{" +
        "thumbnailUrl=" + getThumbnailUrl() +
        ", collectionTypeText=" + getCollectionTypeText() +
        ", title=" + getTitle() +
        ", description=" + getDescription() +
        ", isFollowing=" + isFollowing +
        ", isUpdatingFollowStatus=" + isUpdatingFollowStatus +
        ", contentId=" + contentId +
        ", componentId=" + getComponentId() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout unless layout(int) is set on the model.
    return R.layout.component_list_header;
  }
}
