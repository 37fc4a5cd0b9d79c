/*
 * Declares the chaining setters a caller uses to configure an author row model: the authors text,
 * tint, component id and event listener, plus the Epoxy id, layout, lifecycle callbacks and span
 * size. Each method returns the builder, so a whole model is set up in one chained expression, and
 * the model class that implements this interface returns itself from every call.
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
 * Fluent builder for AuthorComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface AuthorComponentEpoxyModelBuilder {
  AuthorComponentEpoxyModelBuilder authors(String authors);

  AuthorComponentEpoxyModelBuilder preferredTint(String preferredTint);

  AuthorComponentEpoxyModelBuilder componentId(String componentId);

  AuthorComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * The id overloads all set the model's Epoxy id, each from a different key shape: a long, two
   * longs, a string key, a key plus a long, several keys or several numbers.
   */
  AuthorComponentEpoxyModelBuilder id(long id);

  AuthorComponentEpoxyModelBuilder id(long id1, long id2);

  AuthorComponentEpoxyModelBuilder id(CharSequence key);

  AuthorComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  AuthorComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AuthorComponentEpoxyModelBuilder id(Number... ids);

  AuthorComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * Lifecycle listeners receive the concrete model type together with its view holder.
   */
  AuthorComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<AuthorComponentEpoxyModel_, ViewBindingHolder> listener);

  AuthorComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<AuthorComponentEpoxyModel_, ViewBindingHolder> listener);

  AuthorComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AuthorComponentEpoxyModel_, ViewBindingHolder> listener);

  AuthorComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AuthorComponentEpoxyModel_, ViewBindingHolder> listener);

  AuthorComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
