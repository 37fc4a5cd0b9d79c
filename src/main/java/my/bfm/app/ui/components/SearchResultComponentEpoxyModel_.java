/*
 * Backs one search-result row in an Epoxy list. Twelve attributes (content id and type, title,
 * caption, publish date, image URL, label and its tint, duration, last known elapsed time,
 * component id and event listener) are written through the parent's setters by chained methods
 * that call onMutation() first, and read back through no-argument methods of the same name. Four
 * optional callbacks live here and fire around bind, unbind and visibility events. The state
 * recorded in addTo is checked again before and after binding, and equals, hashCode and toString
 * walk the attributes in one fixed order.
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

/**
 * Model subclass for SearchResultComponentEpoxyModel, in the shape the Epoxy processor generates: chaining
 * setters that call onMutation(), and equality over the attributes for diffing.
 */
public class SearchResultComponentEpoxyModel_ extends SearchResultComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, SearchResultComponentEpoxyModelBuilder {
  /**
   * Each callback field starts null, is set by its matching chained method, and is set back to
   * null by reset.
   */
  private OnModelBoundListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Order matters: the parent adds the model first, then addWithDebugValidation records the hash
    // that both bind-time checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder object,
      final int position) {
    // Fails with this message when the hash now differs from the one recorded at add time, meaning
    // a setter ran between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Callback first, check second: a bound callback that mutates the model is caught and reported
    // as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchResultComponentEpoxyModel_ onBind(
      OnModelBoundListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation runs while the model still holds its old state, before the callback is stored;
    // like every setter here, it returns this for chaining.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The unbind callback fires only after the parent has finished its own unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchResultComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, ViewBindingHolder object) {
    // Both visibility hooks tell their callback before the parent's handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public SearchResultComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The fractions and pixel sizes pass through unchanged; the callback receives this model and
      // the holder ahead of them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchResultComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ contentId(String contentId) {
    // Every attribute setter has this shape: onMutation, write through the parent's setter, return
    // this. The paired no-argument method reads the same value back.
    onMutation();
    super.setContentId(contentId);
    return this;
  }

  public String contentId() {
    return super.getContentId();
  }

  @Override
  public SearchResultComponentEpoxyModel_ contentType(ContentType contentType) {
    onMutation();
    super.setContentType(contentType);
    return this;
  }

  public ContentType contentType() {
    return super.getContentType();
  }

  @Override
  public SearchResultComponentEpoxyModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public SearchResultComponentEpoxyModel_ caption(String caption) {
    onMutation();
    super.setCaption(caption);
    return this;
  }

  public String caption() {
    return super.getCaption();
  }

  @Override
  public SearchResultComponentEpoxyModel_ publishedAt(Date publishedAt) {
    onMutation();
    super.setPublishedAt(publishedAt);
    return this;
  }

  public Date publishedAt() {
    return super.getPublishedAt();
  }

  @Override
  public SearchResultComponentEpoxyModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public SearchResultComponentEpoxyModel_ label(String label) {
    onMutation();
    super.setLabel(label);
    return this;
  }

  public String label() {
    return super.getLabel();
  }

  @Override
  public SearchResultComponentEpoxyModel_ labelPreferredTint(String labelPreferredTint) {
    onMutation();
    super.setLabelPreferredTint(labelPreferredTint);
    return this;
  }

  public String labelPreferredTint() {
    return super.getLabelPreferredTint();
  }

  @Override
  public SearchResultComponentEpoxyModel_ durationInSeconds(Long durationInSeconds) {
    onMutation();
    // durationInSeconds and lastKnownElapsedTimeInSeconds are boxed, so null is a valid value,
    // matches only null in equals, and adds 0 to the hash.
    super.setDurationInSeconds(durationInSeconds);
    return this;
  }

  public Long durationInSeconds() {
    return super.getDurationInSeconds();
  }

  @Override
  public SearchResultComponentEpoxyModel_ lastKnownElapsedTimeInSeconds(Integer lastKnownElapsedTimeInSeconds) {
    onMutation();
    super.setLastKnownElapsedTimeInSeconds(lastKnownElapsedTimeInSeconds);
    return this;
  }

  public Integer lastKnownElapsedTimeInSeconds() {
    return super.getLastKnownElapsedTimeInSeconds();
  }

  @Override
  public SearchResultComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public SearchResultComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public SearchResultComponentEpoxyModel_ id(long id) {
    // The id, layout, span and show/hide overrides call no onMutation of their own and only narrow
    // the return type to this class.
    super.id(id);
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ layout(
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SearchResultComponentEpoxyModel_ reset() {
    // Clears the callbacks, then each attribute in declaration order, then the parent's state;
    // afterwards every attribute getter returns null.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setContentId(null);
    super.setContentType(null);
    super.setTitle(null);
    super.setCaption(null);
    super.setPublishedAt(null);
    super.setImageUrl(null);
    super.setLabel(null);
    super.setLabelPreferredTint(null);
    super.setDurationInSeconds(null);
    super.setLastKnownElapsedTimeInSeconds(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SearchResultComponentEpoxyModel_)) return false;
    // The parent's equality over base-model state must hold before any attribute here is compared.
    if (!super.equals(o)) return false;
    SearchResultComponentEpoxyModel_ that = (SearchResultComponentEpoxyModel_) o;
    // Callbacks are compared by presence only, so swapping one non-null lambda for another does
    // not register as a change.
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
    // Each attribute uses the same null-safe test: both null is equal, only one null is unequal,
    // and otherwise the value's own equals decides.
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getCaption() != null ? !getCaption().equals(that.getCaption()) : that.getCaption() != null) {
      return false;
    }
    if (getPublishedAt() != null ? !getPublishedAt().equals(that.getPublishedAt()) : that.getPublishedAt() != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
      return false;
    }
    if (getLabelPreferredTint() != null ? !getLabelPreferredTint().equals(that.getLabelPreferredTint()) : that.getLabelPreferredTint() != null) {
      return false;
    }
    if (getDurationInSeconds() != null ? !getDurationInSeconds().equals(that.getDurationInSeconds()) : that.getDurationInSeconds() != null) {
      return false;
    }
    if (getLastKnownElapsedTimeInSeconds() != null ? !getLastKnownElapsedTimeInSeconds().equals(that.getLastKnownElapsedTimeInSeconds()) : that.getLastKnownElapsedTimeInSeconds() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // Like the callbacks, the event listener matters only by presence.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Builds the hash in the same order as equals, multiplying by 31 at each step; a set listener
    // adds 1, and a null attribute adds 0. With everything else equal, a model whose title is "a"
    // and one whose title is null differ by 97 at the title step, and the nine later steps turn
    // that into 97 times 31 to the ninth power, wrapping in int. The add-time check compares this
    // hash, so an attribute left out here could change without being reported.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getCaption() != null ? getCaption().hashCode() : 0);
    result = 31 * result + (getPublishedAt() != null ? getPublishedAt().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
    result = 31 * result + (getLabelPreferredTint() != null ? getLabelPreferredTint().hashCode() : 0);
    result = 31 * result + (getDurationInSeconds() != null ? getDurationInSeconds().hashCode() : 0);
    result = 31 * result + (getLastKnownElapsedTimeInSeconds() != null ? getLastKnownElapsedTimeInSeconds().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the attributes in the same order as equals, then appends the parent's description;
    // the listener is printed through its own toString.
    return "SearchResultComponentEpoxyModel_{"
        + "contentId=" + getContentId()
        + ", contentType=" + getContentType()
        + ", title=" + getTitle()
        + ", caption=" + getCaption()
        + ", publishedAt=" + getPublishedAt()
        + ", imageUrl=" + getImageUrl()
        + ", label=" + getLabel()
        + ", labelPreferredTint=" + getLabelPreferredTint()
        + ", durationInSeconds=" + getDurationInSeconds()
        + ", lastKnownElapsedTimeInSeconds=" + getLastKnownElapsedTimeInSeconds()
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The resource used whenever layout(int) was not called with one.
    return R.layout.component_search_result;
  }
}
