/*
 * Adds change tracking, lifecycle callbacks and value equality to the ranking-post row model, for
 * use with the Epoxy list library. Each fluent setter calls onMutation before it writes the
 * parent's state and returns this, so calls can be chained. addTo records the model's state when
 * it joins a controller, and the two bind hooks check that state again. The four optional
 * listeners run around bind, unbind and visibility events. equals and hashCode compare the
 * displayed values, so a controller can tell which rows need rebinding. All setters therefore
 * belong before addTo, and nothing should change the model after it is added.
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
import my.bfm.app.models.LabelType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

public class RankingPostComponentEpoxyModel_ extends RankingPostComponentEpoxyModel
    implements GeneratedModel<ViewBindingHolder>, RankingPostComponentEpoxyModelBuilder {
  /**
   * Optional hooks, each null until set. equals and hashCode count only whether a hook is set, so
   * replacing one non-null listener with another does not make the model differ.
   */
  private OnModelBoundListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The parent adds the model to the controller first. The debug validation then records the state
   * as added, which the bind-time checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

  }

  /**
   * Runs before the bind. It throws if any setter changed the model after addTo, since the
   * controller's diff would no longer match what gets bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewBindingHolder bindingHolder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the second check, so a listener that changes the model here is
   * reported as a change during bind.
   */
  @Override
  public void handlePostBind(final ViewBindingHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RankingPostComponentEpoxyModel_ onBind(
      OnModelBoundListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation runs before the assignment, so setting a hook after the model was added fails the
    // same way a data setter does.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent's unbind runs before the user hook, so the hook sees the holder after the parent
   * has finished with it.
   */
  @Override
  public void unbind(final ViewBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RankingPostComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike unbind, the user listener runs before the parent's handling here, and likewise in
   * onVisibilityChanged below.
   */
  @Override
  public void onVisibilityStateChanged(final int visibilityState, final ViewBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RankingPostComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RankingPostComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * This layout is used unless layout(int) sets a different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.component_ranking_post;
  }

  /**
   * Each data setter follows this pattern: onMutation, then the parent's setter, then return this
   * for chaining. The getter with the same name reads the value back through the parent.
   */
  @Override
  public RankingPostComponentEpoxyModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public RankingPostComponentEpoxyModel_ collectionId(String collectionId) {
    onMutation();
    super.setCollectionId(collectionId);
    return this;
  }

  public String collectionId() {
    return super.getCollectionId();
  }

  @Override
  public RankingPostComponentEpoxyModel_ contentId(String contentId) {
    onMutation();
    super.setContentId(contentId);
    return this;
  }

  public String contentId() {
    return super.getContentId();
  }

  @Override
  public RankingPostComponentEpoxyModel_ collectionName(String collectionName) {
    onMutation();
    super.setCollectionName(collectionName);
    return this;
  }

  public String collectionName() {
    return super.getCollectionName();
  }

  @Override
  public RankingPostComponentEpoxyModel_ collectionPreferredTint(
      String collectionPreferredTint) {
    onMutation();
    super.setCollectionPreferredTint(collectionPreferredTint);
    return this;
  }

  public String collectionPreferredTint() {
    return super.getCollectionPreferredTint();
  }

  @Override
  public RankingPostComponentEpoxyModel_ publishedAt(Date publishedAt) {
    onMutation();
    super.setPublishedAt(publishedAt);
    return this;
  }

  public Date publishedAt() {
    return super.getPublishedAt();
  }

  @Override
  public RankingPostComponentEpoxyModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public RankingPostComponentEpoxyModel_ labelText(String labelText) {
    onMutation();
    super.setLabelText(labelText);
    return this;
  }

  public String labelText() {
    return super.getLabelText();
  }

  @Override
  public RankingPostComponentEpoxyModel_ labelType(LabelType labelType) {
    onMutation();
    super.setLabelType(labelType);
    return this;
  }

  public LabelType labelType() {
    return super.getLabelType();
  }

  @Override
  public RankingPostComponentEpoxyModel_ playbackState(Integer playbackState) {
    onMutation();
    super.setPlaybackState(playbackState);
    return this;
  }

  public Integer playbackState() {
    return super.getPlaybackState();
  }

  @Override
  public RankingPostComponentEpoxyModel_ progressInMillis(Long progressInMillis) {
    onMutation();
    super.setProgressInMillis(progressInMillis);
    return this;
  }

  public Long progressInMillis() {
    return super.getProgressInMillis();
  }

  @Override
  public RankingPostComponentEpoxyModel_ durationInSeconds(Long durationInSeconds) {
    onMutation();
    super.setDurationInSeconds(durationInSeconds);
    return this;
  }

  public Long durationInSeconds() {
    return super.getDurationInSeconds();
  }

  @Override
  public RankingPostComponentEpoxyModel_ contentType(ContentType contentType) {
    onMutation();
    super.setContentType(contentType);
    return this;
  }

  public ContentType contentType() {
    return super.getContentType();
  }

  @Override
  public RankingPostComponentEpoxyModel_ audioUrl(String audioUrl) {
    onMutation();
    super.setAudioUrl(audioUrl);
    return this;
  }

  public String audioUrl() {
    return super.getAudioUrl();
  }

  @Override
  public RankingPostComponentEpoxyModel_ lastKnownElapsedTimeInSeconds(
      Integer lastKnownElapsedTimeInSeconds) {
    onMutation();
    super.setLastKnownElapsedTimeInSeconds(lastKnownElapsedTimeInSeconds);
    return this;
  }

  public Integer lastKnownElapsedTimeInSeconds() {
    return super.getLastKnownElapsedTimeInSeconds();
  }

  @Override
  public RankingPostComponentEpoxyModel_ excerpt(String excerpt) {
    onMutation();
    super.setExcerpt(excerpt);
    return this;
  }

  public String excerpt() {
    return super.getExcerpt();
  }

  /**
   * These two flags are assigned directly to the inherited fields instead of through a parent
   * setter. They still call onMutation, so they take part in the change check like the other
   * properties.
   */
  @Override
  public RankingPostComponentEpoxyModel_ isAddedToPlaylist(boolean isAddedToPlaylist) {
    onMutation();
    this.isAddedToPlaylist = isAddedToPlaylist;
    return this;
  }

  public boolean isAddedToPlaylist() {
    return isAddedToPlaylist;
  }

  @Override
  public RankingPostComponentEpoxyModel_ isUpdatingPlaylistStatus(boolean isUpdatingPlaylistStatus) {
    onMutation();
    this.isUpdatingPlaylistStatus = isUpdatingPlaylistStatus;
    return this;
  }

  public boolean isUpdatingPlaylistStatus() {
    return isUpdatingPlaylistStatus;
  }

  @Override
  public RankingPostComponentEpoxyModel_ parentId(String parentId) {
    onMutation();
    super.setParentId(parentId);
    return this;
  }

  public String parentId() {
    return super.getParentId();
  }

  @Override
  public RankingPostComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public RankingPostComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  /**
   * The id, layout, span and visibility overrides only narrow the return type to this class so
   * builder chains keep working. They delegate to the parent without calling onMutation here.
   */
  @Override
  public RankingPostComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RankingPostComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RankingPostComponentEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RankingPostComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RankingPostComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RankingPostComponentEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RankingPostComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RankingPostComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RankingPostComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RankingPostComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RankingPostComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns every property to its empty state: the hooks, object values and the listener become
   * null, and the two playlist flags become false. super.reset then clears the base model's own
   * state. For example, a model with title "A" and isAddedToPlaylist true ends with title null and
   * the flag false.
   */
  @Override
  public RankingPostComponentEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setCollectionId(null);
    super.setContentId(null);
    super.setCollectionName(null);
    super.setCollectionPreferredTint(null);
    super.setPublishedAt(null);
    super.setImageUrl(null);
    super.setLabelText(null);
    super.setLabelType(null);
    super.setPlaybackState(null);
    super.setProgressInMillis(null);
    super.setDurationInSeconds(null);
    super.setContentType(null);
    super.setAudioUrl(null);
    super.setLastKnownElapsedTimeInSeconds(null);
    super.setExcerpt(null);
    isAddedToPlaylist = false;
    isUpdatingPlaylistStatus = false;
    super.setParentId(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  /**
   * The parent's equality is checked first. After that, each displayed value is compared
   * null-safely with equals, and the two playlist flags are compared directly. Callbacks count
   * only by whether they are set. So two models that differ only in which ComponentEventListener
   * instance they hold are equal, and the diff does not rebind that row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RankingPostComponentEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    RankingPostComponentEpoxyModel_ that = (RankingPostComponentEpoxyModel_) o;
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
    // The null-safe pattern: when this side is null, the two match only if the other side is also
    // null.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getCollectionId() != null ? !getCollectionId().equals(that.getCollectionId()) : that.getCollectionId() != null) {
      return false;
    }
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    if (getCollectionName() != null ? !getCollectionName().equals(that.getCollectionName()) : that.getCollectionName() != null) {
      return false;
    }
    if (getCollectionPreferredTint() != null ? !getCollectionPreferredTint().equals(that.getCollectionPreferredTint()) : that.getCollectionPreferredTint() != null) {
      return false;
    }
    if (getPublishedAt() != null ? !getPublishedAt().equals(that.getPublishedAt()) : that.getPublishedAt() != null) {
      return false;
    }
    if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (getLabelText() != null ? !getLabelText().equals(that.getLabelText()) : that.getLabelText() != null) {
      return false;
    }
    if (getLabelType() != null ? !getLabelType().equals(that.getLabelType()) : that.getLabelType() != null) {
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
    if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) {
      return false;
    }
    if (getAudioUrl() != null ? !getAudioUrl().equals(that.getAudioUrl()) : that.getAudioUrl() != null) {
      return false;
    }
    if (getLastKnownElapsedTimeInSeconds() != null ? !getLastKnownElapsedTimeInSeconds().equals(that.getLastKnownElapsedTimeInSeconds()) : that.getLastKnownElapsedTimeInSeconds() != null) {
      return false;
    }
    if (getExcerpt() != null ? !getExcerpt().equals(that.getExcerpt()) : that.getExcerpt() != null) {
      return false;
    }
    if (isAddedToPlaylist != that.isAddedToPlaylist) {
      return false;
    }
    if (isUpdatingPlaylistStatus != that.isUpdatingPlaylistStatus) {
      return false;
    }
    if (getParentId() != null ? !getParentId().equals(that.getParentId()) : that.getParentId() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // Like the four hooks, the listener counts only by whether it is set, in line with hashCode.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Fields are mixed in the same order that equals checks them, with multiplier 31. Set/unset
   * callbacks add 1 or 0, and a null value adds 0. For example, if every field is null or false
   * except a bound listener, the step on 529 gives 31·h+1, where h is the parent's hash. Every
   * later step then multiplies that by 31 again.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getCollectionId() != null ? getCollectionId().hashCode() : 0);
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (getCollectionName() != null ? getCollectionName().hashCode() : 0);
    result = 31 * result + (getCollectionPreferredTint() != null ? getCollectionPreferredTint().hashCode() : 0);
    result = 31 * result + (getPublishedAt() != null ? getPublishedAt().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getLabelText() != null ? getLabelText().hashCode() : 0);
    result = 31 * result + (getLabelType() != null ? getLabelType().hashCode() : 0);
    result = 31 * result + (getPlaybackState() != null ? getPlaybackState().hashCode() : 0);
    result = 31 * result + (getProgressInMillis() != null ? getProgressInMillis().hashCode() : 0);
    result = 31 * result + (getDurationInSeconds() != null ? getDurationInSeconds().hashCode() : 0);
    result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
    result = 31 * result + (getAudioUrl() != null ? getAudioUrl().hashCode() : 0);
    result = 31 * result + (getLastKnownElapsedTimeInSeconds() != null ? getLastKnownElapsedTimeInSeconds().hashCode() : 0);
    result = 31 * result + (getExcerpt() != null ? getExcerpt().hashCode() : 0);
    result = 31 * result + (isAddedToPlaylist ? 1 : 0);
    result = 31 * result + (isUpdatingPlaylistStatus ? 1 : 0);
    result = 31 * result + (getParentId() != null ? getParentId().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  /**
   * The listener is printed through its own toString, although equality only looks at whether it
   * is set. The parent's string is appended after the closing brace.
   */
  @Override
  public String toString() {
    return "RankingPostComponentEpoxyModel_{"
        + "title=" + getTitle()
        + ", collectionId=" + getCollectionId()
        + ", contentId=" + getContentId()
        + ", collectionName=" + getCollectionName()
        + ", collectionPreferredTint=" + getCollectionPreferredTint()
        + ", publishedAt=" + getPublishedAt()
        + ", imageUrl=" + getImageUrl()
        + ", labelText=" + getLabelText()
        + ", labelType=" + getLabelType()
        + ", playbackState=" + getPlaybackState()
        + ", progressInMillis=" + getProgressInMillis()
        + ", durationInSeconds=" + getDurationInSeconds()
        + ", contentType=" + getContentType()
        + ", audioUrl=" + getAudioUrl()
        + ", lastKnownElapsedTimeInSeconds=" + getLastKnownElapsedTimeInSeconds()
        + ", excerpt=" + getExcerpt()
        + ", isAddedToPlaylist=" + isAddedToPlaylist
        + ", isUpdatingPlaylistStatus=" + isUpdatingPlaylistStatus
        + ", parentId=" + getParentId()
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}" + super.toString();
  }
}
