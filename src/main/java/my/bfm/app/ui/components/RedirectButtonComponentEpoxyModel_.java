/*
 * Holds a redirect button's display data (text, link type and URL, icon id, anchor, component id
 * and event listener) as an Epoxy model. Each chained setter records the change with onMutation
 * and then writes through the parent's setter. Four optional lifecycle listeners are stored here
 * and fired from the bind, unbind and visibility callbacks. Binding is checked on both sides for
 * changes made since the model was added. equals and hashCode cover every data field but compare
 * listeners only by whether they are set.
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
import my.bfm.app.models.ContentLinkType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

public class RedirectButtonComponentEpoxyModel_ extends RedirectButtonComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, RedirectButtonComponentEpoxyModelBuilder {
  /**
   * Set through onBind and called after the parent binds, from handlePostBind.
   */
  private OnModelBoundListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> boundListener;

  private OnModelUnboundListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> visibilityChangedListener;

  /**
   * Used as the item layout unless layout(int) supplies a different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.component_redirect_button;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent adds the model first, then addWithDebugValidation records its state so later
    // bind-time checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder object,
      final int position) {
    // Runs before the bind and fails if any setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The listener runs before the check below, so a bound listener that changes the model makes
    // that check fail.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ onBind(
      OnModelBoundListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> listener) {
    // Recorded before the field changes, so Epoxy can flag a listener swap on a model already
    // added to a controller; the same pattern holds for every setter below.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The parent unbinds first, so the unbound listener sees the holder only after the parent's
    // unbind has finished.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder object) {
    // Unlike unbind, the listener here runs before the parent's handling of the new visibility
    // state.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ViewBindingHolder object) {
    // Forwards the visible fraction and pixel size of the item to the listener before the parent
    // handles it.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ text(String text) {
    onMutation();
    super.setText(text);
    return this;
  }

  /**
   * Plain getter with no onMutation call, since reading does not change the model.
   */
  public String text() {
    return super.getText();
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ contentLinkType(ContentLinkType contentLinkType) {
    onMutation();
    super.setContentLinkType(contentLinkType);
    return this;
  }

  public ContentLinkType contentLinkType() {
    return super.getContentLinkType();
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ contentLinkUrl(String contentLinkUrl) {
    onMutation();
    super.setContentLinkUrl(contentLinkUrl);
    return this;
  }

  public String contentLinkUrl() {
    return super.getContentLinkUrl();
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ iconId(String iconId) {
    onMutation();
    super.setIconId(iconId);
    return this;
  }

  public String iconId() {
    return super.getIconId();
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ anchor(String anchor) {
    onMutation();
    super.setAnchor(anchor);
    return this;
  }

  public String anchor() {
    return super.getAnchor();
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  /**
   * The id and display overloads from here on only delegate to the parent and return this type so
   * chained calls keep the full model type; none of them calls onMutation here.
   */
  @Override
  public RedirectButtonComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public RedirectButtonComponentEpoxyModel_ reset() {
    // All four lifecycle listeners and every data field are cleared before the parent reset, so a
    // reused model carries over no text, link or callbacks.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setText(null);
    super.setContentLinkType(null);
    super.setContentLinkUrl(null);
    super.setIconId(null);
    super.setAnchor(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The instanceof check rejects any other model type, even one holding the same field values.
    if (!(o instanceof RedirectButtonComponentEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    RedirectButtonComponentEpoxyModel_ that = (RedirectButtonComponentEpoxyModel_) o;
    // Listeners are compared only by whether they are null, so two models holding different
    // non-null listeners still count as equal and a listener swap alone does not mark the item as
    // changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: two null values match, and a null against a non-null value does not.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
      return false;
    }
    if (getContentLinkType() != null ? !getContentLinkType().equals(that.getContentLinkType()) : that.getContentLinkType() != null) {
      return false;
    }
    if (getContentLinkUrl() != null ? !getContentLinkUrl().equals(that.getContentLinkUrl()) : that.getContentLinkUrl() != null) {
      return false;
    }
    if (getIconId() != null ? !getIconId().equals(that.getIconId()) : that.getIconId() != null) {
      return false;
    }
    if (getAnchor() != null ? !getAnchor().equals(that.getAnchor()) : that.getAnchor() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The component event listener follows the same nullness-only rule as the lifecycle listeners.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one field; listeners add 1 when set and 0 when null,
    // which keeps the hash consistent with equals. Example: two models that differ only in which
    // non-null boundListener they hold both add 1 at that step and hash the same.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    result = 31 * result + (getContentLinkType() != null ? getContentLinkType().hashCode() : 0);
    result = 31 * result + (getContentLinkUrl() != null ? getContentLinkUrl().hashCode() : 0);
    result = 31 * result + (getIconId() != null ? getIconId().hashCode() : 0);
    result = 31 * result + (getAnchor() != null ? getAnchor().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields, including the listener's own string form, but leaves out the four
    // lifecycle listeners, then appends the parent's string.
    return "RedirectButtonComponentEpoxyModel_{" +
        "text=" + getText() +
        ", contentLinkType=" + getContentLinkType() +
        ", contentLinkUrl=" + getContentLinkUrl() +
        ", iconId=" + getIconId() +
        ", anchor=" + getAnchor() +
        ", componentId=" + getComponentId() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
