/*
 * Declares the chainable setters for a minimised-collection row: title, caption, selection state,
 * component id and event listener, plus the usual Epoxy id, layout and span methods and four
 * lifecycle callback hooks. MinimisedCollectionComponentEpoxyModel_ implements it and narrows each
 * return type to itself, so a whole row can be configured in one expression.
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
 * Fluent builder for MinimisedCollectionComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface MinimisedCollectionComponentEpoxyModelBuilder {
  MinimisedCollectionComponentEpoxyModelBuilder title(String title);

  MinimisedCollectionComponentEpoxyModelBuilder caption(String caption);

  /**
   * isSelected takes a boxed Boolean, so null is a legal value; the implementing model's reset
   * also leaves it null rather than false.
   */
  MinimisedCollectionComponentEpoxyModelBuilder isSelected(Boolean isSelected);

  MinimisedCollectionComponentEpoxyModelBuilder componentId(String componentId);

  MinimisedCollectionComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * The id overloads give the row the stable id used when lists are diffed; the multi-key forms
   * fold several parts into one id, so two rows built from the same parts get the same id.
   */
  MinimisedCollectionComponentEpoxyModelBuilder id(long id);

  MinimisedCollectionComponentEpoxyModelBuilder id(long id1, long id2);

  MinimisedCollectionComponentEpoxyModelBuilder id(CharSequence key);

  MinimisedCollectionComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  MinimisedCollectionComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MinimisedCollectionComponentEpoxyModelBuilder id(Number... ids);

  MinimisedCollectionComponentEpoxyModelBuilder layout(int layoutRes);

  /**
   * The four hooks are typed with the concrete model and ViewBindingHolder, so a callback gets
   * both without casting.
   */
  MinimisedCollectionComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> listener);

  MinimisedCollectionComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> listener);

  MinimisedCollectionComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> listener);

  MinimisedCollectionComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MinimisedCollectionComponentEpoxyModel_, ViewBindingHolder> listener);

  MinimisedCollectionComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
