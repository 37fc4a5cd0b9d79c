/*
 * Gives ProfileItemEpoxyModel chainable setters for an editable flag, a label resource id, a value
 * text, a fallback resource id and a no-argument callback, so an EpoxyController can add a row
 * inflated from layout_profile_item unless layout() sets another resource. Every setter for a
 * field or listener calls onMutation first. addTo registers the model, and the pre- and post-bind
 * hooks check that its state has not changed since then. equals and hashCode compare the flag and
 * the three values by value, but the callback and the four listeners only by whether they are set.
 */
package my.bfm.app.ui.shared.epoxy;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.bfm.app.R;
import my.bfm.app.ui.shared.ViewBindingHolder;

public class ProfileItemEpoxyModel_ extends ProfileItemEpoxyModel implements GeneratedModel<ViewBindingHolder>, ProfileItemEpoxyModelBuilder {
  /**
   * Optional callback run after each bind. Only its presence counts in equals and hashCode.
   */
  private OnModelBoundListener<ProfileItemEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProfileItemEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProfileItemEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProfileItemEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ProfileItemEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo, so the state that the later validate calls compare against is
    // taken from a model already in the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ViewBindingHolder holder,
      final int position) {
    // Reports a change made by any setter between addTo and binding. The position appears only in
    // the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder holder, int position) {
    // The listener is called before validation, so any change it makes to this model during bind
    // is caught by the check below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProfileItemEpoxyModel_ onBind(
      OnModelBoundListener<ProfileItemEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation precedes the write, so a change to a model already added to a controller is
    // flagged before the listener is replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    // Base unbind runs first and the listener second. Both visibility callbacks instead notify
    // their listener before calling super.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProfileItemEpoxyModel_ onUnbind(
      OnModelUnboundListener<ProfileItemEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    // The listener sees the new state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProfileItemEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProfileItemEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProfileItemEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProfileItemEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ isEditable(boolean isEditable) {
    onMutation();
    // Unlike the other setters, this writes the superclass field directly rather than through a
    // setter. The getter below reads the same field.
    this.isEditable = isEditable;
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public boolean isEditable() {
    return isEditable;
  }

  @Override
  public ProfileItemEpoxyModel_ labelTextResourceId(@Nullable Integer labelTextResourceId) {
    onMutation();
    // Null is accepted and stored as is. equals and hashCode treat two nulls as equal.
    super.setLabelTextResourceId(labelTextResourceId);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public Integer labelTextResourceId() {
    return super.getLabelTextResourceId();
  }

  @Override
  public ProfileItemEpoxyModel_ valueText(String valueText) {
    onMutation();
    // The parameter carries no @Nullable, yet reset stores null here, and equals, hashCode and
    // toString all guard against a null value.
    super.setValueText(valueText);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public String valueText() {
    return super.getValueText();
  }

  @Override
  public ProfileItemEpoxyModel_ valueFallbackResourceId(@Nullable Integer valueFallbackResourceId) {
    onMutation();
    // Null is accepted. As with the label, a null never equals a non-null id in equals.
    super.setValueFallbackResourceId(valueFallbackResourceId);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public Integer valueFallbackResourceId() {
    return super.getValueFallbackResourceId();
  }

  @Override
  public ProfileItemEpoxyModel_ listener(@Nullable Function0<Unit> listener) {
    onMutation();
    // Stores the callback in the base model. This class never calls it, and equality looks only at
    // whether it is null.
    super.setListener(listener);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public Function0<Unit> listener() {
    return super.getListener();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when layout() has not set a different resource.
    return R.layout.layout_profile_item;
  }

  @Override
  public ProfileItemEpoxyModel_ id(long id) {
    // This and the other id overloads forward to super and return this, so a chain keeps the
    // ProfileItemEpoxyModel_ type for the row setters.
    super.id(id);
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ spanSizeOverride(
      @Nullable
     EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProfileItemEpoxyModel_ reset() {
    // Clears the four listeners, sets the flag to false, and nulls the label, value, fallback and
    // callback, all before super.reset restores the base model's state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    isEditable = false;
    super.setLabelTextResourceId(null);
    super.setValueText(null);
    super.setValueFallbackResourceId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The base model's equality must also hold before the fields of this class are compared.
    if (!(o instanceof ProfileItemEpoxyModel_) || !super.equals(o)) return false;
    ProfileItemEpoxyModel_ that = (ProfileItemEpoxyModel_) o;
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
    // Compares the flag first, then the three nullable values, each with the same null-safe
    // pattern.
    if (isEditable != that.isEditable) {
      return false;
    }
    if (getLabelTextResourceId() != null ? !getLabelTextResourceId().equals(that.getLabelTextResourceId()) : that.getLabelTextResourceId() != null) {
      return false;
    }
    if (getValueText() != null ? !getValueText().equals(that.getValueText()) : that.getValueText() != null) {
      return false;
    }
    if (getValueFallbackResourceId() != null ? !getValueFallbackResourceId().equals(that.getValueFallbackResourceId()) : that.getValueFallbackResourceId() != null) {
      return false;
    }
    // The callback is compared only by presence, so two models that hold different non-null
    // callbacks are still equal.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The flag adds 1 or 0. Example: with every listener and the callback null, isEditable true
    // and the three values null, the result is 31 to the ninth power times super.hashCode(), plus
    // 31 to the fourth (923521), with int overflow wrapping.
    result = 31 * result + (isEditable ? 1 : 0);
    result = 31 * result + (getLabelTextResourceId() != null ? getLabelTextResourceId().hashCode() : 0);
    result = 31 * result + (getValueText() != null ? getValueText().hashCode() : 0);
    result = 31 * result + (getValueFallbackResourceId() != null ? getValueFallbackResourceId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the flag and the three values, then appends the base model's text. The callback and
    // the listeners are not printed.
    return "ProfileItemEpoxyModel_{"
        + "isEditable=" + isEditable
        + ", labelTextResourceId=" + getLabelTextResourceId()
        + ", valueText=" + getValueText()
        + ", valueFallbackResourceId=" + getValueFallbackResourceId()
        + "}"
        + super.toString();
  }
}
