/*
 * Declares the chained setup calls for the loading component model: six id overloads, layout, four
 * lifecycle listener hooks, componentId, the event listener and span sizing. Each method returns
 * this builder type so calls can be chained. EpoxyBuildScope marks the interface as a Kotlin DSL
 * scope, which keeps outer builders' calls out of an inner block.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

@EpoxyBuildScope
public interface LoadingComponentEpoxyModelBuilder {

  /**
   * Setting an id through any one of these overloads is enough. The forms that take several values
   * combine them into a single id.
   */
  LoadingComponentEpoxyModelBuilder id(long id);

  LoadingComponentEpoxyModelBuilder id(long id1, long id2);

  LoadingComponentEpoxyModelBuilder id(CharSequence key);

  LoadingComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LoadingComponentEpoxyModelBuilder id(CharSequence key, long id);

  LoadingComponentEpoxyModelBuilder id(Number... ids);

  LoadingComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener types are bound to LoadingComponentEpoxyModel_ and ViewBindingHolder, so
   * callbacks receive the concrete model and its holder.
   */
  LoadingComponentEpoxyModelBuilder onBind(OnModelBoundListener<LoadingComponentEpoxyModel_, ViewBindingHolder> listener);

  LoadingComponentEpoxyModelBuilder onUnbind(OnModelUnboundListener<LoadingComponentEpoxyModel_, ViewBindingHolder> listener);

  LoadingComponentEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingComponentEpoxyModel_, ViewBindingHolder> listener);

  LoadingComponentEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingComponentEpoxyModel_, ViewBindingHolder> listener);

  LoadingComponentEpoxyModelBuilder componentId(String componentId);

  LoadingComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  LoadingComponentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
