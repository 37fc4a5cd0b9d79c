/*
 * Declares the chainable calls a controller or Epoxy's Kotlin DSL uses to configure an
 * ArticleHeaderComponentEpoxyModel_, which implements it by returning itself from each method.
 * @EpoxyBuildScope marks it as a DSL scope, so a nested builder block cannot call an outer
 * builder's methods without naming it.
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

/**
 * Fluent builder for ArticleHeaderComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface ArticleHeaderComponentEpoxyModelBuilder {
  /**
   * The three attribute setters match the model's; the listener's presence, not its identity,
   * counts when the model is diffed.
   */
  ArticleHeaderComponentEpoxyModelBuilder thumbnailUrl(String thumbnailUrl);

  ArticleHeaderComponentEpoxyModelBuilder componentId(String componentId);

  ArticleHeaderComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * The id overloads offer the choices EpoxyModel does: a number, a pair of numbers, a string key,
   * a key with more keys, a key with a number, or any count of numbers, each folded into one long
   * id.
   */
  ArticleHeaderComponentEpoxyModelBuilder id(long id);

  ArticleHeaderComponentEpoxyModelBuilder id(long id1, long id2);

  ArticleHeaderComponentEpoxyModelBuilder id(CharSequence key);

  ArticleHeaderComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  ArticleHeaderComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ArticleHeaderComponentEpoxyModelBuilder id(Number... ids);

  ArticleHeaderComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * Listener setters take the concrete model type, so callbacks receive
   * ArticleHeaderComponentEpoxyModel_ directly.
   */
  ArticleHeaderComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<ArticleHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  ArticleHeaderComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<ArticleHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  ArticleHeaderComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArticleHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  ArticleHeaderComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ArticleHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  ArticleHeaderComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
