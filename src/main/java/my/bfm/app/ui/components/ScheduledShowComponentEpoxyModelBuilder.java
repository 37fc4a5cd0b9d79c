/*
 * Declares the chained-builder contract for a scheduled show model: identity and layout setters,
 * four lifecycle listener hooks typed to the concrete model, and data setters for title, subtitle,
 * time, link, component id, event listener and tint. Every method returns the builder, so calls
 * chain.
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
 * The scope annotation from Epoxy marks this interface as a model-building scope.
 */
@EpoxyBuildScope
public interface ScheduledShowComponentEpoxyModelBuilder {
  /**
   * The id overloads give the model its identity from numbers, character keys or a mix of both.
   */
  ScheduledShowComponentEpoxyModelBuilder id(long id);

  ScheduledShowComponentEpoxyModelBuilder id(Number... others);

  ScheduledShowComponentEpoxyModelBuilder id(long id1, long id2);

  ScheduledShowComponentEpoxyModelBuilder id(CharSequence key);

  ScheduledShowComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  ScheduledShowComponentEpoxyModelBuilder id(CharSequence key, long id);

  ScheduledShowComponentEpoxyModelBuilder layout(int layoutRes);

  ScheduledShowComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener hooks are typed to the concrete model class, so callbacks receive the full model
   * rather than this interface.
   */
  ScheduledShowComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> listener);

  ScheduledShowComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> listener);

  ScheduledShowComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> listener);

  ScheduledShowComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ScheduledShowComponentEpoxyModel_, ViewBindingHolder> listener);

  ScheduledShowComponentEpoxyModelBuilder titleText(String titleText);

  ScheduledShowComponentEpoxyModelBuilder subTitleText(String subTitleText);

  ScheduledShowComponentEpoxyModelBuilder timeText(String timeText);

  ScheduledShowComponentEpoxyModelBuilder contentLinkType(ContentLinkType contentLinkType);

  ScheduledShowComponentEpoxyModelBuilder contentLinkUrl(String contentLinkUrl);

  ScheduledShowComponentEpoxyModelBuilder componentId(String componentId);

  ScheduledShowComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * The tint is passed as a String, not a colour integer.
   */
  ScheduledShowComponentEpoxyModelBuilder preferredTint(String preferredTint);
}
