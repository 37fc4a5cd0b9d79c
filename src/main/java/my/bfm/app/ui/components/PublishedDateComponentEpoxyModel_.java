/*
 * Concrete list model for the published-date component: it stores display data in its parent's
 * fields through chained setters, holds up to four optional lifecycle callbacks, and hooks into
 * the Epoxy bind cycle. Setters call onMutation before changing state. addTo registers the model
 * with debug validation so that handlePreBind and handlePostBind can detect edits made after
 * adding or during binding. equals and hashCode cover the data fields but only the presence of
 * listeners, and they decide whether the controller's diff treats two instances as the same
 * content. reset returns every field to null so the instance can be reused.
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

import java.util.Date;

import my.bfm.app.R;
import my.bfm.app.models.ContentType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

public class PublishedDateComponentEpoxyModel_
        extends PublishedDateComponentEpoxyModel
        implements GeneratedModel<ViewBindingHolder>,
        PublishedDateComponentEpoxyModelBuilder {
    /**
     * Optional callbacks set through onBind, onUnbind, onVisibilityStateChanged and
     * onVisibilityChanged; each stays null until it is set and is cleared again by reset.
     */
    private OnModelBoundListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder>
            onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder>
            onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder>
            onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder>
            onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // Base registration runs first, then addWithDebugValidation ties the model to the
        // controller so that the later state checks have a starting point to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        // Used when layout() has not been called with another resource.
        return R.layout.component_published_date;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final ViewBindingHolder object, final int position) {
        // Runs before the bind, so any setter called between addTo and this point changes the
        // checked state, and the check reports it with this message for the given position.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(final ViewBindingHolder object, int position) {
        // The bound callback receives this model and the holder, and it is skipped when no
        // listener is set.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(
                    this, object, position);
        }
        // Checked after the callback, so a listener or bind code that edits the model is also
        // caught.
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
    }

    @Override
    public PublishedDateComponentEpoxyModel_ onBind(
            OnModelBoundListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder> listener) {
        // Setting a listener counts as a mutation because equals and hashCode include whether it
        // is null.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ViewBindingHolder object) {
        // The parent unbind runs before the callback, which is the reverse of the order used by
        // the visibility handlers below.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public PublishedDateComponentEpoxyModel_ onUnbind(
            OnModelUnboundListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
        // The callback runs first, then the parent's handling; visibilityState is passed through
        // unchanged.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(
                    this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public PublishedDateComponentEpoxyModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
                                    ViewBindingHolder object) {
        // The four measures reach the callback in the order they were received, with the holder
        // moved to second place.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(
                    this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public PublishedDateComponentEpoxyModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ date(Date date) {
        // Each data setter follows the same steps: call onMutation, store the value through the
        // parent setter, then return this for chaining.
        onMutation();
        super.setDate(date);
        return this;
    }

    /**
     * Each no-argument accessor reads the parent's getter and does not trigger onMutation; it
     * returns null after reset or before the value is set.
     */
    public Date date() {
        return super.getDate();
    }

    @Override
    public PublishedDateComponentEpoxyModel_ preferredTint(String preferredTint) {
        onMutation();
        super.setPreferredTint(preferredTint);
        return this;
    }

    public String preferredTint() {
        return super.getPreferredTint();
    }

    @Override
    public PublishedDateComponentEpoxyModel_ durationInSeconds(Long durationInSeconds) {
        onMutation();
        super.setDurationInSeconds(durationInSeconds);
        return this;
    }

    public Long durationInSeconds() {
        return super.getDurationInSeconds();
    }

    @Override
    public PublishedDateComponentEpoxyModel_ lastKnownElapsedTimeInSeconds(Integer lastKnownElapsedTimeInSeconds) {
        onMutation();
        super.setLastKnownElapsedTimeInSeconds(lastKnownElapsedTimeInSeconds);
        return this;
    }

    public Integer lastKnownElapsedTimeInSeconds() {
        return super.getLastKnownElapsedTimeInSeconds();
    }

    @Override
    public PublishedDateComponentEpoxyModel_ contentType(ContentType contentType) {
        onMutation();
        super.setContentType(contentType);
        return this;
    }

    public ContentType contentType() {
        return super.getContentType();
    }

    @Override
    public PublishedDateComponentEpoxyModel_ componentId(String componentId) {
        onMutation();
        super.setComponentId(componentId);
        return this;
    }

    public String componentId() {
        return super.getComponentId();
    }

    @Override
    public PublishedDateComponentEpoxyModel_ listener(ComponentEventListener listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    public ComponentEventListener listener() {
        return super.getListener();
    }

    @Override
    public PublishedDateComponentEpoxyModel_ id(long id) {
        // The id, layout, spanSizeOverride, show and hide overrides only narrow the return type,
        // and the base model's methods do the work.
        super.id(id);
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public PublishedDateComponentEpoxyModel_ reset() {
        // Listeners and data are cleared with direct field writes and parent-setter calls instead
        // of the chained setters, so no onMutation call happens here.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.setDate(null);
        super.setPreferredTint(null);
        super.setDurationInSeconds(null);
        super.setLastKnownElapsedTimeInSeconds(null);
        super.setContentType(null);
        super.setComponentId(null);
        super.setListener(null);
        // super.reset runs last, after this class has cleared its own fields, and clears the base
        // model's state.
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance short-circuits to true, while any object that is not this exact class,
        // including a plain parent instance, is unequal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof PublishedDateComponentEpoxyModel_)) {
            return false;
        }
        // super.equals compares the base model's own properties before the fields below are
        // checked.
        if (!super.equals(o)) {
            return false;
        }
        PublishedDateComponentEpoxyModel_ that = (PublishedDateComponentEpoxyModel_) o;
        // Listeners compare by presence only, so two models with different non-null bound
        // listeners are still equal, and replacing one callback with another is not seen as a
        // change.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Data fields use null-safe equals: both null match, one null does not, and otherwise the
        // values' own equals decides.
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
            return false;
        }
        if (getPreferredTint() != null ? !getPreferredTint().equals(that.getPreferredTint()) : that.getPreferredTint() != null) {
            return false;
        }
        if (getDurationInSeconds() != null ? !getDurationInSeconds().equals(that.getDurationInSeconds()) : that.getDurationInSeconds() != null) {
            return false;
        }
        if (getLastKnownElapsedTimeInSeconds() != null ? !getLastKnownElapsedTimeInSeconds().equals(that.getLastKnownElapsedTimeInSeconds()) : that.getLastKnownElapsedTimeInSeconds() != null) {
            return false;
        }
        if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
            return false;
        }
        if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
            return false;
        }
        // The component listener, like the lifecycle listeners, counts only by whether it is set.
        return (getListener() == null) == (that.getListener() == null);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, mirroring equals: a listener adds 1
        // when set and 0 when null, and a data field adds its hashCode or 0. For example, with
        // super.hashCode() of 2 and only the bound listener set, the first two steps give 31*2+1 =
        // 63 and then 31*63+0 = 1953.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Date, Long, Integer, String and ContentType contribute their own hash, so values that
        // are equal produce equal hashes, as equals requires.
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        result = 31 * result + (getPreferredTint() != null ? getPreferredTint().hashCode() : 0);
        result = 31 * result + (getDurationInSeconds() != null ? getDurationInSeconds().hashCode() : 0);
        result = 31 * result + (getLastKnownElapsedTimeInSeconds() != null ? getLastKnownElapsedTimeInSeconds().hashCode() : 0);
        result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
        result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the seven data fields followed by the base model's text; the four lifecycle
        // listeners are left out.
        return "PublishedDateComponentEpoxyModel_{"
                + "date=" + getDate()
                + ", preferredTint=" + getPreferredTint()
                + ", durationInSeconds=" + getDurationInSeconds()
                + ", lastKnownElapsedTimeInSeconds=" + getLastKnownElapsedTimeInSeconds()
                + ", contentType=" + getContentType()
                + ", componentId=" + getComponentId()
                + ", listener=" + getListener()
                + "}" + super.toString();
    }
}
