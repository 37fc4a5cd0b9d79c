/*
 * Adds a fluent builder and Epoxy lifecycle hooks to the minimised-post model. Each property
 * setter calls onMutation, stores the value on the base model and returns this, so calls can be
 * chained. Four optional listeners are set through onBind, onUnbind, onVisibilityStateChanged and
 * onVisibilityChanged, and each one runs from its matching hook. addTo, handlePreBind and
 * handlePostBind use Epoxy's debug validation to report changes made after the model was added to
 * a controller. equals and hashCode compare every data property but check only whether each
 * listener is set, and reset returns every property to empty.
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
 * Every hook receives a ViewBindingHolder. The builder interface lets callers chain setters and
 * get this concrete type back from each one.
 */
public class MinimisedPostComponentEpoxyModel_ extends MinimisedPostComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, MinimisedPostComponentEpoxyModelBuilder {
  /**
   * Called after each bind when set, and null means no callback. equals and hashCode check only
   * whether it is set, not which instance it is.
   */
  private OnModelBoundListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the base unbind when set. As with the other listeners, only whether it is set
   * counts in equals.
   */
  private OnModelUnboundListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Called on each visibility state change, before the base model handles it.
   */
  private OnModelVisibilityStateChangedListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes before the base model handles them.
   */
  private OnModelVisibilityChangedListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call adds the model to the controller. The validation step after it records the
    // model's state at that moment, and both bind checks compare against that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder holder,
      final int position) {
    // Runs before binding. If a field counted in hashCode changed after addTo, Epoxy reports it
    // with this message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder holder, final int position) {
    // The bound listener runs before the check below. A listener that mutates the model during
    // bind is therefore caught in this same call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ onBind(
      OnModelBoundListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener) {
    // onMutation comes before the store because whether a listener is set is part of equals and
    // hashCode, so setting one counts as a change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    // The base model's unbind runs first and the unbound listener second. This is the reverse of
    // the visibility hooks, which notify their listener before the base.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    // The listener is notified before the base model's own handling of the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
    // All four measurements pass through unchanged. The listener receives them in the same order
    // as this method's parameters, with the model and holder first.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MinimisedPostComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ collectionName(String collectionName) {
    // Every property setter follows this order. onMutation comes first so a change after adding is
    // caught, then the base setter, then return this so calls can be chained.
    onMutation();
    super.setCollectionName(collectionName);
    return this;
  }

  /**
   * A getter named like its setter, without the get prefix, so builder-style code can read the
   * value back. It returns whatever the base getter holds, including null.
   */
  public String collectionName() {
    return super.getCollectionName();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ collectionPreferredTint(
      String collectionPreferredTint) {
    onMutation();
    super.setCollectionPreferredTint(collectionPreferredTint);
    return this;
  }

  public String collectionPreferredTint() {
    return super.getCollectionPreferredTint();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ excerpt(String excerpt) {
    onMutation();
    super.setExcerpt(excerpt);
    return this;
  }

  public String excerpt() {
    return super.getExcerpt();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ publishedAt(Date publishedAt) {
    // Stored through the base setter as given. equals later compares it with Date.equals, which
    // matches on the exact millisecond.
    onMutation();
    super.setPublishedAt(publishedAt);
    return this;
  }

  public Date publishedAt() {
    return super.getPublishedAt();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ contentType(ContentType type) {
    onMutation();
    super.setContentType(type);
    return this;
  }

  public ContentType contentType() {
    return super.getContentType();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ audioUrl(String audioUrl) {
    onMutation();
    super.setAudioUrl(audioUrl);
    return this;
  }

  public String audioUrl() {
    return super.getAudioUrl();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ playbackState(Integer playbackState) {
    // This is a boxed Integer, so null means no state. equals compares by value, so two separately
    // boxed values that are numerically equal match.
    onMutation();
    super.setPlaybackState(playbackState);
    return this;
  }

  public Integer playbackState() {
    return super.getPlaybackState();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ progressInMillis(Long progressInMillis) {
    onMutation();
    // Progress is in milliseconds, while duration and elapsed time below are in seconds, so
    // callers must convert when comparing them.
    super.setProgressInMillis(progressInMillis);
    return this;
  }

  public Long progressInMillis() {
    return super.getProgressInMillis();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ durationInSeconds(Long durationInSeconds) {
    onMutation();
    super.setDurationInSeconds(durationInSeconds);
    return this;
  }

  public Long durationInSeconds() {
    return super.getDurationInSeconds();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ lastKnownElapsedTimeInSeconds(
      Integer lastKnownElapsedTimeInSeconds) {
    onMutation();
    super.setLastKnownElapsedTimeInSeconds(lastKnownElapsedTimeInSeconds);
    return this;
  }

  public Integer lastKnownElapsedTimeInSeconds() {
    return super.getLastKnownElapsedTimeInSeconds();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ contentId(String contentId) {
    onMutation();
    super.setContentId(contentId);
    return this;
  }

  public String contentId() {
    return super.getContentId();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ isAddedToPlaylist(boolean isAddedToPlaylist) {
    onMutation();
    // The three boolean flags are written straight to the inherited fields rather than through
    // base setters. reset sets them back to false, not null.
    this.isAddedToPlaylist = isAddedToPlaylist;
    return this;
  }

  public boolean isAddedToPlaylist() {
    return isAddedToPlaylist;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ isUpdatingPlaylistStatus(
      boolean isUpdatingPlaylistStatus) {
    onMutation();
    this.isUpdatingPlaylistStatus = isUpdatingPlaylistStatus;
    return this;
  }

  public boolean isUpdatingPlaylistStatus() {
    return isUpdatingPlaylistStatus;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ isLastItem(boolean isLastItem) {
    onMutation();
    this.isLastItem = isLastItem;
    return this;
  }

  public boolean isLastItem() {
    return isLastItem;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    // Only whether a listener is set counts in equals and hashCode. Replacing one non-null
    // listener with another leaves the model equal to its earlier form.
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ id(long id) {
    // The id overloads delegate to the base model and only narrow the return type. They do not
    // call onMutation here.
    super.id(id);
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ layout(int layoutRes) {
    // This overrides getDefaultLayout for this instance only. Without it, the minimised-post
    // layout is used.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ show() {
    // show, show(boolean) and hide only delegate to the base model and narrow the return type.
    super.show();
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MinimisedPostComponentEpoxyModel_ reset() {
    // The listeners are cleared first, then every property is nulled through its base setter and
    // the flags set to false. super.reset restores the base state last. After this the model is
    // equal to a freshly built one with the same base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setCollectionName(null);
    super.setCollectionPreferredTint(null);
    super.setTitle(null);
    super.setExcerpt(null);
    super.setPublishedAt(null);
    super.setContentType(null);
    super.setAudioUrl(null);
    super.setImageUrl(null);
    super.setPlaybackState(null);
    super.setProgressInMillis(null);
    super.setDurationInSeconds(null);
    super.setLastKnownElapsedTimeInSeconds(null);
    super.setContentId(null);
    this.isAddedToPlaylist = false;
    this.isUpdatingPlaylistStatus = false;
    this.isLastItem = false;
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The same instance always matches. A different class or different base state fails before any
    // field here is read.
    if (o == this) {
      return true;
    }
    if (!(o instanceof MinimisedPostComponentEpoxyModel_)) {
      return false;
    }
    // The base comparison covers the id and other model-level state inherited from the base model.
    if (!super.equals(o)) {
      return false;
    }
    MinimisedPostComponentEpoxyModel_ that = (MinimisedPostComponentEpoxyModel_) o;
    // Each listener is compared only by whether it is set. For example, two models each given a
    // new lambda still compare equal, so rebuilding with fresh callbacks does not force a rebind.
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
    // A null-safe comparison: two nulls match, and one null against a value does not. The same
    // pattern repeats for each nullable property below.
    if (getCollectionName() != null ? !getCollectionName().equals(that.getCollectionName()) : that.getCollectionName() != null) {
      return false;
    }
    if (getCollectionPreferredTint() != null ? !getCollectionPreferredTint().equals(that.getCollectionPreferredTint()) : that.getCollectionPreferredTint() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getExcerpt() != null ? !getExcerpt().equals(that.getExcerpt()) : that.getExcerpt() != null) {
      return false;
    }
    if (getPublishedAt() != null ? !getPublishedAt().equals(that.getPublishedAt()) : that.getPublishedAt() != null) {
      return false;
    }
    if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
      return false;
    }
    if (getAudioUrl() != null ? !getAudioUrl().equals(that.getAudioUrl()) : that.getAudioUrl() != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getPlaybackState() != null ? !getPlaybackState().equals(that.getPlaybackState()) : that.getPlaybackState() != null) {
      return false;
    }
    if (getProgressInMillis() != null ? !getProgressInMillis().equals(that.getProgressInMillis()) : that.getProgressInMillis() != null) {
      return false;
    }
    if (getDurationInSeconds() != null ? !getDurationInSeconds().equals(that.getDurationInSeconds()) : that.getDurationInSeconds() != null) {
      return false;
    }
    if (getLastKnownElapsedTimeInSeconds() != null ? !getLastKnownElapsedTimeInSeconds().equals(that.getLastKnownElapsedTimeInSeconds()) : that.getLastKnownElapsedTimeInSeconds() != null) {
      return false;
    }
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    // The three flags are primitives compared with !=, so no null handling is needed.
    if (isAddedToPlaylist != that.isAddedToPlaylist) {
      return false;
    }
    if (isUpdatingPlaylistStatus != that.isUpdatingPlaylistStatus) {
      return false;
    }
    if (isLastItem != that.isLastItem) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The event listener is likewise compared by presence only, matching its single 1-or-0 term in
    // hashCode.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term is folded in as result = 31 * result + term, in the same order as equals, so equal
    // models always get equal hashes. For example, if the base hash is 2 and only the bound
    // listener is set, the first two steps give 63 and then 1953. Overflow wraps silently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getCollectionName() != null ? getCollectionName().hashCode() : 0);
    result = 31 * result + (getCollectionPreferredTint() != null ? getCollectionPreferredTint().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getExcerpt() != null ? getExcerpt().hashCode() : 0);
    result = 31 * result + (getPublishedAt() != null ? getPublishedAt().hashCode() : 0);
    result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
    result = 31 * result + (getAudioUrl() != null ? getAudioUrl().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getPlaybackState() != null ? getPlaybackState().hashCode() : 0);
    result = 31 * result + (getProgressInMillis() != null ? getProgressInMillis().hashCode() : 0);
    result = 31 * result + (getDurationInSeconds() != null ? getDurationInSeconds().hashCode() : 0);
    result = 31 * result + (getLastKnownElapsedTimeInSeconds() != null ? getLastKnownElapsedTimeInSeconds().hashCode() : 0);
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (isAddedToPlaylist ? 1 : 0);
    result = 31 * result + (isUpdatingPlaylistStatus ? 1 : 0);
    result = 31 * result + (isLastItem ? 1 : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out. The event listener is printed through its own
    // toString, and the base model's toString is appended after the closing brace.
    return "MinimisedPostComponentEpoxyModel_{"
        + "collectionName=" + getCollectionName()
        + ", collectionPreferredTint=" + getCollectionPreferredTint()
        + ", title=" + getTitle()
        + ", excerpt=" + getExcerpt()
        + ", publishedAt=" + getPublishedAt()
        + ", contentType=" + getContentType()
        + ", audioUrl=" + getAudioUrl()
        + ", imageUrl=" + getImageUrl()
        + ", playbackState=" + getPlaybackState()
        + ", progressInMillis=" + getProgressInMillis()
        + ", durationInSeconds=" + getDurationInSeconds()
        + ", lastKnownElapsedTimeInSeconds=" + getLastKnownElapsedTimeInSeconds()
        + ", contentId=" + getContentId()
        + ", isAddedToPlaylist=" + isAddedToPlaylist
        + ", isUpdatingPlaylistStatus=" + isUpdatingPlaylistStatus
        + ", isLastItem=" + isLastItem
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() was not called on this instance.
    return R.layout.component_minimised_post;
  }
}
