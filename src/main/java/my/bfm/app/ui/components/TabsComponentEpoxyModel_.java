/*
 * Lets a list controller build, diff and bind a tab row backed by TabsComponentEpoxyModel. The
 * setters store the tabs data, the selected index, whether content is selectable, the hosting
 * Fragment, the component id and the event listener in the base model. addTo records the model's
 * state so that the pre-bind and post-bind checks can compare the current hashCode against it and
 * reject changes made after adding. The optional bound, unbound and visibility callbacks are held
 * here and fired around the base model's own handling.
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

import androidx.fragment.app.Fragment;

import my.bfm.app.R;
import my.bfm.app.models.components.TabsComponent;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Model subclass for TabsComponentEpoxyModel, in the shape the Epoxy processor generates: chaining
 * setters that call onMutation(), and equality over the attributes for diffing.
 */
public class TabsComponentEpoxyModel_ extends TabsComponentEpoxyModel implements GeneratedModel<ViewBindingHolder>, TabsComponentEpoxyModelBuilder {
  /**
   * These callbacks are optional and start null, and reset() returns them to null. Equality notes
   * only whether each one is set.
   */
  private OnModelBoundListener<TabsComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TabsComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TabsComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TabsComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The base addTo attaches the model, and addWithDebugValidation then records its state for the
   * later validation calls.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Called before binding. The check throws if any attribute counted by hashCode changed between
   * addTo and now.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, ViewBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that edits the model during binding is
   * reported rather than silently kept.
   */
  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation comes before every assignment so Epoxy can refuse changes once the model belongs to
   * a controller; every setter below follows the same order.
   */
  @Override
  public TabsComponentEpoxyModel_ onBind(
      OnModelBoundListener<TabsComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind runs first, and the optional listener is told afterwards with the same holder.
   */
  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TabsComponentEpoxyModel_ onUnbind(
      OnModelUnboundListener<TabsComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener hears the new state before the base model handles it, and newState is passed
   * through unchanged.
   */
  @Override
  public void onVisibilityStateChanged(int newState, ViewBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, newState);
    }
    super.onVisibilityStateChanged(newState, object);
  }

  @Override
  public TabsComponentEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TabsComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The percent and pixel figures reach the listener unchanged, then go to the base model.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TabsComponentEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TabsComponentEpoxyModel_, ViewBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ tabsComponent(TabsComponent tabsComponent) {
    onMutation();
    super.setTabsComponent(tabsComponent);
    return this;
  }

  /**
   * The getters read base values without calling onMutation, so they can be used at any time.
   */
  public TabsComponent tabsComponent() {
    return super.getTabsComponent();
  }

  /**
   * No range check is made here; the index goes to the base model as given, and 0 is the value
   * reset() restores.
   */
  @Override
  public TabsComponentEpoxyModel_ selectedTabIndex(int selectedTabIndex) {
    onMutation();
    super.setSelectedTabIndex(selectedTabIndex);
    return this;
  }

  public int selectedTabIndex() {
    return super.getSelectedTabIndex();
  }

  /**
   * This setter writes the inherited field directly rather than calling a base setter.
   */
  @Override
  public TabsComponentEpoxyModel_ isContentSelectable(boolean isContentSelectable) {
    onMutation();
    this.isContentSelectable = isContentSelectable;
    return this;
  }

  public boolean isContentSelectable() {
    return isContentSelectable;
  }

  /**
   * The fragment is compared with its own equals, so passing a different Fragment instance marks
   * the row as changed.
   */
  @Override
  public TabsComponentEpoxyModel_ fragment(Fragment fragment) {
    onMutation();
    super.setFragment(fragment);
    return this;
  }

  public Fragment fragment() {
    return super.getFragment();
  }

  @Override
  public TabsComponentEpoxyModel_ componentId(String componentId) {
    onMutation();
    super.setComponentId(componentId);
    return this;
  }

  public String componentId() {
    return super.getComponentId();
  }

  @Override
  public TabsComponentEpoxyModel_ listener(ComponentEventListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  public ComponentEventListener listener() {
    return super.getListener();
  }

  /**
   * The id, layout, span and visibility overloads only delegate to EpoxyModel. They return this
   * typed as the subclass, so a chain can still reach the tab-specific setters.
   */
  @Override
  public TabsComponentEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ layout(
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TabsComponentEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Restores this class's callbacks and attributes to null, 0 or false before super.reset() clears
   * the base state, leaving the instance as if newly built.
   */
  @Override
  public TabsComponentEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setTabsComponent(null);
    super.setSelectedTabIndex(0);
    isContentSelectable = false;
    super.setFragment(null);
    super.setComponentId(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  /**
   * The identity and type checks come first, then super.equals compares the base state, then the
   * tab fields are compared in turn.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TabsComponentEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    TabsComponentEpoxyModel_ that = (TabsComponentEpoxyModel_) o;
    // Callbacks count only by presence. Two models holding different non-null listeners compare
    // equal, so swapping one listener for another does not trigger a rebind.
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
    // The comparison is null-safe: two nulls match, one null differs, and otherwise the tabs
    // data's equals decides.
    if (getTabsComponent() != null ? !getTabsComponent().equals(that.getTabsComponent()) : that.getTabsComponent() != null) {
      return false;
    }
    if (getSelectedTabIndex() != that.getSelectedTabIndex()) {
      return false;
    }
    if (isContentSelectable != that.isContentSelectable) {
      return false;
    }
    if (getFragment() != null ? !getFragment().equals(that.getFragment()) : that.getFragment() != null) {
      return false;
    }
    if (getComponentId() != null ? !getComponentId().equals(that.getComponentId()) : that.getComponentId() != null) {
      return false;
    }
    // The event listener, like the callbacks, is compared only by whether it is set.
    if ((getListener() == null) != (that.getListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields as equals, so equal models always share a hash. The add-time validation
   * also relies on this value to spot mutations.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 0 or 1 after the multiply by 31. For example, a base hash of 10 with
    // only the bound listener set gives 31*10+1 = 311, and then 311*31 = 9641 with no unbound
    // listener. Overflow simply wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getTabsComponent() != null ? getTabsComponent().hashCode() : 0);
    // The index is added as is, so index 2 adds 2 after the multiply.
    result = 31 * result + getSelectedTabIndex();
    result = 31 * result + (isContentSelectable ? 1 : 0);
    result = 31 * result + (getFragment() != null ? getFragment().hashCode() : 0);
    result = 31 * result + (getComponentId() != null ? getComponentId().hashCode() : 0);
    result = 31 * result + (getListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TabsComponentEpoxyModel_{"
        + "tabsComponent=" + getTabsComponent()
        + ", selectedTabIndex=" + getSelectedTabIndex()
        + ", isContentSelectable=" + isContentSelectable
        + ", fragment=" + getFragment()
        + ", componentId=" + getComponentId()
        + ", listener=" + getListener()
        + "}"
        + super.toString();
  }

  /**
   * This resource is used whenever layout() has not set another one.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.component_tabs;
  }
}
