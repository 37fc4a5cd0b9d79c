/*
 * Wraps the section-header model in a chained setter API for Epoxy. Each content setter calls
 * onMutation() before writing to the superclass and returns this, so calls chain and a model
 * changed after it was added to a controller can be caught. Four optional lifecycle listeners are
 * stored here and called from the bind, unbind and visibility hooks. equals and hashCode cover
 * every content field but only whether each listener is set, which lets the controller's diffing
 * and the debug checks between add and bind detect real changes.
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
import my.bfm.app.models.ContentType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Implementing GeneratedModel lets the library send its pre-bind and post-bind hooks through
 * handlePreBind and handlePostBind. The builder interface exposes the same setters to callers.
 */
public class CollectionSectionHeaderComponentEpoxyModel_ extends CollectionSectionHeaderComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, CollectionSectionHeaderComponentEpoxyModelBuilder {
  /**
   * Called after each bind in handlePostBind; null means no callback. Only its presence, not its
   * identity, counts in equals and hashCode.
   */
  private OnModelBoundListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the superclass has unbound; null means no callback.
   */
  private OnModelUnboundListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives visibility state changes before the superclass handler sees them.
   */
  private OnModelVisibilityStateChangedListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives percent-visible and offset updates before the superclass handler sees them.
   */
  private OnModelVisibilityChangedListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CollectionSectionHeaderComponentEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model to the controller first. addWithDebugValidation then records
    // the state that the later validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final ViewBindingHolder object,
      final int position) {
    // Runs before the view is bound. When debug validation is on, this fails with the given
    // message if any field hashed by hashCode changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    // The bound listener runs after binding has finished. The check that follows comes after the
    // callback, so a listener that mutates the model is caught too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public CollectionSectionHeaderComponentEpoxyModel_ onBind(
      OnModelBoundListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation runs before the field is written, so a model already added to a controller is
    // rejected before its state changes. Every content setter below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The superclass unbinds first, so the listener only sees the holder after that work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public CollectionSectionHeaderComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ViewBindingHolder object) {
    // The listener is notified before the superclass, the opposite order from unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public CollectionSectionHeaderComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int top,
      int left, final ViewBindingHolder object) {
    // The percentages and offsets are forwarded unchanged, first to the listener and then to the
    // superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, top, left);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, left, object);
  }

  public CollectionSectionHeaderComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CollectionSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when layout(int) has not set another one.
    return R.layout.component_collection_section_header;
  }

  /**
   * Content setters delegate storage to the superclass setters. The matching no-argument methods
   * read the value back through the superclass getters.
   */
  public CollectionSectionHeaderComponentEpoxyModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  public CollectionSectionHeaderComponentEpoxyModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  public CollectionSectionHeaderComponentEpoxyModel_ preferredTint(String preferredTint) {
    onMutation();
    super.setPreferredTint(preferredTint);
    return this;
  }

  public String preferredTint() {
    return super.getPreferredTint();
  }

  public CollectionSectionHeaderComponentEpoxyModel_ contentLinkUrl(String contentLinkUrl) {
    onMutation();
    super.setContentLinkUrl(contentLinkUrl);
    return this;
  }

  public String contentLinkUrl() {
    return super.getContentLinkUrl();
  }

  public CollectionSectionHeaderComponentEpoxyModel_ contentType(ContentType contentType) {
    onMutation();
    super.setContentType(contentType);
    return this;
  }

  public ContentType contentType() {
    return super.getContentType();
  }

  public CollectionSectionHeaderComponentEpoxyModel_ contentId(String contentId) {
    onMutation();
    super.setContentId(contentId);
    return this;
  }

  public String contentId() {
    return super.getContentId();
  }

  public CollectionSectionHeaderComponentEpoxyModel_ audioUrl(String audioUrl) {
    onMutation();
    super.setAudioUrl(audioUrl);
    return this;
  }

  public String audioUrl() {
    return super.getAudioUrl();
  }

  public CollectionSectionHeaderComponentEpoxyModel_ contentTitle(String contentTitle) {
    onMutation();
    super.setContentTitle(contentTitle);
    return this;
  }

  public String contentTitle() {
    return super.getContentTitle();
  }

  /**
   * The three playlist and download flags are superclass fields written directly, not through
   * setters. reset sets them back to false.
   */
  public CollectionSectionHeaderComponentEpoxyModel_ isAddedToPlaylist(boolean isAddedToPlaylist) {
    onMutation();
    this.isAddedToPlaylist = isAddedToPlaylist;
    return this;
  }

  public boolean isAddedToPlaylist() {
    return isAddedToPlaylist;
  }

  public CollectionSectionHeaderComponentEpoxyModel_ isUpdatingPlaylistStatus(
      boolean isUpdatingPlaylistStatus) {
    onMutation();
    this.isUpdatingPlaylistStatus = isUpdatingPlaylistStatus;
    return this;
  }

  public boolean isUpdatingPlaylistStatus() {
    return isUpdatingPlaylistStatus;
  }

  public CollectionSectionHeaderComponentEpoxyModel_ isPodcastDownloaded(
      boolean isPodcastDownloaded) {
    onMutation();
    this.isPodcastDownloaded = isPodcastDownloaded;
    return this;
  }

  public boolean isPodcastDownloaded() {
    return isPodcastDownloaded;
  }

  public CollectionSectionHeaderComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  /**
   * Only whether a listener is set affects equals and hashCode. Replacing one non-null listener
   * with another therefore leaves the model equal.
   */
  public CollectionSectionHeaderComponentEpoxyModel_ listener(
      ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ id(long id) {
    // The id overloads only narrow the return type to this class so chaining keeps access to the
    // content setters. All id handling stays in the superclass.
    super.id(id);
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CollectionSectionHeaderComponentEpoxyModel_ reset() {
    // Clears the listeners and every content field, then lets the superclass clear its own state,
    // so a reused instance starts from defaults. Unlike the setters, it makes no onMutation call
    // itself.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setImageUrl(null);
    super.setTitle(null);
    super.setPreferredTint(null);
    super.setContentLinkUrl(null);
    super.setContentType(null);
    super.setContentId(null);
    super.setAudioUrl(null);
    super.setContentTitle(null);
    isAddedToPlaylist = false;
    isUpdatingPlaylistStatus = false;
    isPodcastDownloaded = false;
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CollectionSectionHeaderComponentEpoxyModel_)) return false;
    // Superclass state is compared before any field here, so a difference there ends the check
    // early.
    if (!super.equals(o)) return false;
    CollectionSectionHeaderComponentEpoxyModel_ that = (CollectionSectionHeaderComponentEpoxyModel_) o;
    // The four listeners are compared by null-ness only. A model with an onBind listener differs
    // from one without, but two models with different onBind listeners are equal.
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
    // Null-safe comparison: two nulls are equal, while one null and one value are unequal, and the
    // same holds for each object field below.
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getPreferredTint() != null ? !getPreferredTint().equals(that.getPreferredTint()) : that.getPreferredTint() != null) {
      return false;
    }
    if (getContentLinkUrl() != null ? !getContentLinkUrl().equals(that.getContentLinkUrl()) : that.getContentLinkUrl() != null) {
      return false;
    }
    if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
      return false;
    }
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    if (getAudioUrl() != null ? !getAudioUrl().equals(that.getAudioUrl()) : that.getAudioUrl() != null) {
      return false;
    }
    if (getContentTitle() != null ? !getContentTitle().equals(that.getContentTitle()) : that.getContentTitle() != null) {
      return false;
    }
    if (isAddedToPlaylist != that.isAddedToPlaylist) {
      return false;
    }
    if (isUpdatingPlaylistStatus != that.isUpdatingPlaylistStatus) {
      return false;
    }
    if (isPodcastDownloaded != that.isPodcastDownloaded) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The event listener is also compared only by presence, which matches its 1/0 term in
    // hashCode.
    return (getListener() == null) == (that.getListener() == null);
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's hash, and listeners and flags add 1 or
    // 0. If the superclass gives 0 and only onBind is set, result is 1 after the onBind step, 31
    // after the onUnbind step and 961 after the next. Field order and coverage must stay in step
    // with equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getPreferredTint() != null ? getPreferredTint().hashCode() : 0);
    result = 31 * result + (getContentLinkUrl() != null ? getContentLinkUrl().hashCode() : 0);
    result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (getAudioUrl() != null ? getAudioUrl().hashCode() : 0);
    result = 31 * result + (getContentTitle() != null ? getContentTitle().hashCode() : 0);
    result = 31 * result + (isAddedToPlaylist ? 1 : 0);
    result = 31 * result + (isUpdatingPlaylistStatus ? 1 : 0);
    result = 31 * result + (isPodcastDownloaded ? 1 : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the content fields and the event listener, then appends the superclass string. The
    // four lifecycle listeners are not printed.
    return "CollectionSectionHeaderComponentEpoxyModel_{"
        + "imageUrl=" + getImageUrl()
        + ", title=" + getTitle()
        + ", preferredTint=" + getPreferredTint()
        + ", contentLinkUrl=" + getContentLinkUrl()
        + ", contentType=" + getContentType()
        + ", contentId=" + getContentId()
        + ", audioUrl=" + getAudioUrl()
        + ", contentTitle=" + getContentTitle()
        + ", isAddedToPlaylist=" + isAddedToPlaylist
        + ", isUpdatingPlaylistStatus=" + isUpdatingPlaylistStatus
        + ", isPodcastDownloaded=" + isPodcastDownloaded
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }
}
