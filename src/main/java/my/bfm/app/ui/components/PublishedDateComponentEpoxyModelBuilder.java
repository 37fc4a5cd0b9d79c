/*
 * Declares the chainable setter set for the published-date list component. Each call returns the
 * builder, so id, layout, lifecycle listeners and display data can be set in one expression.
 * PublishedDateComponentEpoxyModel_ implements it, narrowing each return type to itself, and sends
 * every data setter through a mutation check before storing the value.
 */
package my.bfm.app.ui.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.Date;

import my.bfm.app.models.ContentType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

@EpoxyBuildScope
public interface PublishedDateComponentEpoxyModelBuilder {
    /**
     * The six id overloads all set the model's identity from different key shapes, and the
     * implementation passes each one straight to the base model's matching id method.
     */
    PublishedDateComponentEpoxyModelBuilder id(long id);

    PublishedDateComponentEpoxyModelBuilder id(long id1, long id2);

    PublishedDateComponentEpoxyModelBuilder id(CharSequence key);

    PublishedDateComponentEpoxyModelBuilder id(
            CharSequence key1, long id2);

    PublishedDateComponentEpoxyModelBuilder id(
            CharSequence key1, CharSequence... key2);

    PublishedDateComponentEpoxyModelBuilder id(Number... ids);

    PublishedDateComponentEpoxyModelBuilder layout(int layoutRes);

    /**
     * Listener types name the concrete model class, so a callback receives the fully typed model
     * together with its ViewBindingHolder.
     */
    PublishedDateComponentEpoxyModelBuilder onBind(
            OnModelBoundListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder> listener);

    PublishedDateComponentEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder> listener);

    PublishedDateComponentEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder> listener);

    PublishedDateComponentEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PublishedDateComponentEpoxyModel_, ViewBindingHolder> listener);

    PublishedDateComponentEpoxyModelBuilder date(Date date);

    PublishedDateComponentEpoxyModelBuilder preferredTint(
            String preferredTint);

    /**
     * Boxed Long and Integer allow null here, and reset relies on null to clear these values.
     */
    PublishedDateComponentEpoxyModelBuilder durationInSeconds(Long durationInSeconds);

    PublishedDateComponentEpoxyModelBuilder lastKnownElapsedTimeInSeconds(Integer lastKnownElapsedTimeInSeconds);

    PublishedDateComponentEpoxyModelBuilder contentType(
            ContentType contentType);

    PublishedDateComponentEpoxyModelBuilder componentId(
            String componentId);

    PublishedDateComponentEpoxyModelBuilder listener(
            ComponentEventListener listener);

    PublishedDateComponentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
