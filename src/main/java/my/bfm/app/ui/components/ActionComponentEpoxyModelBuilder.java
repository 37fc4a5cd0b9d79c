/*
 * Declares the chainable setters used to configure an ActionComponentEpoxyModel_ before it is
 * added to an Epoxy list. Every setter returns the builder, so calls can be chained in any order.
 * The content setters carry the component's ids, reminder flags, link type and URL, button text
 * and event listener. The id, layout, bind and visibility setters mirror the standard Epoxy model
 * options. Callback types are fixed to ActionComponentEpoxyModel_ and ViewBindingHolder, so
 * listeners receive the concrete model and its holder.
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

@EpoxyBuildScope
public interface ActionComponentEpoxyModelBuilder {
  ActionComponentEpoxyModelBuilder componentId(String componentId);

  ActionComponentEpoxyModelBuilder contentId(String contentId);

  ActionComponentEpoxyModelBuilder isAddedToReminder(boolean isAddedToReminder);

  ActionComponentEpoxyModelBuilder isUpdatingReminderStatus(boolean isUpdatingReminderStatus);

  ActionComponentEpoxyModelBuilder contentLinkType(ContentLinkType contentLinkType);

  ActionComponentEpoxyModelBuilder buttonText(String buttonText);

  ActionComponentEpoxyModelBuilder contentLinkUrl(String contentLinkUrl);

  ActionComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * Every id overload turns its arguments into the model's single long id. That id should stay the
   * same for the same item across rebuilds and differ between items, because Epoxy matches models
   * by id when diffing.
   */
  ActionComponentEpoxyModelBuilder id(long id);

  ActionComponentEpoxyModelBuilder id(long id1, long id2);

  ActionComponentEpoxyModelBuilder id(CharSequence key);

  ActionComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  ActionComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ActionComponentEpoxyModelBuilder id(Number... ids);

  ActionComponentEpoxyModelBuilder layout(int layoutRes);

  ActionComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<ActionComponentEpoxyModel_, ViewBindingHolder> onModelBoundListener);

  ActionComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<ActionComponentEpoxyModel_, ViewBindingHolder> onModelUnboundListener);

  ActionComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActionComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityStateChangedListener);

  ActionComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ActionComponentEpoxyModel_, ViewBindingHolder> onModelVisibilityChangedListener);

  /**
   * Lets the model choose its own span count when it is shown in a grid layout.
   */
  ActionComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
