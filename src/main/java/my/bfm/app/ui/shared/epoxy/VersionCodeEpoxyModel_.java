/*
 * Extends VersionCodeEpoxyModel with a chainable builder in which every setter returns this, and
 * setters that change model state call onMutation before storing. The four optional listeners are
 * held in fields and fired from the matching lifecycle hooks: the bound listener in
 * handlePostBind, the unbound listener after super.unbind, and the visibility listeners before the
 * superclass handlers. Before and after binding, validateStateHasNotChangedSinceAdded reports a
 * model that changed after addTo. equals and hashCode look only at whether each listener is set,
 * plus the version code string, so a diff treats models that differ only in listener instances as
 * equal.
 */
package my.bfm.app.ui.shared.epoxy;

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

public class VersionCodeEpoxyModel_ extends VersionCodeEpoxyModel implements GeneratedModel<ViewBindingHolder>, VersionCodeEpoxyModelBuilder {
  /**
   * Set through onBind and called from handlePostBind; null means no callback is made.
   */
  private OnModelBoundListener<VersionCodeEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<VersionCodeEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<VersionCodeEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<VersionCodeEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public VersionCodeEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding with debug validation lets the later validateStateHasNotChangedSinceAdded checks
    // notice changes made after this model joined the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs before the view is bound, so a setter called after addTo but before binding is reported
    // with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that mutates the model is also
      // reported.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VersionCodeEpoxyModel_ onBind(
      OnModelBoundListener<VersionCodeEpoxyModel_, ViewBindingHolder> onModelBoundListener) {
    // onMutation runs before the field is replaced, so changing a model that is already added to a
    // controller is flagged.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass unbinds first, so the listener sees the holder after that cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VersionCodeEpoxyModel_ onUnbind(
      OnModelUnboundListener<VersionCodeEpoxyModel_, ViewBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ViewBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the new state before the superclass handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VersionCodeEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VersionCodeEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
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
  public VersionCodeEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VersionCodeEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ settingsVersionCode(String settingsVersionCode) {
    onMutation();
    // Only the superclass setter stores the value; this override adds the mutation check and
    // returns this for chaining.
    super.setSettingsVersionCode(settingsVersionCode);
    return this;
  }

  /**
   * Reads the value without calling onMutation, so it is allowed after the model is added.
   */
  public String settingsVersionCode() {
    return super.getSettingsVersionCode();
  }

  @Override
  public VersionCodeEpoxyModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and narrow the return type so chained calls keep
    // this class.
    super.id(id);
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VersionCodeEpoxyModel_ reset() {
    // Listeners and the version code are cleared before super.reset, which returns the remaining
    // EpoxyModel state to its defaults.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setSettingsVersionCode(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VersionCodeEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    VersionCodeEpoxyModel_ that = (VersionCodeEpoxyModel_) o;
    // Only presence is compared, because listener objects such as lambdas rarely compare equal;
    // replacing one non-null listener with another therefore does not make the models unequal.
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
    // Null-safe comparison: null against null counts as equal, while "1.2" against null or against
    // "1.3" does not.
    if (getSettingsVersionCode() != null ? !getSettingsVersionCode().equals(that.getSettingsVersionCode()) : that.getSettingsVersionCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when it is set and 0 when it is not, matching the presence-only rule in
    // equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSettingsVersionCode() != null ? getSettingsVersionCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the version code is printed here; the superclass string follows it.
    return "VersionCodeEpoxyModel_{"
        + "settingsVersionCode=" + getSettingsVersionCode()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout was not called, so each instance inflates layout_version_code by default.
    return R.layout.layout_version_code;
  }
}
