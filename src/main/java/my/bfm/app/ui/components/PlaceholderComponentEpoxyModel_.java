/*
 * Describes one placeholder item in an Epoxy list: a title, subtitle, action button text, content
 * link, animation, full-width flag, component id and event listener, plus optional bind, unbind
 * and visibility callbacks. Callers fill it through chaining setters, each of which calls
 * onMutation before writing so that Epoxy can catch a change made after the model was handed to a
 * controller. addTo records the model's state, and the pre-bind and post-bind hooks check it
 * against that record. Bind, unbind and visibility events run the stored callbacks around the
 * superclass handling. equals and hashCode compare property values but only whether each callback
 * is present, which is what Epoxy diffing sees.
 */
package my.bfm.app.ui.components;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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
import my.bfm.app.models.Animation;
import my.bfm.app.models.ContentLinkType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

public class PlaceholderComponentEpoxyModel_ extends PlaceholderComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, PlaceholderComponentEpoxyModelBuilder {
  /**
   * Each of the four callback fields stays null until its setter (onBind, onUnbind,
   * onVisibilityStateChanged, onVisibilityChanged) is called, and reset sets it back to null.
   */
  private OnModelBoundListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PlaceholderComponentEpoxyModel_() {
    super();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless a caller overrides it through layout(int).
    return R.layout.component_placeholder;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model to the controller first. addWithDebugValidation then records
    // the state that later validation checks compare against, so these two calls must stay in this
    // order.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, ViewBindingHolder dataBindingHolder,
      final int position) {
    // Runs before binding, so any setter called between addTo and this bind is reported here with
    // the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound callback runs after the view has been bound. The validation that follows also
    // catches a setter called from inside that callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PlaceholderComponentEpoxyModel_ onBind(
      OnModelBoundListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation runs before the field is written, so a change to a model already added to a
    // controller is detected before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass unbinds first, so the unbound callback receives a holder that has already
    // been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PlaceholderComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // Here the callback runs before the superclass handling, which is the opposite order to
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PlaceholderComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> listener) {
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
  public PlaceholderComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PlaceholderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @NonNull
  public PlaceholderComponentEpoxyModel_ title(@Nullable String title) {
    // Every property setter follows this pattern: onMutation, then a write through the superclass
    // setter, then return this for chaining. The matching no-argument getter reads the value back
    // from the superclass.
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Nullable
  public String title() {
    return super.getTitle();
  }

  @Override
  @NonNull
  public PlaceholderComponentEpoxyModel_ subtitle(@Nullable String subtitle) {
    onMutation();
    super.setSubtitle(subtitle);
    return this;
  }

  @Nullable
  public String subtitle() {
    return super.getSubtitle();
  }

  @Override
  @NonNull
  public PlaceholderComponentEpoxyModel_ actionButtonText(@Nullable String actionButtonText) {
    onMutation();
    super.setActionButtonText(actionButtonText);
    return this;
  }

  @Nullable
  public String actionButtonText() {
    return super.getActionButtonText();
  }

  @Override
  @NonNull
  public PlaceholderComponentEpoxyModel_ contentLinkUrl(@Nullable String contentLinkUrl) {
    onMutation();
    super.setContentLinkUrl(contentLinkUrl);
    return this;
  }

  @Nullable
  public String contentLinkUrl() {
    return super.getContentLinkUrl();
  }

  @Override
  @NonNull
  public PlaceholderComponentEpoxyModel_ contentLinkType(@Nullable ContentLinkType contentLinkType) {
    onMutation();
    super.setContentLinkType(contentLinkType);
    return this;
  }

  @Nullable
  public ContentLinkType contentLinkType() {
    return super.getContentLinkType();
  }

  @Override
  @NonNull
  public PlaceholderComponentEpoxyModel_ animation(@Nullable Animation animation) {
    onMutation();
    super.setAnimation(animation);
    return this;
  }

  @Nullable
  public Animation animation() {
    return super.getAnimation();
  }

  @Override
  @NonNull
  public PlaceholderComponentEpoxyModel_ isFullWidth(boolean isFullWidth) {
    onMutation();
    // This flag is written straight to the inherited field rather than through a setter. reset
    // returns it to false.
    this.isFullWidth = isFullWidth;
    return this;
  }

  public boolean isFullWidth() {
    return this.isFullWidth;
  }

  @Override
  @NonNull
  public PlaceholderComponentEpoxyModel_ componentId(@Nullable String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  @Nullable
  public String componentId() {
    return super.getComponentId();
  }

  @Override
  @NonNull
  public PlaceholderComponentEpoxyModel_ listener(@Nullable ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @Nullable
  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public PlaceholderComponentEpoxyModel_ id(long id) {
    // Each id overload delegates to the superclass and returns this class's type, so a chain can
    // continue with this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ layout(@LayoutRes int layoutRes) {
    // Overrides the default component_placeholder layout for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PlaceholderComponentEpoxyModel_ reset() {
    // reset clears the callbacks, nulls every property through the superclass setters and sets
    // isFullWidth to false, then lets the superclass reset its own state. These writes bypass the
    // chaining setters, so onMutation is not called here.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setSubtitle(null);
    super.setActionButtonText(null);
    super.setContentLinkUrl(null);
    super.setContentLinkType(null);
    super.setAnimation(null);
    this.isFullWidth = false;
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Uses instanceof rather than a class comparison, so an instance of a subclass can pass this
    // check.
    if (!(o instanceof PlaceholderComponentEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    PlaceholderComponentEpoxyModel_ that = (PlaceholderComponentEpoxyModel_) o;
    // Callbacks are compared only by presence. For example, two models that each have a different
    // bound callback still compare equal.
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
    // Null-safe comparison: two nulls match, while a null and a non-null value do not. Each
    // remaining property uses the same pattern.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (getActionButtonText() != null ? !getActionButtonText().equals(that.getActionButtonText()) : that.getActionButtonText() != null) {
      return false;
    }
    if (getContentLinkUrl() != null ? !getContentLinkUrl().equals(that.getContentLinkUrl()) : that.getContentLinkUrl() != null) {
      return false;
    }
    if (getContentLinkType() != null ? !getContentLinkType().equals(that.getContentLinkType()) : that.getContentLinkType() != null) {
      return false;
    }
    if (getAnimation() != null ? !getAnimation().equals(that.getAnimation()) : that.getAnimation() != null) {
      return false;
    }
    if (isFullWidth != that.isFullWidth) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The event listener, like the callbacks, counts only by whether it is set.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals: each callback adds 1 or 0, so two models whose only difference is a callback
    // instance get the same hash.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Nullable properties contribute 0 when null, which matches the null-equals-null rule in
    // equals.
    _result = 31 * _result + (getTitle() != null ? getTitle().hashCode() : 0);
    _result = 31 * _result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    _result = 31 * _result + (getActionButtonText() != null ? getActionButtonText().hashCode() : 0);
    _result = 31 * _result + (getContentLinkUrl() != null ? getContentLinkUrl().hashCode() : 0);
    _result = 31 * _result + (getContentLinkType() != null ? getContentLinkType().hashCode() : 0);
    _result = 31 * _result + (getAnimation() != null ? getAnimation().hashCode() : 0);
    _result = 31 * _result + (isFullWidth ? 1 : 0);
    _result = 31 * _result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    _result = 31 * _result + (getListener() != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // The four callbacks are left out of this text. The superclass description is appended after
    // the closing brace.
    return "PlaceholderComponentEpoxyModel_{" +
        "title=" + getTitle() +
        ", subtitle=" + getSubtitle() +
        ", actionButtonText=" + getActionButtonText() +
        ", contentLinkUrl=" + getContentLinkUrl() +
        ", contentLinkType=" + getContentLinkType() +
        ", animation=" + getAnimation() +
        ", isFullWidth=" + isFullWidth +
        ", componentId=" + getComponentId() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
