/*
 * Declares the chainable setters for the tabs component model. They cover ids, layout, the tabs
 * data, the selected tab index, whether content is selectable, the hosting fragment, the component
 * id, the event listener and the lifecycle and visibility listeners. Every method returns the
 * builder so that calls can be chained.
 */
package my.bfm.app.ui.components;

import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.models.components.TabsComponent;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

@EpoxyBuildScope
public interface TabsComponentEpoxyModelBuilder {
  /**
   * The id overloads accept numbers, strings or mixed keys for the model's id.
   */
  TabsComponentEpoxyModelBuilder id(long id);

  TabsComponentEpoxyModelBuilder id(long id1, long id2);

  TabsComponentEpoxyModelBuilder id(CharSequence key);

  TabsComponentEpoxyModelBuilder id(CharSequence key, long id2);

  TabsComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... keys2);

  TabsComponentEpoxyModelBuilder id(Number... ids);

  TabsComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * The setters from here to listener supply the data for the tabs row.
   */
  TabsComponentEpoxyModelBuilder tabsComponent(TabsComponent tabsComponent);

  TabsComponentEpoxyModelBuilder selectedTabIndex(int selectedTabIndex);

  TabsComponentEpoxyModelBuilder isContentSelectable(boolean isContentSelectable);

  TabsComponentEpoxyModelBuilder fragment(Fragment fragment);

  TabsComponentEpoxyModelBuilder componentId(String componentId);

  TabsComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * The listeners are typed to TabsComponentEpoxyModel_, so a callback receives that model and its
   * ViewBindingHolder.
   */
  TabsComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<TabsComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener);

  TabsComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TabsComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener);

  TabsComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TabsComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  TabsComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TabsComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener);

  TabsComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
