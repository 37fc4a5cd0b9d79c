/*
 * Wraps MarginEpoxyModel with chainable setters so an EpoxyController can add a row with a given
 * pixel margin, inflated from layout_margin unless layout() picks another resource. Each field or
 * listener setter calls onMutation before writing. addTo registers the model for debug validation,
 * and the pre- and post-bind hooks then check that its state has not changed since it was added.
 * Four optional listeners are kept here and called from the bind, unbind and visibility callbacks.
 * equals and hashCode cover the margin by value but each listener only by whether it is set, and
 * that is the state the diffing and validation see.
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

import my.bfm.app.R;
import my.bfm.app.ui.shared.ViewBindingHolder;

public class MarginEpoxyModel_ extends MarginEpoxyModel implements GeneratedModel<ViewBindingHolder>, MarginEpoxyModelBuilder {
  /**
   * Optional callback run after each bind. equals and hashCode look only at whether it is null, so
   * replacing one non-null listener with another does not count as a change to the model.
   */
  private OnModelBoundListener<MarginEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MarginEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MarginEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MarginEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public MarginEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, once the model belongs to the controller, and keeps the state that
    // the validate calls in handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ViewBindingHolder holder,
      final int position) {
    // Reports any setter call made between addTo and binding. The position is used only in the
    // report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder holder, int position) {
    // The listener runs before the check below, so a listener that changes this model while
    // binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MarginEpoxyModel_ onBind(
      OnModelBoundListener<MarginEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation comes before the write, so Epoxy can flag a change to a model that is already
    // added to a controller before the field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    // super.unbind runs before the listener. The two visibility callbacks below use the reverse
    // order: they notify their listener first and then call super.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MarginEpoxyModel_ onUnbind(
      OnModelUnboundListener<MarginEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MarginEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MarginEpoxyModel_, ViewBindingHolder> listener) {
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
  public MarginEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MarginEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MarginEpoxyModel_ marginInPixels(Integer marginInPixels) {
    onMutation();
    // Null is accepted. reset stores null here, and equals, hashCode and toString all handle a
    // null margin.
    super.setMarginInPixels(marginInPixels);
    return this;
  }

  @SuppressWarnings("WeakerAccess")
  public Integer marginInPixels() {
    return super.getMarginInPixels();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when layout() has not set a different resource.
    return R.layout.layout_margin;
  }

  @Override
  public MarginEpoxyModel_ id(long id) {
    // This and the other id overloads only forward to super and return this, so a chain keeps the
    // MarginEpoxyModel_ type for the margin setter and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public MarginEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MarginEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MarginEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MarginEpoxyModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MarginEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MarginEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MarginEpoxyModel_ spanSizeOverride(
      @Nullable
     EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public MarginEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MarginEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MarginEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MarginEpoxyModel_ reset() {
    // Clears all four listeners and the margin first, then lets super.reset restore the base
    // model's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setMarginInPixels(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // super.equals must also hold, so the base model's state is compared before the fields of this
    // class.
    if (!(o instanceof MarginEpoxyModel_) || !super.equals(o)) return false;
    MarginEpoxyModel_ that = (MarginEpoxyModel_) o;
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
    // Null-safe comparison: two null margins are equal, and a null margin never equals a non-null
    // one.
    if (getMarginInPixels() != null ? !getMarginInPixels().equals(that.getMarginInPixels()) : that.getMarginInPixels() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, which matches equals. Example: with all four listeners null
    // and a margin of 8, the result is 31 to the fifth power times super.hashCode(), plus 8, with
    // int overflow wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getMarginInPixels() != null ? getMarginInPixels().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the margin, then appends the base model's text. Listeners are left out.
    return "MarginEpoxyModel_{"
        + "marginInPixels=" + getMarginInPixels()
        + "}"
        + super.toString();
  }
}
