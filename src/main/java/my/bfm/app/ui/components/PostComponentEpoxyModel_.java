/*
 * Wraps the post card model in a chainable builder driven by the Epoxy library: each property
 * setter calls onMutation before storing its value in the base class, so a change made after the
 * model was added to an EpoxyController can be caught, then returns this. The controller calls
 * addTo, then handlePreBind and handlePostBind around each bind, and later unbind and the two
 * visibility callbacks; each hook forwards to an optional listener held in one of four fields.
 * equals and hashCode compare the content properties by value and listeners only by whether they
 * are set, so the controller's diffing rebinds a row only when displayed data differs. reset sets
 * every property back to null or false and drops all listeners.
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
import my.bfm.app.models.IncludedReasonType;
import my.bfm.app.models.LabelType;
import my.bfm.app.models.components.PostStyle;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Binds to a ViewBindingHolder, and implements the builder interface with methods that return this
 * concrete type, so a chain of calls keeps access to every setter below.
 */
public class PostComponentEpoxyModel_ extends PostComponentEpoxyModel
    implements GeneratedModel<ViewBindingHolder>, PostComponentEpoxyModelBuilder {
  /**
   * Called after each completed bind; set through onBind and cleared by reset. equals and hashCode
   * look only at whether it is null, never at which listener it is.
   */
  private OnModelBoundListener<PostComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the base class unbinds the view; set through onUnbind.
   */
  private OnModelUnboundListener<PostComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Receives each visibility state change before the base class handles it; set through
   * onVisibilityStateChanged(listener).
   */
  private OnModelVisibilityStateChangedListener<PostComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives each change in visible size and percentage before the base class handles it; set
   * through onVisibilityChanged(listener).
   */
  private OnModelVisibilityChangedListener<PostComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base call adds the model to the controller first; addWithDebugValidation then lets the
    // controller remember this model's state at add time, which the checks in handlePreBind and
    // handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ViewBindingHolder object,
      final int position) {
    // Runs before the view is bound and fails with this message if any property changed after
    // addTo; the position is passed only so the message can name the row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The listener gets this model, the bound holder and the adapter position, and is skipped when
    // none was set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check after the listener has run, so a change made during bind, including one made
    // by the listener itself, is reported with its own message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PostComponentEpoxyModel_ onBind(
      OnModelBoundListener<PostComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation comes before the field is written so that a model already added to a controller
    // is flagged before it can go out of step with what the adapter shows; every setter below
    // follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The base class unbinds first, so the listener sees the holder after its own cleanup has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PostComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<PostComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    // The listener is told before the base class reacts, so it sees the new state while the base
    // class has not yet handled it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PostComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PostComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    // Same order as the state callback: listener first, then the base class, with the raw pixel
    // sizes and the visible fractions passed through unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PostComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PostComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ title(String title) {
    // Like every content setter here, null is passed straight to the base class setter and is
    // later treated by equals as a distinct value from any non-null one.
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * The getter shares the setter's name and differs only by having no argument; it reads through
   * the base class and does not call onMutation, so it is allowed after the model was added.
   */
  public String title() {
    return super.getTitle();
  }

  @Override
  public PostComponentEpoxyModel_ excerpt(String excerpt) {
    onMutation();
    super.setExcerpt(excerpt);
    return this;
  }

  public String excerpt() {
    return super.getExcerpt();
  }

  @Override
  public PostComponentEpoxyModel_ collectionId(String collectionId) {
    onMutation();
    super.setCollectionId(collectionId);
    return this;
  }

  public String collectionId() {
    return super.getCollectionId();
  }

  @Override
  public PostComponentEpoxyModel_ contentId(String contentId) {
    onMutation();
    super.setContentId(contentId);
    return this;
  }

  public String contentId() {
    return super.getContentId();
  }

  @Override
  public PostComponentEpoxyModel_ collectionName(String collectionName) {
    onMutation();
    super.setCollectionName(collectionName);
    return this;
  }

  public String collectionName() {
    return super.getCollectionName();
  }

  @Override
  public PostComponentEpoxyModel_ collectionPreferredTint(String collectionPreferredTint) {
    onMutation();
    super.setCollectionPreferredTint(collectionPreferredTint);
    return this;
  }

  public String collectionPreferredTint() {
    return super.getCollectionPreferredTint();
  }

  @Override
  public PostComponentEpoxyModel_ publishedAt(Date publishedAt) {
    onMutation();
    // equals compares this value with Date.equals, so two dates are equal only when their
    // millisecond instants match exactly.
    super.setPublishedAt(publishedAt);
    return this;
  }

  public Date publishedAt() {
    return super.getPublishedAt();
  }

  @Override
  public PostComponentEpoxyModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  @Override
  public PostComponentEpoxyModel_ labelText(String labelText) {
    onMutation();
    super.setLabelText(labelText);
    return this;
  }

  public String labelText() {
    return super.getLabelText();
  }

  @Override
  public PostComponentEpoxyModel_ labelType(LabelType labelType) {
    onMutation();
    super.setLabelType(labelType);
    return this;
  }

  public LabelType labelType() {
    return super.getLabelType();
  }

  @Override
  public PostComponentEpoxyModel_ includedReasonContextId(String includedReasonContextId) {
    onMutation();
    super.setIncludedReasonContextId(includedReasonContextId);
    return this;
  }

  public String includedReasonContextId() {
    return super.getIncludedReasonContextId();
  }

  @Override
  public PostComponentEpoxyModel_ includedReasonType(IncludedReasonType includedReasonType) {
    onMutation();
    super.setIncludedReasonType(includedReasonType);
    return this;
  }

  public IncludedReasonType includedReasonType() {
    return super.getIncludedReasonType();
  }

  @Override
  public PostComponentEpoxyModel_ includedReasonName(String includedReasonName) {
    onMutation();
    super.setIncludedReasonName(includedReasonName);
    return this;
  }

  public String includedReasonName() {
    return super.getIncludedReasonName();
  }

  @Override
  public PostComponentEpoxyModel_ includedReasonPreferredTint(
      String includedReasonPreferredTint) {
    onMutation();
    super.setIncludedReasonPreferredTint(includedReasonPreferredTint);
    return this;
  }

  public String includedReasonPreferredTint() {
    return super.getIncludedReasonPreferredTint();
  }

  @Override
  public PostComponentEpoxyModel_ postStyle(PostStyle postStyle) {
    onMutation();
    super.setPostStyle(postStyle);
    return this;
  }

  public PostStyle postStyle() {
    return super.getPostStyle();
  }

  @Override
  public PostComponentEpoxyModel_ playbackState(Integer playbackState) {
    onMutation();
    // A null state and a state of 0 both add 0 to hashCode, yet equals still tells them apart, so
    // the two models hash alike but are not equal.
    super.setPlaybackState(playbackState);
    return this;
  }

  public Integer playbackState() {
    return super.getPlaybackState();
  }

  @Override
  public PostComponentEpoxyModel_ progressInMillis(Long progressInMillis) {
    onMutation();
    // The value is stored in milliseconds while durationInSeconds is in seconds; nothing in this
    // class converts between the two units.
    super.setProgressInMillis(progressInMillis);
    return this;
  }

  public Long progressInMillis() {
    return super.getProgressInMillis();
  }

  @Override
  public PostComponentEpoxyModel_ durationInSeconds(Long durationInSeconds) {
    onMutation();
    super.setDurationInSeconds(durationInSeconds);
    return this;
  }

  public Long durationInSeconds() {
    return super.getDurationInSeconds();
  }

  @Override
  public PostComponentEpoxyModel_ contentType(ContentType contentType) {
    onMutation();
    super.setContentType(contentType);
    return this;
  }

  public ContentType contentType() {
    return super.getContentType();
  }

  @Override
  public PostComponentEpoxyModel_ audioUrl(String audioUrl) {
    onMutation();
    super.setAudioUrl(audioUrl);
    return this;
  }

  public String audioUrl() {
    return super.getAudioUrl();
  }

  @Override
  public PostComponentEpoxyModel_ lastKnownElapsedTimeInSeconds(
      Integer lastKnownElapsedTimeInSeconds) {
    onMutation();
    super.setLastKnownElapsedTimeInSeconds(lastKnownElapsedTimeInSeconds);
    return this;
  }

  public Integer lastKnownElapsedTimeInSeconds() {
    return super.getLastKnownElapsedTimeInSeconds();
  }

  @Override
  public PostComponentEpoxyModel_ isAddedToPlaylist(boolean isAddedToPlaylist) {
    onMutation();
    // The three playlist and download flags are written straight to base class fields rather than
    // through a setter, and reset restores them to false because they are primitive booleans and
    // cannot be null.
    this.isAddedToPlaylist = isAddedToPlaylist;
    return this;
  }

  public boolean isAddedToPlaylist() {
    // Reads the field directly, matching the setter above.
    return isAddedToPlaylist;
  }

  @Override
  public PostComponentEpoxyModel_ isUpdatingPlaylistStatus(boolean isUpdatingPlaylistStatus) {
    onMutation();
    this.isUpdatingPlaylistStatus = isUpdatingPlaylistStatus;
    return this;
  }

  public boolean isUpdatingPlaylistStatus() {
    return isUpdatingPlaylistStatus;
  }

  @Override
  public PostComponentEpoxyModel_ isPodcastDownloaded(boolean isPodcastDownloaded) {
    onMutation();
    this.isPodcastDownloaded = isPodcastDownloaded;
    return this;
  }

  public boolean isPodcastDownloaded() {
    return isPodcastDownloaded;
  }

  @Override
  public PostComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public PostComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    // equals checks only whether a listener is present, so replacing one listener with another
    // does not make this model differ from its previous build.
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  @Override
  public PostComponentEpoxyModel_ id(long id) {
    // The id, layout, span and visibility overloads add no onMutation call of their own; they only
    // narrow the return type so a chain can continue with this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ id(Number... ids) {
    // Varargs form: the base class derives one id from all the numbers given.
    super.id(ids);
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ layout(int layoutRes) {
    // Overrides the layout from getDefaultLayout for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ show(boolean show) {
    // show(false) has the same effect as hide.
    super.show(show);
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PostComponentEpoxyModel_ reset() {
    // reset calls no onMutation, unlike the setters; it clears the four listeners first, then
    // every content property, and leaves the base class state to super.reset at the end.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setExcerpt(null);
    super.setCollectionId(null);
    super.setContentId(null);
    super.setCollectionName(null);
    super.setCollectionPreferredTint(null);
    super.setPublishedAt(null);
    super.setImageUrl(null);
    super.setLabelText(null);
    super.setLabelType(null);
    super.setIncludedReasonContextId(null);
    super.setIncludedReasonType(null);
    super.setIncludedReasonName(null);
    super.setIncludedReasonPreferredTint(null);
    super.setPostStyle(null);
    super.setPlaybackState(null);
    super.setProgressInMillis(null);
    super.setDurationInSeconds(null);
    super.setContentType(null);
    super.setAudioUrl(null);
    super.setLastKnownElapsedTimeInSeconds(null);
    isAddedToPlaylist = false;
    isUpdatingPlaylistStatus = false;
    isPodcastDownloaded = false;
    super.setComponentId(null);
    super.setListener(null);
    // The base class clears its own state last, after all properties of this class are back to
    // null or false.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The identity test and type test come first, and super.equals compares the state kept by the
    // base class before any property here is examined.
    if (o == this) return true;
    if (!(o instanceof PostComponentEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    PostComponentEpoxyModel_ that = (PostComponentEpoxyModel_) o;
    // Each listener pair counts as equal when both are null or both are set, whatever objects they
    // hold.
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
    // Null-safe pattern used for each object property: both null is equal, one null is not,
    // otherwise equals on the stored values decides.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getExcerpt() != null ? !getExcerpt().equals(that.getExcerpt()) : that.getExcerpt() != null) {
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
    if (getIncludedReasonContextId() != null ? !getIncludedReasonContextId().equals(that.getIncludedReasonContextId()) : that.getIncludedReasonContextId() != null) {
      return false;
    }
    if (getIncludedReasonType() != null ? !getIncludedReasonType().equals(that.getIncludedReasonType()) : that.getIncludedReasonType() != null) {
      return false;
    }
    if (getIncludedReasonName() != null ? !getIncludedReasonName().equals(that.getIncludedReasonName()) : that.getIncludedReasonName() != null) {
      return false;
    }
    if (getIncludedReasonPreferredTint() != null ? !getIncludedReasonPreferredTint().equals(that.getIncludedReasonPreferredTint()) : that.getIncludedReasonPreferredTint() != null) {
      return false;
    }
    if (getPostStyle() != null ? !getPostStyle().equals(that.getPostStyle()) : that.getPostStyle() != null) {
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
    // Primitive flags compare directly with no null handling.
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
    // Presence only, matching the model-level listeners above.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field by multiplying by 31 and adding the
    // field's hash, wrapping on int overflow; only agreement with equals matters, so the wrap is
    // harmless.
    int result = super.hashCode();
    // Listeners add 1 when set and 0 when not, mirroring equals, which looks only at presence; a
    // base hash h with only this listener set becomes 31*h+1 at this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null properties add 0, so setting the title to null and to an empty string can still give
    // different hashes while equals also tells them apart.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getExcerpt() != null ? getExcerpt().hashCode() : 0);
    result = 31 * result + (getCollectionId() != null ? getCollectionId().hashCode() : 0);
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (getCollectionName() != null ? getCollectionName().hashCode() : 0);
    result = 31 * result + (getCollectionPreferredTint() != null ? getCollectionPreferredTint().hashCode() : 0);
    result = 31 * result + (getPublishedAt() != null ? getPublishedAt().hashCode() : 0);
    result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (getLabelText() != null ? getLabelText().hashCode() : 0);
    result = 31 * result + (getLabelType() != null ? getLabelType().hashCode() : 0);
    result = 31 * result + (getIncludedReasonContextId() != null ? getIncludedReasonContextId().hashCode() : 0);
    result = 31 * result + (getIncludedReasonType() != null ? getIncludedReasonType().hashCode() : 0);
    result = 31 * result + (getIncludedReasonName() != null ? getIncludedReasonName().hashCode() : 0);
    result = 31 * result + (getIncludedReasonPreferredTint() != null ? getIncludedReasonPreferredTint().hashCode() : 0);
    result = 31 * result + (getPostStyle() != null ? getPostStyle().hashCode() : 0);
    result = 31 * result + (getPlaybackState() != null ? getPlaybackState().hashCode() : 0);
    result = 31 * result + (getProgressInMillis() != null ? getProgressInMillis().hashCode() : 0);
    result = 31 * result + (getDurationInSeconds() != null ? getDurationInSeconds().hashCode() : 0);
    result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
    result = 31 * result + (getAudioUrl() != null ? getAudioUrl().hashCode() : 0);
    result = 31 * result + (getLastKnownElapsedTimeInSeconds() != null ? getLastKnownElapsedTimeInSeconds().hashCode() : 0);
    // Booleans add 1 or 0; for example flags true, false, true turn a running value r into
    // 31*(31*(31*r+1)+0)+1.
    result = 31 * result + (isAddedToPlaylist ? 1 : 0);
    result = 31 * result + (isUpdatingPlaylistStatus ? 1 : 0);
    result = 31 * result + (isPodcastDownloaded ? 1 : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    // Like the model-level listeners, the component listener adds only 1 or 0, so swapping
    // listeners never changes the hash.
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every content property and the listener's own string form, but none of the four
    // model-level listeners; the base class text is appended after the closing brace.
    return "PostComponentEpoxyModel_{"
        + "title=" + getTitle()
        + ", excerpt=" + getExcerpt()
        + ", collectionId=" + getCollectionId()
        + ", contentId=" + getContentId()
        + ", collectionName=" + getCollectionName()
        + ", collectionPreferredTint=" + getCollectionPreferredTint()
        + ", publishedAt=" + getPublishedAt()
        + ", imageUrl=" + getImageUrl()
        + ", labelText=" + getLabelText()
        + ", labelType=" + getLabelType()
        + ", includedReasonContextId=" + getIncludedReasonContextId()
        + ", includedReasonType=" + getIncludedReasonType()
        + ", includedReasonName=" + getIncludedReasonName()
        + ", includedReasonPreferredTint=" + getIncludedReasonPreferredTint()
        + ", postStyle=" + getPostStyle()
        + ", playbackState=" + getPlaybackState()
        + ", progressInMillis=" + getProgressInMillis()
        + ", durationInSeconds=" + getDurationInSeconds()
        + ", contentType=" + getContentType()
        + ", audioUrl=" + getAudioUrl()
        + ", lastKnownElapsedTimeInSeconds=" + getLastKnownElapsedTimeInSeconds()
        + ", isAddedToPlaylist=" + isAddedToPlaylist
        + ", isUpdatingPlaylistStatus=" + isUpdatingPlaylistStatus
        + ", isPodcastDownloaded=" + isPodcastDownloaded
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was never called, giving the post component layout for every row of
    // this model type.
    return R.layout.component_post;
  }
}
