/*
 * Holds the content of an on-air card in an Epoxy list and adds the chainable setters, listener
 * hooks, equality and default layout that Epoxy works with. Each property setter and listener
 * setter calls onMutation before it stores anything, so Epoxy can refuse edits made after the
 * model was handed to a controller. A controller calls addTo, then binding runs handlePreBind
 * before the view is filled and handlePostBind after it; unbind and the two visibility callbacks
 * forward to optional listeners kept in this class. equals and hashCode cover all fifteen card
 * properties, so Epoxy's diffing and its change checks notice any edit, while listeners count only
 * by whether they are set.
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

/**
 * Uses ViewBindingHolder as the Epoxy holder type, so every bind, unbind and visibility callback
 * below receives that holder rather than a raw view.
 */
public class OnAirComponentEpoxyModel_ extends OnAirComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, OnAirComponentEpoxyModelBuilder {
  /**
   * These four listener fields start as null, are written only by their matching setters, and are
   * set back to null by reset. equals and hashCode look only at whether each one is null, never at
   * which listener it holds.
   */
  private OnModelBoundListener<OnAirComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OnAirComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OnAirComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OnAirComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public OnAirComponentEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The parent's addTo runs first and addWithDebugValidation second. Epoxy's debug validation
    // records the model's hashCode at this point, and both validation calls during binding compare
    // against that recorded value.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyViewHolder, ViewBindingHolder dataBinding,
      final int position) {
    // Any setter called between addTo and binding changes hashCode, so this check fails with the
    // message below instead of letting stale content reach the screen.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    // The bound listener runs before the second check, so a listener that edits the model inside
    // onModelBound is caught by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OnAirComponentEpoxyModel_ onBind(
      OnModelBoundListener<OnAirComponentEpoxyModel_, ViewBindingHolder> listener) {
    // Changing a listener goes through onMutation like any property edit, so a listener cannot be
    // swapped on a model the controller already holds.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder dataBinding) {
    // The parent's unbind runs before the unbound listener is told, which is the reverse of the
    // visibility callbacks below.
    super.unbind(dataBinding);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBinding);
    }
  }

  @Override
  public OnAirComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<OnAirComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder dataBinding) {
    // The listener is told first and the parent's handling follows; the state value is passed last
    // to the listener although it is the first parameter here.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBinding, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBinding);
  }

  @Override
  public OnAirComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OnAirComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder dataBinding) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The four measurements keep their order when passed on, but the holder moves from last
      // place to second in the listener call.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBinding, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBinding);
  }

  @Override
  public OnAirComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OnAirComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ title(String title) {
    // Every property setter below follows this pattern: onMutation, then the parent's setter, then
    // return this so calls chain. The overload with no arguments reads the same value back through
    // the parent's getter.
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public OnAirComponentEpoxyModel_ caption(String caption) {
    onMutation();
    super.setCaption(caption);
    return this;
  }

  public String caption() {
    return super.getCaption();
  }

  @Override
  public OnAirComponentEpoxyModel_ description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public String description() {
    return super.getDescription();
  }

  @Override
  public OnAirComponentEpoxyModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public OnAirComponentEpoxyModel_ label(String label) {
    onMutation();
    super.setLabel(label);
    return this;
  }

  public String label() {
    return super.getLabel();
  }

  @Override
  public OnAirComponentEpoxyModel_ playbackState(Integer playbackState) {
    onMutation();
    super.setPlaybackState(playbackState);
    return this;
  }

  public Integer playbackState() {
    return super.getPlaybackState();
  }

  @Override
  public OnAirComponentEpoxyModel_ playText(String playText) {
    onMutation();
    super.setPlayText(playText);
    return this;
  }

  public String playText() {
    return super.getPlayText();
  }

  @Override
  public OnAirComponentEpoxyModel_ stopText(String stopText) {
    onMutation();
    super.setStopText(stopText);
    return this;
  }

  public String stopText() {
    return super.getStopText();
  }

  @Override
  public OnAirComponentEpoxyModel_ redirectButtonText(String redirectButtonText) {
    onMutation();
    super.setRedirectButtonText(redirectButtonText);
    return this;
  }

  public String redirectButtonText() {
    return super.getRedirectButtonText();
  }

  @Override
  public OnAirComponentEpoxyModel_ redirectButtonContentLinkType(
      ContentLinkType redirectButtonContentLinkType) {
    onMutation();
    super.setRedirectButtonContentLinkType(redirectButtonContentLinkType);
    return this;
  }

  public ContentLinkType redirectButtonContentLinkType() {
    return super.getRedirectButtonContentLinkType();
  }

  @Override
  public OnAirComponentEpoxyModel_ redirectButtonContentLinkUrl(
      String redirectButtonContentLinkUrl) {
    onMutation();
    super.setRedirectButtonContentLinkUrl(redirectButtonContentLinkUrl);
    return this;
  }

  public String redirectButtonContentLinkUrl() {
    return super.getRedirectButtonContentLinkUrl();
  }

  @Override
  public OnAirComponentEpoxyModel_ redirectButtonIconId(String redirectButtonIconId) {
    onMutation();
    super.setRedirectButtonIconId(redirectButtonIconId);
    return this;
  }

  public String redirectButtonIconId() {
    return super.getRedirectButtonIconId();
  }

  @Override
  public OnAirComponentEpoxyModel_ redirectButtonAnchor(String redirectButtonAnchor) {
    onMutation();
    super.setRedirectButtonAnchor(redirectButtonAnchor);
    return this;
  }

  public String redirectButtonAnchor() {
    return super.getRedirectButtonAnchor();
  }

  @Override
  public OnAirComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public OnAirComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public OnAirComponentEpoxyModel_ id(long id) {
    // The id overloads do not call onMutation in this class; each one passes to the matching
    // parent id method and returns this typed as the subclass, so chained calls keep the on-air
    // setters in reach.
    super.id(id);
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ layout(int layoutRes) {
    // A layout set here replaces the one from getDefaultLayout for this model.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public OnAirComponentEpoxyModel_ reset() {
    // reset clears the four listeners and sets all fifteen properties to null before the parent's
    // reset runs. A reused model therefore carries none of its previous content or hooks, and a
    // boxed playbackState comes back as null rather than zero.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setCaption(null);
    super.setDescription(null);
    super.setImageUrl(null);
    super.setLabel(null);
    super.setPlaybackState(null);
    super.setPlayText(null);
    super.setStopText(null);
    super.setRedirectButtonText(null);
    super.setRedirectButtonContentLinkType(null);
    super.setRedirectButtonContentLinkUrl(null);
    super.setRedirectButtonIconId(null);
    super.setRedirectButtonAnchor(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The checks run in a fixed order: identity, then type, then the parent's equals, then
    // listener presence, then each property. The first mismatch returns false.
    if (o == this) {
      return true;
    }

    if (!(o instanceof OnAirComponentEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OnAirComponentEpoxyModel_ that = (OnAirComponentEpoxyModel_) o;
    // Only null against non-null fails here; two different listener objects that are both set
    // count as equal.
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
    // Each property uses the same null-safe test: both null is equal, exactly one null is unequal,
    // and otherwise the value's own equals decides.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getCaption() != null ? !getCaption().equals(that.getCaption()) : that.getCaption() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    if (getPlaybackState() != null ? !getPlaybackState().equals(that.getPlaybackState()) : that.getPlaybackState() != null) {
      return false;
    }
    if (getPlayText() != null ? !getPlayText().equals(that.getPlayText()) : that.getPlayText() != null) {
      return false;
    }
    if (getStopText() != null ? !getStopText().equals(that.getStopText()) : that.getStopText() != null) {
      return false;
    }
    if (getRedirectButtonText() != null ? !getRedirectButtonText().equals(that.getRedirectButtonText()) : that.getRedirectButtonText() != null) {
      return false;
    }
    if (getRedirectButtonContentLinkType() != null ? !getRedirectButtonContentLinkType().equals(that.getRedirectButtonContentLinkType()) : that.getRedirectButtonContentLinkType() != null) {
      return false;
    }
    if (getRedirectButtonContentLinkUrl() != null ? !getRedirectButtonContentLinkUrl().equals(that.getRedirectButtonContentLinkUrl()) : that.getRedirectButtonContentLinkUrl() != null) {
      return false;
    }
    if (getRedirectButtonIconId() != null ? !getRedirectButtonIconId().equals(that.getRedirectButtonIconId()) : that.getRedirectButtonIconId() != null) {
      return false;
    }
    if (getRedirectButtonAnchor() != null ? !getRedirectButtonAnchor().equals(that.getRedirectButtonAnchor()) : that.getRedirectButtonAnchor() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The component listener follows the same presence-only rule as the four Epoxy listeners,
    // which keeps it consistent with the 0 or 1 it adds in hashCode.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one part, in the same order as equals. For a parent hash
    // r with only the bound listener set, the first two steps give 31r + 1 and then 31(31r + 1) +
    // 0. Integer overflow wraps around, which is harmless for a hash. Any property added to equals
    // must also be added here, or the check made during binding will miss edits to it.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getCaption() != null ? getCaption().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    result = 31 * result + (getPlaybackState() != null ? getPlaybackState().hashCode() : 0);
    result = 31 * result + (getPlayText() != null ? getPlayText().hashCode() : 0);
    result = 31 * result + (getStopText() != null ? getStopText().hashCode() : 0);
    result = 31 * result + (getRedirectButtonText() != null ? getRedirectButtonText().hashCode() : 0);
    result = 31 * result + (getRedirectButtonContentLinkType() != null ? getRedirectButtonContentLinkType().hashCode() : 0);
    result = 31 * result + (getRedirectButtonContentLinkUrl() != null ? getRedirectButtonContentLinkUrl().hashCode() : 0);
    result = 31 * result + (getRedirectButtonIconId() != null ? getRedirectButtonIconId().hashCode() : 0);
    result = 31 * result + (getRedirectButtonAnchor() != null ? getRedirectButtonAnchor().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four Epoxy listeners are left out, but the component listener is printed through its own
    // toString. The parent's text is appended after the closing brace.
    return "OnAirComponentEpoxyModel_{"
        + "title=" + getTitle()
        + ", caption=" + getCaption()
        + ", description=" + getDescription()
        + ", imageUrl=" + getImageUrl()
        + ", label=" + getLabel()
        + ", playbackState=" + getPlaybackState()
        + ", playText=" + getPlayText()
        + ", stopText=" + getStopText()
        + ", redirectButtonText=" + getRedirectButtonText()
        + ", redirectButtonContentLinkType=" + getRedirectButtonContentLinkType()
        + ", redirectButtonContentLinkUrl=" + getRedirectButtonContentLinkUrl()
        + ", redirectButtonIconId=" + getRedirectButtonIconId()
        + ", redirectButtonAnchor=" + getRedirectButtonAnchor()
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy falls back to this layout when layout(int) was not called on the model.
    return R.layout.component_on_air;
  }
}
