/*
 * Declares the chained setter API for the date section header model. It lets a caller set
 * identity, lifecycle callbacks, layout, span size and the header's text, tint, component id and
 * event listener. Every method returns the builder so calls can be chained.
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
public interface DateSectionHeaderComponentEpoxyModelBuilder {
  /**
   * The id overloads give the model its identity; the others take several numbers or keys, a pair
   * of longs, or a key plus a number.
   */
  DateSectionHeaderComponentEpoxyModelBuilder id(long id);

  DateSectionHeaderComponentEpoxyModelBuilder id(Number... ids);

  DateSectionHeaderComponentEpoxyModelBuilder id(long id1, long id2);

  DateSectionHeaderComponentEpoxyModelBuilder id(CharSequence key);

  DateSectionHeaderComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

  DateSectionHeaderComponentEpoxyModelBuilder id(CharSequence key, long id);

  /**
   * The listener type parameters name the concrete DateSectionHeaderComponentEpoxyModel_, so
   * callbacks receive that class without a cast.
   */
  DateSectionHeaderComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  DateSectionHeaderComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  DateSectionHeaderComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  DateSectionHeaderComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DateSectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

  /**
   * Replaces the model's default layout resource.
   */
  DateSectionHeaderComponentEpoxyModelBuilder layout(int layoutRes);

  DateSectionHeaderComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The header content setters. The event listener passed last is the one the component reports
   * events to.
   */
  DateSectionHeaderComponentEpoxyModelBuilder text(String text);

  DateSectionHeaderComponentEpoxyModelBuilder preferredTint(String preferredTint);

  DateSectionHeaderComponentEpoxyModelBuilder componentId(String componentId);

  DateSectionHeaderComponentEpoxyModelBuilder listener(ComponentEventListener listener);
}
