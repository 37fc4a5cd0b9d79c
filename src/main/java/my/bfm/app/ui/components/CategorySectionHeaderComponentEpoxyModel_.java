/*
 * Holds the category section header's attributes and Epoxy lifecycle hooks, and makes them
 * comparable for list diffing. The attributes are the title, tint, icon id and URL, three
 * header-kind flags, the component id and the listener. Each setter calls onMutation() before
 * writing and returns this, so settings chain. addTo records the model for debug validation, and
 * the bind hooks check that nothing changed after it was added. Bind, unbind and visibility events
 * go to optional listeners kept here. equals and hashCode compare strings and flags by value but
 * listeners only by presence.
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
 * Model subclass for CategorySectionHeaderComponentEpoxyModel, in the shape the Epoxy processor generates: chaining
 * setters that call onMutation(), and equality over the attributes for diffing.
 */
public class CategorySectionHeaderComponentEpoxyModel_ extends CategorySectionHeaderComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, CategorySectionHeaderComponentEpoxyModelBuilder {
  /**
   * Optional lifecycle callbacks, null when unset. They count in equals and hashCode only by
   * presence, so passing a fresh lambda on each build does not look like a change.
   */
  private OnModelBoundListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo: the validation state is captured for the model as added, and the
    // bind hooks compare against that state.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder object,
      final int position) {
    // Reports a setter called after the model was added but before this bind, and includes the
    // adapter position for context.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // The bound listener runs before the check, so a listener that alters the model fails it with
    // the message about changing during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ onBind(
      OnModelBoundListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    // Setting a listener is a mutation because whether it is set feeds into equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    // super.unbind runs before the listener here, whereas the visibility hooks call their listener
    // first and super after.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int newState, ViewBindingHolder object) {
    // The listener sees the event before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the percentages and sizes in the order height then width, but gets
      // the holder and this model first, unlike this method's parameter order with the holder
      // last.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The one-argument overload stores the listener, while the five-argument form is the event hook
   * that calls it.
   */
  @Override
  public CategorySectionHeaderComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ title(String title) {
    // Each attribute setter marks the mutation first and then writes through the superclass
    // setter.
    onMutation();
    super.setTitle(title);
    return this;
  }

  /**
   * Getters return the value the superclass holds, so they also reflect any write made through the
   * superclass setter directly.
   */
  public String title() {
    return super.getTitle();
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ preferredTint(String preferredTint) {
    onMutation();
    super.setPreferredTint(preferredTint);
    return this;
  }

  public String preferredTint() {
    return super.getPreferredTint();
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ iconId(String iconId) {
    onMutation();
    super.setIconId(iconId);
    return this;
  }

  public String iconId() {
    return super.getIconId();
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ iconUrl(String iconUrl) {
    onMutation();
    super.setIconUrl(iconUrl);
    return this;
  }

  public String iconUrl() {
    return super.getIconUrl();
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ isFirstSectionHeader(boolean isFirstSectionHeader) {
    onMutation();
    // The three flags are written straight to the inherited fields rather than through a setter,
    // and they are set back to false by reset.
    this.isFirstSectionHeader = isFirstSectionHeader;
    return this;
  }

  /**
   * Boolean getters read the inherited field directly and form overloads with the setter of the
   * same name.
   */
  public boolean isFirstSectionHeader() {
    return isFirstSectionHeader;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ isCollectionSectionHeader(boolean isCollectionSectionHeader) {
    onMutation();
    this.isCollectionSectionHeader = isCollectionSectionHeader;
    return this;
  }

  public boolean isCollectionSectionHeader() {
    return isCollectionSectionHeader;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ isMinimisedCollectionSectionHeader(boolean isMinimisedCollectionSectionHeader) {
    onMutation();
    this.isMinimisedCollectionSectionHeader = isMinimisedCollectionSectionHeader;
    return this;
  }

  public boolean isMinimisedCollectionSectionHeader() {
    return isMinimisedCollectionSectionHeader;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  /**
   * The id overloads and the layout, span and visibility overrides only delegate and return this
   * class, so a chain that starts with them can still reach title() and the other header setters.
   * Unlike the attribute setters, they do not call onMutation() here.
   */
  @Override
  public CategorySectionHeaderComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ layout(
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CategorySectionHeaderComponentEpoxyModel_ reset() {
    // Nulls the listeners and string attributes and sets the flags to false before the base reset,
    // so a reused model carries nothing from its last configuration.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTitle(null);
    super.setPreferredTint(null);
    super.setIconId(null);
    super.setIconUrl(null);
    isFirstSectionHeader = false;
    isCollectionSectionHeader = false;
    isMinimisedCollectionSectionHeader = false;
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategorySectionHeaderComponentEpoxyModel_)) return false;
    // The base model comparison runs first. Then each string matches only an equal string or null
    // with null, flags must match exactly, and listeners match on presence alone.
    if (!super.equals(o)) return false;
    CategorySectionHeaderComponentEpoxyModel_ that = (CategorySectionHeaderComponentEpoxyModel_) o;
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
    // All attributes must match for equality; the order of the checks only decides how early a
    // mismatch returns false.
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
    // The flags take part in equality, so switching a header between the first, collection or
    // minimised kinds makes the diff rebind it.
    if (isFirstSectionHeader != that.isFirstSectionHeader) {
      return false;
    }
    if (isCollectionSectionHeader != that.isCollectionSectionHeader) {
      return false;
    }
    if (isMinimisedCollectionSectionHeader != that.isMinimisedCollectionSectionHeader) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // Two headers with different non-null component listeners still compare equal, so changing
    // only the listener does not trigger a rebind.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Covers the same fields in the same order as equals, folding each in as 31 * result + h. A
    // flag adds 1 when true: with a running result of 2, a true isFirstSectionHeader gives
    // 2*31+1=63 instead of 62.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getPreferredTint() != null ? getPreferredTint().hashCode() : 0);
    result = 31 * result + (getIconId() != null ? getIconId().hashCode() : 0);
    result = 31 * result + (getIconUrl() != null ? getIconUrl().hashCode() : 0);
    result = 31 * result + (isFirstSectionHeader ? 1 : 0);
    result = 31 * result + (isCollectionSectionHeader ? 1 : 0);
    result = 31 * result + (isMinimisedCollectionSectionHeader ? 1 : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints every attribute, showing the listener through its own toString, then appends the base
    // model's string; the lifecycle listeners are omitted.
    return "CategorySectionHeaderComponentEpoxyModel_{"
        + "title=" + getTitle()
        + ", preferredTint=" + getPreferredTint()
        + ", iconId=" + getIconId()
        + ", iconUrl=" + getIconUrl()
        + ", isFirstSectionHeader=" + isFirstSectionHeader
        + ", isCollectionSectionHeader=" + isCollectionSectionHeader
        + ", isMinimisedCollectionSectionHeader=" + isMinimisedCollectionSectionHeader
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  /**
   * Layout returned when no layout() call has set one.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.component_category_section_header;
  }
}
