/*
 * A fluent builder contract for an event date row model. It offers the standard Epoxy id, layout,
 * span and lifecycle callback setters, plus date, tint, component id and listener properties. Each
 * method returns the builder, so calls can chain. The callback types are tied to
 * EventDateComponentEpoxyModel_ and ViewBindingHolder, so listeners receive that concrete model
 * and holder.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Date;

import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

/**
 * Epoxy's build-scope marker limits Kotlin DSL blocks, so nested builders cannot implicitly call
 * methods of an outer builder.
 */
@EpoxyBuildScope
public interface EventDateComponentEpoxyModelBuilder {

  /**
   * These id overloads build one row id from numbers, char sequences or a mix of the two.
   */
  EventDateComponentEpoxyModelBuilder id(long id);

  EventDateComponentEpoxyModelBuilder id(Number... ids);

  EventDateComponentEpoxyModelBuilder id(long id1, long id2);

  EventDateComponentEpoxyModelBuilder id(CharSequence key);

  EventDateComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  EventDateComponentEpoxyModelBuilder id(CharSequence key, long id);

  EventDateComponentEpoxyModelBuilder layout(int layoutRes);

  EventDateComponentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  EventDateComponentEpoxyModelBuilder onBind(OnModelBoundListener<EventDateComponentEpoxyModel_, ViewBindingHolder> listener);

  EventDateComponentEpoxyModelBuilder onUnbind(OnModelUnboundListener<EventDateComponentEpoxyModel_, ViewBindingHolder> listener);

  EventDateComponentEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventDateComponentEpoxyModel_, ViewBindingHolder> listener);

  EventDateComponentEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventDateComponentEpoxyModel_, ViewBindingHolder> listener);

  /**
   * The date is taken as a java.util.Date object.
   */
  EventDateComponentEpoxyModelBuilder date(Date date);

  EventDateComponentEpoxyModelBuilder preferredTint(String preferredTint);

  EventDateComponentEpoxyModelBuilder componentId(String componentId);

  EventDateComponentEpoxyModelBuilder listener(ComponentEventListener listener);
}
