/*
 * Holds the author component's attributes and Epoxy lifecycle hooks, and makes them comparable for
 * list diffing. Each setter calls onMutation() before writing and then returns this, so settings
 * chain. addTo registers the model and records its state for debug validation, and the pre-bind
 * and post-bind hooks check that the state has not changed since then. Bind, unbind and visibility
 * events go to optional listeners stored here. equals and hashCode compare the text attributes by
 * value but the listeners only by whether they are set, so only content changes make the diff
 * rebind the view.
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
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Model subclass for AuthorComponentEpoxyModel, in the shape the Epoxy processor generates: chaining
 * setters that call onMutation(), and equality over the attributes for diffing.
 */
public class AuthorComponentEpoxyModel_ extends AuthorComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, AuthorComponentEpoxyModelBuilder {
  /**
   * Optional per-model callbacks, where null means none is set. They count in equals and hashCode
   * only by presence, so replacing one lambda with another does not make two models differ.
   */
  private OnModelBoundListener<AuthorComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AuthorComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AuthorComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AuthorComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that debug validation captures the model as it stands once added;
    // any later change to it then fails the bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder object,
      final int position) {
    // Checked before the view is bound, so a setter called after the model was added to the
    // controller is reported here, together with its adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // caught and reported as a change made during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AuthorComponentEpoxyModel_ onBind(
      OnModelBoundListener<AuthorComponentEpoxyModel_, ViewBindingHolder> listener) {
    // Setting a listener counts as a mutation because whether it is set is part of equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // The base unbind runs first and the unbound listener runs afterwards. This is the reverse of
    // the visibility hooks below, which call their listener before super.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AuthorComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<AuthorComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, ViewBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public AuthorComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AuthorComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AuthorComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AuthorComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ authors(String authors) {
    // Attribute setters signal the mutation before writing through the superclass setter, so
    // validation sees the change even when the new value equals the old one.
    onMutation();
    super.setAuthors(authors);
    return this;
  }

  public String authors() {
    return super.getAuthors();
  }

  @Override
  public AuthorComponentEpoxyModel_ preferredTint(String preferredTint) {
    onMutation();
    super.setPreferredTint(preferredTint);
    return this;
  }

  public String preferredTint() {
    return super.getPreferredTint();
  }

  @Override
  public AuthorComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public AuthorComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  /**
   * The id, layout, span and visibility overrides only delegate and narrow the return type to this
   * class. A chain started with id() can therefore still reach the author setters.
   */
  @Override
  public AuthorComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ layout(
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AuthorComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Sets the four listeners and the four attributes to null before the base reset, so a reused
   * model carries nothing over from its last configuration.
   */
  @Override
  public AuthorComponentEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setAuthors(null);
    super.setPreferredTint(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AuthorComponentEpoxyModel_)) return false;
    // The base model state is compared first. After that, strings match only an equal string or
    // null with null, and listeners match only on being set or not.
    if (!super.equals(o)) return false;
    AuthorComponentEpoxyModel_ that = (AuthorComponentEpoxyModel_) o;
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
    if (getAuthors() != null ? !getAuthors().equals(that.getAuthors()) : that.getAuthors() != null) {
      return false;
    }
    if (getPreferredTint() != null ? !getPreferredTint().equals(that.getPreferredTint()) : that.getPreferredTint() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The component listener is compared by presence only, like the lifecycle listeners, so two
    // models with different non-null listeners are equal.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each field folds in as result = 31 * result + h, where h is the string hash
    // or 1/0 for a set or unset listener. For example, from a base hash of 0 with only onBind set,
    // the four listener steps give 1, then 31, 961 and 29791.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAuthors() != null ? getAuthors().hashCode() : 0);
    result = 31 * result + (getPreferredTint() != null ? getPreferredTint().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the attributes, showing the listener through its own toString, then appends the base
   * model's string; the lifecycle listeners are left out.
   */
  @Override
  public String toString() {
    return "AuthorComponentEpoxyModel_{"
        + "authors=" + getAuthors()
        + ", preferredTint=" + getPreferredTint()
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  /**
   * Layout used when layout() was never called on this model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.component_author;
  }
}
