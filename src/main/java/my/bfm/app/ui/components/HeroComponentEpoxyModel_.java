/*
 * Holds one hero item's attributes (title, thumbnail, duration, publish date, excerpt, audio URL,
 * caption, playback fields, content type, playlist state, collection name and ids) behind chaining
 * setters that call onMutation() before writing, plus getters named after each attribute. Most
 * attributes pass through superclass setters, but the two playlist flags are written straight to
 * inherited fields. Four optional lifecycle listeners are kept here and run alongside the
 * superclass's bind, unbind and visibility handling. equals() and hashCode() span every attribute,
 * with listeners counted only by presence, so Epoxy's diffing rebinds a hero row only when a
 * compared value differs; reset() puts every field back to null or false.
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
 * Model subclass for HeroComponentEpoxyModel, in the shape the Epoxy processor generates: chaining
 * setters that call onMutation(), and equality over the attributes for diffing.
 */
public class HeroComponentEpoxyModel_ extends HeroComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, HeroComponentEpoxyModelBuilder {
  /**
   * Optional per-instance callbacks; each stays null until its setter is called and goes back to
   * null in reset().
   */
  private OnModelBoundListener<HeroComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HeroComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HeroComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HeroComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After registering, the validation step records this model's hashCode() as it stood when
    // added; later checks compare against that value.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder object,
      final int position) {
    // Throws before binding if any attribute changed since addTo(), for example an audioUrl set
    // after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs the bound listener, when present, once the superclass has bound the holder.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Repeated after the listener so a setter called from inside the listener is also reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeroComponentEpoxyModel_ onBind(
      OnModelBoundListener<HeroComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation() precedes every write here and in the setters below, so a change after adding
    // cannot slip past validation.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // Superclass unbind work first, then the unbound listener if one was set.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HeroComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<HeroComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, ViewBindingHolder object) {
    // The listener sees the new state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public HeroComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeroComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    // Same order as the state callback: listener with the visible sizes and percentages first,
    // then the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HeroComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeroComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeroComponentEpoxyModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * Plain read with no onMutation(), so it is safe to call at any time, including during bind.
   */
  public String title() {
    return super.getTitle();
  }

  @Override
  public HeroComponentEpoxyModel_ thumbnailUrl(String thumbnailUrl) {
    onMutation();
    super.setThumbnailUrl(thumbnailUrl);
    return this;
  }

  public String thumbnailUrl() {
    return super.getThumbnailUrl();
  }

  /**
   * Boxed Long, so null can mean unset; equals() compares the numeric value, not the object.
   */
  @Override
  public HeroComponentEpoxyModel_ durationInSeconds(Long durationInSeconds) {
    onMutation();
    super.setDurationInSeconds(durationInSeconds);
    return this;
  }

  public Long durationInSeconds() {
    return super.getDurationInSeconds();
  }

  /**
   * Compared in equals() with Date.equals, which matches two dates holding the same millisecond
   * instant even when they are separate objects.
   */
  @Override
  public HeroComponentEpoxyModel_ publishedAt(Date publishedAt) {
    onMutation();
    super.setPublishedAt(publishedAt);
    return this;
  }

  public Date publishedAt() {
    return super.getPublishedAt();
  }

  @Override
  public HeroComponentEpoxyModel_ excerpt(String excerpt) {
    onMutation();
    super.setExcerpt(excerpt);
    return this;
  }

  public String excerpt() {
    return super.getExcerpt();
  }

  @Override
  public HeroComponentEpoxyModel_ audioUrl(String audioUrl) {
    onMutation();
    super.setAudioUrl(audioUrl);
    return this;
  }

  public String audioUrl() {
    return super.getAudioUrl();
  }

  @Override
  public HeroComponentEpoxyModel_ caption(String caption) {
    onMutation();
    super.setCaption(caption);
    return this;
  }

  public String caption() {
    return super.getCaption();
  }

  @Override
  public HeroComponentEpoxyModel_ lastKnownElapsedTimeInSeconds(Integer lastKnownElapsedTimeInSeconds) {
    onMutation();
    super.setLastKnownElapsedTimeInSeconds(lastKnownElapsedTimeInSeconds);
    return this;
  }

  public Integer lastKnownElapsedTimeInSeconds() {
    return super.getLastKnownElapsedTimeInSeconds();
  }

  @Override
  public HeroComponentEpoxyModel_ contentType(ContentType contentType) {
    onMutation();
    super.setContentType(contentType);
    return this;
  }

  public ContentType contentType() {
    return super.getContentType();
  }

  @Override
  public HeroComponentEpoxyModel_ isAddedToPlaylist(boolean isAddedToPlaylist) {
    // Writes the inherited field directly instead of going through a setter, yet onMutation()
    // still runs first.
    onMutation();
    this.isAddedToPlaylist = isAddedToPlaylist;
    return this;
  }

  public boolean isAddedToPlaylist() {
    return isAddedToPlaylist;
  }

  @Override
  public HeroComponentEpoxyModel_ collectionName(String collectionName) {
    onMutation();
    super.setCollectionName(collectionName);
    return this;
  }

  public String collectionName() {
    return super.getCollectionName();
  }

  @Override
  public HeroComponentEpoxyModel_ contentId(String contentId) {
    onMutation();
    super.setContentId(contentId);
    return this;
  }

  public String contentId() {
    return super.getContentId();
  }

  /**
   * Boxed Integer, so null is allowed and reset() returns it to null.
   */
  @Override
  public HeroComponentEpoxyModel_ playbackState(Integer playbackState) {
    onMutation();
    super.setPlaybackState(playbackState);
    return this;
  }

  public Integer playbackState() {
    return super.getPlaybackState();
  }

  /**
   * Like isAddedToPlaylist, written straight to the inherited field after onMutation().
   */
  @Override
  public HeroComponentEpoxyModel_ isUpdatingPlaylistStatus(boolean isUpdatingPlaylistStatus) {
    onMutation();
    this.isUpdatingPlaylistStatus = isUpdatingPlaylistStatus;
    return this;
  }

  public boolean isUpdatingPlaylistStatus() {
    return isUpdatingPlaylistStatus;
  }

  @Override
  public HeroComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  /**
   * Only the listener's presence matters to equals(), so a new listener object on each build does
   * not by itself cause a rebind.
   */
  @Override
  public HeroComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  /**
   * The id overloads skip onMutation() and only narrow the return type so chained setters stay
   * reachable.
   */
  @Override
  public HeroComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeroComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeroComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeroComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeroComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public HeroComponentEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  /**
   * Overrides getDefaultLayout() for this instance when a different layout resource is wanted.
   */
  @Override
  public HeroComponentEpoxyModel_ layout(
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeroComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show(), show(boolean) and hide() delegate to the superclass and return this class for
   * chaining.
   */
  @Override
  public HeroComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeroComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeroComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HeroComponentEpoxyModel_ reset() {
    // Clears listeners and every attribute so a recycled instance starts with no value from its
    // earlier item.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setThumbnailUrl(null);
    super.setDurationInSeconds(null);
    super.setPublishedAt(null);
    super.setExcerpt(null);
    super.setAudioUrl(null);
    super.setCaption(null);
    super.setLastKnownElapsedTimeInSeconds(null);
    super.setContentType(null);
    // The primitive playlist flags cannot be null, so reset puts them back to false, which is also
    // what equals() treats as unset.
    isAddedToPlaylist = false;
    super.setCollectionName(null);
    super.setContentId(null);
    super.setPlaybackState(null);
    isUpdatingPlaylistStatus = false;
    super.setComponentId(null);
    super.setListener(null);
    // super.reset() runs last to clear the superclass's own state.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof lets a further subclass pass this test; the comparisons below still have to
    // agree.
    if (!(o instanceof HeroComponentEpoxyModel_)) return false;
    // Superclass fields are compared before any hero attribute.
    if (!super.equals(o)) return false;
    HeroComponentEpoxyModel_ that = (HeroComponentEpoxyModel_) o;
    // Listeners are compared by presence alone: set on one model and null on the other makes them
    // unequal.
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
    // A nullable attribute matches when both are null or equals() agrees, so a title of null
    // against an empty string is unequal.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getThumbnailUrl() != null ? !getThumbnailUrl().equals(that.getThumbnailUrl()) : that.getThumbnailUrl() != null) {
      return false;
    }
    if (getDurationInSeconds() != null ? !getDurationInSeconds().equals(that.getDurationInSeconds()) : that.getDurationInSeconds() != null) {
      return false;
    }
    if (getPublishedAt() != null ? !getPublishedAt().equals(that.getPublishedAt()) : that.getPublishedAt() != null) {
      return false;
    }
    if (getExcerpt() != null ? !getExcerpt().equals(that.getExcerpt()) : that.getExcerpt() != null) {
      return false;
    }
    if (getAudioUrl() != null ? !getAudioUrl().equals(that.getAudioUrl()) : that.getAudioUrl() != null) {
      return false;
    }
    if (getCaption() != null ? !getCaption().equals(that.getCaption()) : that.getCaption() != null) {
      return false;
    }
    if (getLastKnownElapsedTimeInSeconds() != null ? !getLastKnownElapsedTimeInSeconds().equals(that.getLastKnownElapsedTimeInSeconds()) : that.getLastKnownElapsedTimeInSeconds() != null) {
      return false;
    }
    if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
      return false;
    }
    // Primitive flags are compared with != directly, with no null handling needed.
    if (isAddedToPlaylist != that.isAddedToPlaylist) {
      return false;
    }
    if (getCollectionName() != null ? !getCollectionName().equals(that.getCollectionName()) : that.getCollectionName() != null) {
      return false;
    }
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    if (getPlaybackState() != null ? !getPlaybackState().equals(that.getPlaybackState()) : that.getPlaybackState() != null) {
      return false;
    }
    if (isUpdatingPlaylistStatus != that.isUpdatingPlaylistStatus) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // Matches the presence-only listener rule used for the lifecycle listeners above.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in each field with 31 * result + hash, in the same order equals() checks them, so
    // equal models always produce the same hash; overflow wraps as int arithmetic. A boolean adds
    // 1 or 0: with isAddedToPlaylist true and all else equal, the running value at that step is
    // one higher than when it is false.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getThumbnailUrl() != null ? getThumbnailUrl().hashCode() : 0);
    result = 31 * result + (getDurationInSeconds() != null ? getDurationInSeconds().hashCode() : 0);
    result = 31 * result + (getPublishedAt() != null ? getPublishedAt().hashCode() : 0);
    result = 31 * result + (getExcerpt() != null ? getExcerpt().hashCode() : 0);
    result = 31 * result + (getAudioUrl() != null ? getAudioUrl().hashCode() : 0);
    result = 31 * result + (getCaption() != null ? getCaption().hashCode() : 0);
    result = 31 * result + (getLastKnownElapsedTimeInSeconds() != null ? getLastKnownElapsedTimeInSeconds().hashCode() : 0);
    result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
    result = 31 * result + (isAddedToPlaylist ? 1 : 0);
    result = 31 * result + (getCollectionName() != null ? getCollectionName().hashCode() : 0);
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (getPlaybackState() != null ? getPlaybackState().hashCode() : 0);
    result = 31 * result + (isUpdatingPlaylistStatus ? 1 : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    // 1 or 0 for the listener, mirroring its null-only check in equals().
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the attributes but not the four lifecycle listeners, then appends the superclass's
    // string.
    return "HeroComponentEpoxyModel_{"
        + "title=" + getTitle()
        + ", thumbnailUrl=" + getThumbnailUrl()
        + ", durationInSeconds=" + getDurationInSeconds()
        + ", publishedAt=" + getPublishedAt()
        + ", excerpt=" + getExcerpt()
        + ", audioUrl=" + getAudioUrl()
        + ", caption=" + getCaption()
        + ", lastKnownElapsedTimeInSeconds=" + getLastKnownElapsedTimeInSeconds()
        + ", contentType=" + getContentType()
        + ", isAddedToPlaylist=" + isAddedToPlaylist
        + ", collectionName=" + getCollectionName()
        + ", contentId=" + getContentId()
        + ", playbackState=" + getPlaybackState()
        + ", isUpdatingPlaylistStatus=" + isUpdatingPlaylistStatus
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used whenever layout() was not called on this instance.
    return R.layout.component_hero;
  }
}
