/*
 * Extends the video header model with chainable property setters, bind/unbind and visibility
 * callbacks, and value-based equality for use inside an Epoxy controller. Each setter calls
 * onMutation before it changes a property. handlePreBind and handlePostBind then check that the
 * model's state is unchanged since addTo. The callbacks fire from the overridden lifecycle
 * methods: the bound listener after binding, and the visibility listeners before the superclass
 * handling. equals and hashCode count the callbacks and the event listener only by whether they
 * are set, so swapping one listener instance for another leaves two models equal.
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import my.bfm.app.R;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

public class VideoHeaderComponentEpoxyModel_ extends VideoHeaderComponentEpoxyModel
    implements GeneratedModel<ViewBindingHolder>, VideoHeaderComponentEpoxyModelBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; null means none, and equals and
   * hashCode only see whether it is set.
   */
  private OnModelBoundListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, once the model is in the controller, so the state checks in
    // handlePreBind and handlePostBind have an added model to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder holder,
      final int position) {
    // Fails the bind if any property was changed after addTo, using this message and the adapter
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder, int position) {
    // The listener sees the fully bound holder, and the state check after it also catches
    // properties the listener itself changes during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ onBind(
      OnModelBoundListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    // onMutation comes before the assignment so that changing a model already added to a
    // controller is flagged before the new listener takes effect; the other callback setters
    // follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    // The base class unbinds first, so the unbound listener runs after the holder has been
    // released by the superclass.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    // The listener is told before the superclass handler runs, and it receives this model, the
    // holder and the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each property setter calls onMutation first and then stores the value through the base class
   * setter, returning this for chaining.
   */
  @Override
  public VideoHeaderComponentEpoxyModel_ thumbnailUrl(String thumbnailUrl) {
    onMutation();
    super.setThumbnailUrl(thumbnailUrl);
    return this;
  }

  /**
   * The no-argument form only reads the base class value and does not call onMutation.
   */
  public String thumbnailUrl() {
    return super.getThumbnailUrl();
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ contentId(String contentId) {
    onMutation();
    super.setContentId(contentId);
    return this;
  }

  public String contentId() {
    return super.getContentId();
  }

  /**
   * The player view is compared in equals with View equality, which is identity, so two models
   * holding different player instances are never equal.
   */
  @Override
  public VideoHeaderComponentEpoxyModel_ youTubePlayerView(YouTubePlayerView youTubePlayerView) {
    onMutation();
    super.setYouTubePlayerView(youTubePlayerView);
    return this;
  }

  public YouTubePlayerView youTubePlayerView() {
    return super.getYouTubePlayerView();
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ youTubeId(String youTubeId) {
    onMutation();
    super.setYouTubeId(youTubeId);
    return this;
  }

  public String youTubeId() {
    return super.getYouTubeId();
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  /**
   * The id, layout, span and visibility overloads only delegate to the base model and narrow the
   * return type, so chained calls keep access to this class's setters.
   */
  @Override
  public VideoHeaderComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VideoHeaderComponentEpoxyModel_ reset() {
    // Clears all four callbacks and all six properties before super.reset restores the base
    // defaults; calling the base setters directly skips the onMutation calls in this class's own
    // setters.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setThumbnailUrl(null);
    super.setContentId(null);
    super.setYouTubePlayerView(null);
    super.setYouTubeId(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @SuppressWarnings("NonFinalFieldReferenceInEquals")
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VideoHeaderComponentEpoxyModel_)) return false;
    // Base class equality is checked first; the four callbacks are then compared only by presence.
    if (!super.equals(o)) return false;
    VideoHeaderComponentEpoxyModel_ that = (VideoHeaderComponentEpoxyModel_) o;
    // Example: a model with an onBind listener and one without are unequal, but two models with
    // different onBind listeners are equal.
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
    // String and view properties use equals, and two nulls count as equal.
    if (getThumbnailUrl() != null ? !getThumbnailUrl().equals(that.getThumbnailUrl()) : that.getThumbnailUrl() != null) {
      return false;
    }
    if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
      return false;
    }
    if (getYouTubePlayerView() != null ? !getYouTubePlayerView().equals(that.getYouTubePlayerView()) : that.getYouTubePlayerView() != null) {
      return false;
    }
    if (getYouTubeId() != null ? !getYouTubeId().equals(that.getYouTubeId()) : that.getYouTubeId() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The event listener counts only by presence, so replacing one listener object with another
    // does not make the models unequal.
    return (getListener() == null) == (that.getListener() == null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike: each callback and the event listener add 1
    // if set and 0 if not, and every other property adds its own hash. Example: from base hash h,
    // a set onBind listener gives 31*h+1, an unset one 31*h.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getThumbnailUrl() != null ? getThumbnailUrl().hashCode() : 0);
    result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
    result = 31 * result + (getYouTubePlayerView() != null ? getYouTubePlayerView().hashCode() : 0);
    result = 31 * result + (getYouTubeId() != null ? getYouTubeId().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the six properties and then appends the base description; the four callbacks are left
    // out.
    return "VideoHeaderComponentEpoxyModel_{"
        + "thumbnailUrl=" + getThumbnailUrl()
        + ", contentId=" + getContentId()
        + ", youTubePlayerView=" + getYouTubePlayerView()
        + ", youTubeId=" + getYouTubeId()
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout when none has been set through layout(int).
    return R.layout.component_header_video;
  }
}
