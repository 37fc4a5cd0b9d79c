/*
 * Declares the chainable setters for a section-header row. They cover a title, a tint, and an icon
 * given either as an id or a URL. They also cover an optional content link with its own type, URL,
 * text, tint and icon, plus a component id and an event listener. The remaining calls set the
 * Epoxy identity, layout, span size and lifecycle callbacks. Every callback is typed to
 * SectionHeaderComponentEpoxyModel_ with a ViewBindingHolder, so it receives the concrete model
 * and its bound view.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import my.bfm.app.models.ContentLinkType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Fluent builder for SectionHeaderComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface SectionHeaderComponentEpoxyModelBuilder {
  SectionHeaderComponentEpoxyModelBuilder title(String title);

  SectionHeaderComponentEpoxyModelBuilder preferredTint(String preferredTint);

  SectionHeaderComponentEpoxyModelBuilder iconId(String iconId);

  SectionHeaderComponentEpoxyModelBuilder iconUrl(String iconUrl);

  /**
   * The calls from contentLinkType through contentLinkIconUrl describe one secondary link in the
   * header, with a tint and icon kept separate from the header's own.
   */
  SectionHeaderComponentEpoxyModelBuilder contentLinkType(ContentLinkType contentLinkType);

  SectionHeaderComponentEpoxyModelBuilder contentLinkUrl(String contentLinkUrl);

  SectionHeaderComponentEpoxyModelBuilder contentLinkPreferredTint(String contentLinkPreferredTint);

  SectionHeaderComponentEpoxyModelBuilder contentLinkText(String contentLinkText);

  SectionHeaderComponentEpoxyModelBuilder contentLinkIconId(String contentLinkIconId);

  SectionHeaderComponentEpoxyModelBuilder contentLinkIconUrl(String contentLinkIconUrl);

  SectionHeaderComponentEpoxyModelBuilder componentId(String componentId);

  SectionHeaderComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * Every id overload ends in one row id. The multi-part forms must get the same parts on each
   * build, or the row will not be matched when the list is diffed.
   */
  SectionHeaderComponentEpoxyModelBuilder id(long id);

  SectionHeaderComponentEpoxyModelBuilder id(long id1, long id2);

  SectionHeaderComponentEpoxyModelBuilder id(CharSequence key);

  SectionHeaderComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  SectionHeaderComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SectionHeaderComponentEpoxyModelBuilder id(Number... ids);

  /**
   * Replaces the layout resource the model would otherwise use by default.
   */
  SectionHeaderComponentEpoxyModelBuilder layout(int layoutRes);

  SectionHeaderComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  SectionHeaderComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  SectionHeaderComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  SectionHeaderComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  /**
   * The callback lets this row span a different number of grid columns than its neighbours.
   */
  SectionHeaderComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
