/*
 * Declares the chainable setters for the search component model: ids, layout, span size, the four
 * lifecycle listeners, the search hint, component id and event listener, each returning the
 * builder so calls can continue.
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
public interface SearchComponentEpoxyModelBuilder {
  /**
   * The id overloads accept numbers, strings or a mix, matching those on EpoxyModel.
   */
  SearchComponentEpoxyModelBuilder id(long id);

  SearchComponentEpoxyModelBuilder id(long id1, long id2);

  SearchComponentEpoxyModelBuilder id(CharSequence key);

  SearchComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

  SearchComponentEpoxyModelBuilder id(CharSequence key, long id);

  SearchComponentEpoxyModelBuilder id(Number... arg);

  SearchComponentEpoxyModelBuilder layout(int arg);

  /**
   * The listener types are bound to SearchComponentEpoxyModel_, so callbacks receive that concrete
   * model and its ViewBindingHolder.
   */
  SearchComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<SearchComponentEpoxyModel_, ViewBindingHolder> arg);

  SearchComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<SearchComponentEpoxyModel_, ViewBindingHolder> arg);

  SearchComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchComponentEpoxyModel_, ViewBindingHolder> arg);

  SearchComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchComponentEpoxyModel_, ViewBindingHolder> arg);

  /**
   * Text hint shown in the search input.
   */
  SearchComponentEpoxyModelBuilder searchHint(String searchHint);

  SearchComponentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg);

  SearchComponentEpoxyModelBuilder componentId(String componentId);

  /**
   * Event listener stored on the model.
   */
  SearchComponentEpoxyModelBuilder listener(ComponentEventListener listener);
}
