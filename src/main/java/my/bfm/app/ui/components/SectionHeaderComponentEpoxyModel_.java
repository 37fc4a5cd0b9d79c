/*
 * Holds the data for one section-header row in an Epoxy list: a title, tints, icon fields,
 * content-link fields, a component id and an event listener, all stored on the superclass through
 * chainable setters. Each setter calls onMutation before it writes. After addTo records the model,
 * handlePreBind and handlePostBind check that none of the fields in equals and hashCode have
 * changed since then. The optional bound, unbound and visibility listeners are called around the
 * superclass's own handling. equals and hashCode compare field values but compare listeners only
 * by whether they are null.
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

public class SectionHeaderComponentEpoxyModel_ extends SectionHeaderComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, SectionHeaderComponentEpoxyModelBuilder {
  /**
   * The four listener fields start as null, are set only through onBind, onUnbind and the two
   * visibility setters, and are cleared by reset. Only whether each is null counts toward equals
   * and hashCode.
   */
  private OnModelBoundListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registers the model with the controller first. addWithDebugValidation then
    // records its state, which the later bind-time checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final ViewBindingHolder object, final int position) {
    // Runs before binding and fails with this message if any field in equals or hashCode was
    // changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model
    // during binding is caught by the check right after it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ onBind(
      OnModelBoundListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    // Setting a listener counts as a change because its null-ness is part of hashCode, so
    // onMutation must run before the field is assigned.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass unbinds first and the unbound listener runs after it. The visibility methods
    // below use the opposite order.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ViewBindingHolder object) {
    // The caller's visibility-state listener sees the change before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    // The caller's listener receives the raw percentages and pixel sizes before the superclass
    // handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ title(String title) {
    // Every property setter follows this pattern: onMutation first, then the superclass setter,
    // then return this so calls can be chained.
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * Reading a property is not a change, so this getter and the others below skip onMutation.
   */
  public String title() {
    return super.getTitle();
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ preferredTint(String preferredTint) {
    onMutation();
    super.setPreferredTint(preferredTint);
    return this;
  }

  public String preferredTint() {
    return super.getPreferredTint();
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ iconId(String iconId) {
    onMutation();
    super.setIconId(iconId);
    return this;
  }

  public String iconId() {
    return super.getIconId();
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ iconUrl(String iconUrl) {
    onMutation();
    super.setIconUrl(iconUrl);
    return this;
  }

  public String iconUrl() {
    return super.getIconUrl();
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ contentLinkType(ContentLinkType contentLinkType) {
    onMutation();
    super.setContentLinkType(contentLinkType);
    return this;
  }

  public ContentLinkType contentLinkType() {
    return super.getContentLinkType();
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ contentLinkUrl(String contentLinkUrl) {
    onMutation();
    super.setContentLinkUrl(contentLinkUrl);
    return this;
  }

  public String contentLinkUrl() {
    return super.getContentLinkUrl();
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ contentLinkPreferredTint(
      String contentLinkPreferredTint) {
    onMutation();
    super.setContentLinkPreferredTint(contentLinkPreferredTint);
    return this;
  }

  public String contentLinkPreferredTint() {
    return super.getContentLinkPreferredTint();
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ contentLinkText(String contentLinkText) {
    onMutation();
    super.setContentLinkText(contentLinkText);
    return this;
  }

  public String contentLinkText() {
    return super.getContentLinkText();
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ contentLinkIconId(String contentLinkIconId) {
    onMutation();
    super.setContentLinkIconId(contentLinkIconId);
    return this;
  }

  public String contentLinkIconId() {
    return super.getContentLinkIconId();
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ contentLinkIconUrl(String contentLinkIconUrl) {
    onMutation();
    super.setContentLinkIconUrl(contentLinkIconUrl);
    return this;
  }

  public String contentLinkIconUrl() {
    return super.getContentLinkIconUrl();
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  /**
   * Only the listener's null-ness counts in equals and hashCode. Replacing one non-null listener
   * with another therefore leaves the model equal to its previous state.
   */
  @Override
  public SectionHeaderComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  /**
   * The id and layout overloads below only delegate to the superclass and narrow the return type
   * to this class, so chained calls keep access to the section-header setters.
   */
  @Override
  public SectionHeaderComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * A layout set here replaces the one returned by getDefaultLayout.
   */
  @Override
  public SectionHeaderComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide only delegate and return this.
   */
  @Override
  public SectionHeaderComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SectionHeaderComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears the listeners and every property to null directly through the superclass setters,
   * without calling onMutation, and then lets the superclass reset its own state. Afterward the
   * model compares equal to a freshly created one with the same base state.
   */
  @Override
  public SectionHeaderComponentEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setPreferredTint(null);
    super.setIconId(null);
    super.setIconUrl(null);
    super.setContentLinkType(null);
    super.setContentLinkUrl(null);
    super.setContentLinkPreferredTint(null);
    super.setContentLinkText(null);
    super.setContentLinkIconId(null);
    super.setContentLinkIconUrl(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Identity and type are checked first, then super.equals for the base model state, and then
    // each field of this class.
    if (o == this) return true;
    if (!(o instanceof SectionHeaderComponentEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    SectionHeaderComponentEpoxyModel_ that = (SectionHeaderComponentEpoxyModel_) o;
    // Listeners are compared only by presence. Two models whose bound listeners are different
    // non-null objects still pass this check.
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
    // Null-safe comparison: two null titles are equal, and a null title never equals a non-null
    // one. The string checks that follow use the same form.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getPreferredTint() != null ? !getPreferredTint().equals(that.getPreferredTint()) : that.getPreferredTint() != null) {
      return false;
    }
    if (getIconId() != null ? !getIconId().equals(that.getIconId()) : that.getIconId() != null) {
      return false;
    }
    if (getIconUrl() != null ? !getIconUrl().equals(that.getIconUrl()) : that.getIconUrl() != null) {
      return false;
    }
    if (getContentLinkType() != null ? !getContentLinkType().equals(that.getContentLinkType()) : that.getContentLinkType() != null) {
      return false;
    }
    if (getContentLinkUrl() != null ? !getContentLinkUrl().equals(that.getContentLinkUrl()) : that.getContentLinkUrl() != null) {
      return false;
    }
    if (getContentLinkPreferredTint() != null ? !getContentLinkPreferredTint().equals(that.getContentLinkPreferredTint()) : that.getContentLinkPreferredTint() != null) {
      return false;
    }
    if (getContentLinkText() != null ? !getContentLinkText().equals(that.getContentLinkText()) : that.getContentLinkText() != null) {
      return false;
    }
    if (getContentLinkIconId() != null ? !getContentLinkIconId().equals(that.getContentLinkIconId()) : that.getContentLinkIconId() != null) {
      return false;
    }
    if (getContentLinkIconUrl() != null ? !getContentLinkIconUrl().equals(that.getContentLinkIconUrl()) : that.getContentLinkIconUrl() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The event listener is compared by presence only, like the lifecycle listeners above.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models give equal hashes: each field is folded in as result = 31 *
    // result + part. A null field adds 0, and each listener adds 1 if present or 0 if absent. For
    // example, if only a bound listener is set after a base hash h, the first step gives 31 * h +
    // 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getPreferredTint() != null ? getPreferredTint().hashCode() : 0);
    result = 31 * result + (getIconId() != null ? getIconId().hashCode() : 0);
    result = 31 * result + (getIconUrl() != null ? getIconUrl().hashCode() : 0);
    result = 31 * result + (getContentLinkType() != null ? getContentLinkType().hashCode() : 0);
    result = 31 * result + (getContentLinkUrl() != null ? getContentLinkUrl().hashCode() : 0);
    result = 31 * result + (getContentLinkPreferredTint() != null ? getContentLinkPreferredTint().hashCode() : 0);
    result = 31 * result + (getContentLinkText() != null ? getContentLinkText().hashCode() : 0);
    result = 31 * result + (getContentLinkIconId() != null ? getContentLinkIconId().hashCode() : 0);
    result = 31 * result + (getContentLinkIconUrl() != null ? getContentLinkIconUrl().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are not printed. The superclass's description is appended after the closing brace.
    return "SectionHeaderComponentEpoxyModel_{" +
        "title=" + getTitle() +
        ", preferredTint=" + getPreferredTint() +
        ", iconId=" + getIconId() +
        ", iconUrl=" + getIconUrl() +
        ", contentLinkType=" + getContentLinkType() +
        ", contentLinkUrl=" + getContentLinkUrl() +
        ", contentLinkPreferredTint=" + getContentLinkPreferredTint() +
        ", contentLinkText=" + getContentLinkText() +
        ", contentLinkIconId=" + getContentLinkIconId() +
        ", contentLinkIconUrl=" + getContentLinkIconUrl() +
        ", componentId=" + getComponentId() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout was not called.
    return R.layout.component_section_header;
  }
}
