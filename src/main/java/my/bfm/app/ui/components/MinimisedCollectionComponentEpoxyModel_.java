/*
 * Backs one minimised-collection row in an Epoxy list. Each chained setter first calls
 * onMutation() and then writes title, caption, isSelected, componentId or listener through the
 * parent model, while four optional callback fields fire around bind, unbind and visibility
 * events. addTo records the model's state when the controller takes it, and handlePreBind and
 * handlePostBind check that state again, so a change made after adding or inside a bind callback
 * is reported. equals and hashCode compare text by value but listeners only by presence, and that
 * decides when the row counts as changed.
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
 * Model subclass for MinimisedCollectionComponentEpoxyModel, in the shape the Epoxy processor generates: chaining
 * setters that call onMutation(), and equality over the attributes for diffing.
 */
public class MinimisedCollectionComponentEpoxyModel_ extends MinimisedCollectionComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, MinimisedCollectionComponentEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; set by onBind and, in equals, compared only by whether
   * it is null.
   */
  private OnModelBoundListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first; addWithDebugValidation then records its hash as the
    // baseline for the later bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder object,
      final int position) {
    // Fails with this message when the current hash differs from the one recorded in addTo,
    // meaning a setter ran after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The callback runs before the second check, so a callback that calls a setter on this model
    // is reported with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ onBind(
      OnModelBoundListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation runs before the assignment, so a model already added is flagged before its state
    // changes; the method then returns this for chaining.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The parent's unbind runs first and the callback second, the reverse of the
    // callback-then-parent order used by the two visibility hooks.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, ViewBindingHolder object) {
    // The callback hears of the new state before the parent handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> listener) {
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
  public MinimisedCollectionComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ title(String title) {
    onMutation();
    // Title, caption, componentId and listener go through the parent's setters, while isSelected
    // is written straight to the inherited field.
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ caption(String caption) {
    onMutation();
    super.setCaption(caption);
    return this;
  }

  public String caption() {
    return super.getCaption();
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ isSelected(Boolean isSelected) {
    onMutation();
    // Null is accepted here and, in equals, matches only another null.
    this.isSelected = isSelected;
    return this;
  }

  public Boolean isSelected() {
    return isSelected;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ id(long id) {
    // The id, layout, span and show/hide overrides call no onMutation of their own; they delegate
    // to the superclass and only narrow the return type so chaining keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ layout(
      int layoutRes) {
    // A resource set here is used instead of getDefaultLayout's resource.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MinimisedCollectionComponentEpoxyModel_ reset() {
    // Callbacks are cleared first, then every attribute, then the parent's own state, so the model
    // is left as if newly built; isSelected ends up null, not false.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setCaption(null);
    isSelected = null;
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MinimisedCollectionComponentEpoxyModel_)) return false;
    // The parent's comparison of base-model state, such as the id, must pass before any attribute
    // here is checked.
    if (!super.equals(o)) return false;
    MinimisedCollectionComponentEpoxyModel_ that = (MinimisedCollectionComponentEpoxyModel_) o;
    // Callbacks count only by presence: two models holding different non-null lambdas compare
    // equal, so replacing a callback alone does not make the row look changed.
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
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getCaption() != null ? !getCaption().equals(that.getCaption()) : that.getCaption() != null) {
      return false;
    }
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The event listener follows the same presence-only rule.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals term by term: each listener adds 1 if set and 0 if not, and text fields add
    // their own hash. Two models equal in all else, one with an onBind callback and one without,
    // differ by 1 at the onBind step, which eight later multiplications turn into 31 to the eighth
    // power, wrapping in int. Because the bind-time checks compare this hash, a field left out
    // here could change without being reported.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getCaption() != null ? getCaption().hashCode() : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this class's attributes, then appends the parent's own description.
    return "MinimisedCollectionComponentEpoxyModel_{"
        + "title=" + getTitle()
        + ", caption=" + getCaption()
        + ", isSelected=" + isSelected
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout(int) was not given a resource.
    return R.layout.component_minimised_collection;
  }
}
