/*
 * Wraps BackstageInfoComponentEpoxyModel as an Epoxy model whose fluent setters write the
 * backstage info, tint, component id and event listener through the superclass's setters and
 * return this same instance, so calls chain. The data and listener setters call onMutation before
 * changing anything, and handlePreBind and handlePostBind check that the model was not altered
 * between addTo and binding, or during the bind. Four optional lifecycle listeners are kept in
 * fields and invoked on bind, unbind and visibility events. equals and hashCode compare the data
 * values but only whether each listener is present, and reset sets every one of these values back
 * to null.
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
import my.bfm.app.models.BackstageInfo;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

public class BackstageInfoComponentEpoxyModel_ extends BackstageInfoComponentEpoxyModel
        implements GeneratedModel<ViewBindingHolder>, BackstageInfoComponentEpoxyModelBuilder {
    /**
     * Optional hook called after each bind. Null means there is none, and equals and hashCode look
     * only at whether it is set, never at which listener it is.
     */
    private OnModelBoundListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * The two visibility hooks follow the same rule: null disables them, and only their presence
     * affects equality.
     */
    private OnModelVisibilityStateChangedListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass adds the model first. addWithDebugValidation then registers it with the
        // controller's debug checks, which the validateStateHasNotChangedSinceAdded calls in the
        // bind hooks depend on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder dataBinding,
            final int position) {
        // Runs before the view is bound and fails if any setter changed the model after addTo. The
        // position is passed so the failure names the affected item.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ViewBindingHolder object, int position) {
        // The bound listener runs before the second state check, so a listener that mutates the
        // model is caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ onBind(
            OnModelBoundListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> listener) {
        // onMutation comes before the assignment so that Epoxy can reject a change to a model
        // already added to a controller. Passing null removes the hook.
        onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        // The superclass unbind runs first, and the listener then receives the same holder.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ onUnbind(
            OnModelUnboundListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> listener) {
        onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        // The order here is the reverse of unbind: the listener is notified before the superclass
        // handles the new visibility state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> listener) {
        onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            // The four measurements are passed to the listener unchanged and then forwarded to the
            // superclass in the same order.
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BackstageInfoComponentEpoxyModel_, ViewBindingHolder> listener) {
        onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ backstageInfo(BackstageInfo backstageInfo) {
        onMutation();
        // The value is stored through the superclass setter, so getBackstageInfo() and the
        // no-argument backstageInfo() read back exactly what was set here.
        super.setBackstageInfo(backstageInfo);
        return this;
    }

    /**
     * Plain read-back getters like this one call no onMutation, so reading a model already added
     * to a controller is always allowed.
     */
    public BackstageInfo backstageInfo() {
        return super.getBackstageInfo();
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ preferredTint(String preferredTint) {
        onMutation();
        super.setPreferredTint(preferredTint);
        return this;
    }

    public String preferredTint() {
        return super.getPreferredTint();
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ componentId(String componentId) {
        onMutation();
        super.setComponentId(componentId);
        return this;
    }

    public String componentId() {
        return super.getComponentId();
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ listener(ComponentEventListener listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    public ComponentEventListener listener() {
        return super.getListener();
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ id(long id) {
        // The id, layout, span and show/hide overrides only delegate to the superclass and narrow
        // the return type so a chain keeps this class. They make no onMutation call of their own
        // here.
        super.id(id);
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public BackstageInfoComponentEpoxyModel_ reset() {
        // All listeners and data fields are cleared before super.reset(), so a reused instance
        // starts blank and compares equal to a fresh one with the same superclass state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setBackstageInfo(null);
        super.setPreferredTint(null);
        super.setComponentId(null);
        super.setListener(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BackstageInfoComponentEpoxyModel_)) return false;
        // The superclass check runs before the field comparisons, so any difference it detects
        // ends the comparison early.
        if (!super.equals(o)) return false;
        BackstageInfoComponentEpoxyModel_ that = (BackstageInfoComponentEpoxyModel_) o;
        // Listeners are compared by presence only. Two models whose bound listeners are different
        // non-null objects still count as equal, so Epoxy's diffing treats replacing a lambda as
        // no change.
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
        // Null-safe comparison: two null infos are equal, and otherwise the result comes from
        // BackstageInfo.equals.
        if (getBackstageInfo() != null ? !getBackstageInfo().equals(that.getBackstageInfo()) : that.getBackstageInfo() != null) {
            return false;
        }
        if (getPreferredTint() != null ? !getPreferredTint().equals(that.getPreferredTint()) : that.getPreferredTint() != null) {
            return false;
        }
        if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
            return false;
        }
        // The component event listener is also compared by presence only, matching the lifecycle
        // listeners above.
        if ((getListener() == null) != (that.getListener() == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0 before the usual multiply by 31. For example, with
        // super.hashCode() of 0 and only the bound listener set, result goes 1, 31, 961, 29791
        // over these four lines.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Data fields add their own hashCode, or 0 when null, so two models that are equal here
        // always produce the same hash.
        result = 31 * result + (getBackstageInfo() != null ? getBackstageInfo().hashCode() : 0);
        result = 31 * result + (getPreferredTint() != null ? getPreferredTint().hashCode() : 0);
        result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The listener is printed through its own toString, and the superclass's description is
        // appended after the closing brace.
        return "BackstageInfoComponentEpoxyModel_{" +
                "backstageInfo=" + getBackstageInfo() +
                ", preferredTint=" + getPreferredTint() +
                ", componentId=" + getComponentId() +
                ", listener=" + getListener() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy uses this resource when layout() has not been called on the model.
        return R.layout.component_backstage_info;
    }
}
