/*
 * Declares the chaining setters for an event post card: thumbnail, title, subtitle, a button with
 * its text, action URL and link type, reminder state with an in-progress flag, content and
 * component ids, and an event listener. Every method returns the builder, so one expression can
 * describe a whole card before it is added to a controller. The remaining calls carry Epoxy's id,
 * layout, lifecycle listener and span hooks under this builder's type.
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
 * Fluent builder for EventPostComponentEpoxyModel_; every call returns the builder so calls can be
 * chained.
 */
@EpoxyBuildScope
public interface EventPostComponentEpoxyModelBuilder {
  EventPostComponentEpoxyModelBuilder thumbnailUrl(String thumbnailUrl);

  EventPostComponentEpoxyModelBuilder title(String title);

  EventPostComponentEpoxyModelBuilder subtitle(String subtitle);

  /**
   * Button text, action URL and action type are set separately; nothing here checks that they are
   * supplied together.
   */
  EventPostComponentEpoxyModelBuilder buttonText(String buttonText);

  EventPostComponentEpoxyModelBuilder buttonActionUrl(String buttonActionUrl);

  EventPostComponentEpoxyModelBuilder buttonActionType(ContentLinkType buttonActionType);

  /**
   * Primitive, like isUpdatingReminderStatus, so neither flag has a null state and unset means
   * false.
   */
  EventPostComponentEpoxyModelBuilder isAddedToReminder(boolean isAddedToReminder);

  EventPostComponentEpoxyModelBuilder isUpdatingReminderStatus(boolean isUpdatingReminderStatus);

  /**
   * contentId and componentId are distinct setters; neither is derived from the other here.
   */
  EventPostComponentEpoxyModelBuilder contentId(String contentId);

  EventPostComponentEpoxyModelBuilder componentId(String componentId);

  EventPostComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  /**
   * Any id overload sets the one long id Epoxy diffs rows by; if several are called, the last
   * wins.
   */
  EventPostComponentEpoxyModelBuilder id(long id);

  EventPostComponentEpoxyModelBuilder id(long id1, long id2);

  EventPostComponentEpoxyModelBuilder id(CharSequence key);

  EventPostComponentEpoxyModelBuilder id(CharSequence key1, long id2);

  EventPostComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventPostComponentEpoxyModelBuilder id(Number... ids);

  /**
   * Overrides the default layout resource for this instance only.
   */
  EventPostComponentEpoxyModelBuilder layout(int layoutRes);

  EventPostComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<EventPostComponentEpoxyModel_, ViewBindingHolder> listener);

  EventPostComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<EventPostComponentEpoxyModel_, ViewBindingHolder> listener);

  EventPostComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventPostComponentEpoxyModel_, ViewBindingHolder> listener);

  EventPostComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventPostComponentEpoxyModel_, ViewBindingHolder> listener);

  /**
   * Changes how many grid spans the row takes when the list uses a grid layout.
   */
  EventPostComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
