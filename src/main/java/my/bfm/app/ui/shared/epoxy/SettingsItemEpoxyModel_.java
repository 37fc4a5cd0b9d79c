/*
 * Holds the concrete settings row model that Epoxy lists use. It keeps optional bind, unbind and
 * visibility listeners, passes property setters on to SettingsItemEpoxyModel, and defines equals
 * and hashCode over every displayed value so Epoxy's diffing can tell when a row changed. A
 * controller calls the chained setters and then addTo, which registers the model and records its
 * state. Before and after each bind the model checks that this state still matches, and each
 * property setter runs onMutation before storing. reset clears all values, and getDefaultLayout
 * supplies the row layout unless layout overrides it.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.bfm.app.R;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Implements both GeneratedModel, which gives Epoxy the pre-bind and post-bind hooks, and the
 * builder interface. Each setter's return type is narrowed to this class, so a chain keeps access
 * to its getters.
 */
public class SettingsItemEpoxyModel_ extends SettingsItemEpoxyModel implements GeneratedModel<ViewBindingHolder>, SettingsItemEpoxyModelBuilder {
    /**
     * Optional callbacks, fired from handlePostBind, unbind and the two visibility hooks. They
     * count in equals and hashCode only as set or not set.
     */
    private OnModelBoundListener<SettingsItemEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SettingsItemEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SettingsItemEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SettingsItemEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // Registers with the controller first, then records the state that handlePreBind and
        // handlePostBind later compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
        // Runs before the view is bound. If a setter changed the model after addTo, its state no
        // longer matches the recorded one and the check fails with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        // The bound listener runs after the row's own binding, and the state check follows it. A
        // listener that changes this model during bind is therefore caught by the second message.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SettingsItemEpoxyModel_ onBind(
            OnModelBoundListener<SettingsItemEpoxyModel_, ViewBindingHolder> listener) {
        // onMutation comes before the assignment, as in every setter here, so the base class sees
        // the change attempt before any field is altered.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        // Base unbind runs first and the listener last. This is the reverse of the visibility
        // hooks below, where the listener is called before the base method.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public SettingsItemEpoxyModel_ onUnbind(
            OnModelUnboundListener<SettingsItemEpoxyModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        // visibilityState is passed through unchanged. With no listener set, only the base
        // handling runs.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SettingsItemEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SettingsItemEpoxyModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ViewBindingHolder object) {
        // Receives both the visible fractions and the visible pixel sizes, and passes them to the
        // listener in the same order the base method takes them.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SettingsItemEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SettingsItemEpoxyModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ iconResourceId(Integer iconResourceId) {
        onMutation();
        // Stores through the base setter, so the value lives in SettingsItemEpoxyModel and the
        // matching getter below reads it back from there. Null is accepted, and null is what reset
        // restores.
        super.setIconResourceId(iconResourceId);
        return this;
    }

    public Integer iconResourceId() {
        return super.getIconResourceId();
    }

    @Override
    public SettingsItemEpoxyModel_ titleTextResourceId(Integer titleTextResourceId) {
        onMutation();
        super.setTitleTextResourceId(titleTextResourceId);
        return this;
    }

    public Integer titleTextResourceId() {
        return super.getTitleTextResourceId();
    }

    @Override
    public SettingsItemEpoxyModel_ titleTextTintColorResourceId(
            int titleTextTintColorResourceId) {
        onMutation();
        super.setTitleTextTintColorResourceId(titleTextTintColorResourceId);
        return this;
    }

    public int titleTextTintColorResourceId() {
        return super.getTitleTextTintColorResourceId();
    }

    @Override
    public SettingsItemEpoxyModel_ trailingTextResourceId(Integer trailingTextResourceId) {
        onMutation();
        super.setTrailingTextResourceId(trailingTextResourceId);
        return this;
    }

    public Integer trailingTextResourceId() {
        return super.getTrailingTextResourceId();
    }

    @Override
    public SettingsItemEpoxyModel_ trailingIconResourceId(Integer trailingIconResourceId) {
        onMutation();
        super.setTrailingIconResourceId(trailingIconResourceId);
        return this;
    }

    public Integer trailingIconResourceId() {
        return super.getTrailingIconResourceId();
    }

    @Override
    public SettingsItemEpoxyModel_ trailingIconTintColorResourceId(
            int trailingIconTintColorResourceId) {
        onMutation();
        super.setTrailingIconTintColorResourceId(trailingIconTintColorResourceId);
        return this;
    }

    public int trailingIconTintColorResourceId() {
        return super.getTrailingIconTintColorResourceId();
    }

    @Override
    public SettingsItemEpoxyModel_ isInsetDivider(boolean isInsetDivider) {
        onMutation();
        // Unlike the other properties, the divider flag is written straight to the inherited field
        // rather than through a setter. It still runs onMutation first.
        this.isInsetDivider = isInsetDivider;
        return this;
    }

    public boolean isInsetDivider() {
        return isInsetDivider;
    }

    @Override
    public SettingsItemEpoxyModel_ listener(Function0<Unit> listener) {
        onMutation();
        // The callback is kept in the base model. Because equals only checks whether a callback is
        // set, replacing it with another non-null callback does not make Epoxy treat the row as
        // changed.
        super.setListener(listener);
        return this;
    }

    public Function0<Unit> listener() {
        return super.getListener();
    }

    @Override
    public SettingsItemEpoxyModel_ id(long id) {
        // The id overloads, layout, spanSizeOverride, show and hide only delegate to the base
        // model and return this. None of them calls onMutation itself.
        super.id(id);
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ id(long id, long idSuffix) {
        super.id(id, idSuffix);
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ id(CharSequence key, long idSuffix) {
        super.id(key, idSuffix);
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SettingsItemEpoxyModel_ reset() {
        // Clears the listeners and nullable ids to null, the two tint ids to 0 and the divider
        // flag to false, then lets the base reset clear its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setIconResourceId(null);
        super.setTitleTextResourceId(null);
        super.setTitleTextTintColorResourceId(0);
        super.setTrailingTextResourceId(null);
        super.setTrailingIconResourceId(null);
        super.setTrailingIconTintColorResourceId(0);
        isInsetDivider = false;
        super.setListener(null);
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Equality requires the same class, equal base state, and the same set or unset pattern
        // for all four listeners and the click callback. It also requires equal values for every
        // displayed id and the divider flag.
        if (o == this) return true;
        if (!(o instanceof SettingsItemEpoxyModel_)) return false;
        if (!super.equals(o)) return false;
        SettingsItemEpoxyModel_ that = (SettingsItemEpoxyModel_) o;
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
        // Nullable ids match when both are null or both are equal. For example, 5 against null
        // fails, and null against null passes.
        if (getIconResourceId() != null ? !getIconResourceId().equals(that.getIconResourceId()) : that.getIconResourceId() != null) {
            return false;
        }
        if (getTitleTextResourceId() != null ? !getTitleTextResourceId().equals(that.getTitleTextResourceId()) : that.getTitleTextResourceId() != null) {
            return false;
        }
        // Tint ids are primitive ints, so they are compared by value with no null case.
        if (getTitleTextTintColorResourceId() != that.getTitleTextTintColorResourceId()) {
            return false;
        }
        if (getTrailingTextResourceId() != null ? !getTrailingTextResourceId().equals(that.getTrailingTextResourceId()) : that.getTrailingTextResourceId() != null) {
            return false;
        }
        if (getTrailingIconResourceId() != null ? !getTrailingIconResourceId().equals(that.getTrailingIconResourceId()) : that.getTrailingIconResourceId() != null) {
            return false;
        }
        if (getTrailingIconTintColorResourceId() != that.getTrailingIconTintColorResourceId()) {
            return false;
        }
        if (isInsetDivider != that.isInsetDivider) {
            return false;
        }
        if ((getListener() == null) != (that.getListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes in the same fields equals checks, in the same order, so equal models give equal
        // hashes. With base hash h and only the bound listener set, the first step gives 31h+1 and
        // the next gives 961h+31. Overflow simply wraps around.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getIconResourceId() != null ? getIconResourceId().hashCode() : 0);
        result = 31 * result + (getTitleTextResourceId() != null ? getTitleTextResourceId().hashCode() : 0);
        // The int tint id is added directly rather than through a hashCode call.
        result = 31 * result + getTitleTextTintColorResourceId();
        result = 31 * result + (getTrailingTextResourceId() != null ? getTrailingTextResourceId().hashCode() : 0);
        result = 31 * result + (getTrailingIconResourceId() != null ? getTrailingIconResourceId().hashCode() : 0);
        result = 31 * result + getTrailingIconTintColorResourceId();
        result = 31 * result + (isInsetDivider ? 1 : 0);
        // Like the listeners, the click callback adds only 1 or 0, matching equals, which only
        // checks whether it is set.
        result = 31 * result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the displayed values and appends the base model's text. The listeners and the
        // click callback are left out.
        return "SettingsItemEpoxyModel_{" +
                "iconResourceId=" + getIconResourceId() +
                ", titleTextResourceId=" + getTitleTextResourceId() +
                ", titleTextTintColorResourceId=" + getTitleTextTintColorResourceId() +
                ", trailingTextResourceId=" + getTrailingTextResourceId() +
                ", trailingIconResourceId=" + getTrailingIconResourceId() +
                ", trailingIconTintColorResourceId=" + getTrailingIconTintColorResourceId() +
                ", isInsetDivider=" + isInsetDivider +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        // The layout used when no other layout has been given through layout(int).
        return R.layout.layout_settings_item;
    }
}
