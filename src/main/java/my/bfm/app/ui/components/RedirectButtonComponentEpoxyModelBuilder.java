/*
 * Declares the chainable configuration calls for a redirect-button row model: identity, layout,
 * span size, lifecycle listeners, and its text, icon, anchor, content link, component id and event
 * listener. Every method returns the builder, so calls can be chained. The @EpoxyBuildScope marker
 * works as a Kotlin DSL marker, which stops nested builder lambdas from implicitly reaching an
 * outer builder.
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
public interface RedirectButtonComponentEpoxyModelBuilder {
    /**
     * These overloads build the model's id from strings, numbers or pairs of them, so different
     * key combinations can name the same row kind.
     */
    RedirectButtonComponentEpoxyModelBuilder id(CharSequence key);

    RedirectButtonComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

    RedirectButtonComponentEpoxyModelBuilder id(CharSequence key1, long key2);

    RedirectButtonComponentEpoxyModelBuilder id(Number... ids);

    RedirectButtonComponentEpoxyModelBuilder id(long id);

    RedirectButtonComponentEpoxyModelBuilder id(long id, long id2);

    RedirectButtonComponentEpoxyModelBuilder layout(int layoutRes);

    RedirectButtonComponentEpoxyModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * These callbacks receive the concrete generated model type,
     * RedirectButtonComponentEpoxyModel_, together with its view holder.
     */
    RedirectButtonComponentEpoxyModelBuilder onBind(
            OnModelBoundListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> listener);

    RedirectButtonComponentEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> listener);

    RedirectButtonComponentEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> listener);

    RedirectButtonComponentEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RedirectButtonComponentEpoxyModel_, ViewBindingHolder> listener);

    /**
     * The remaining calls set the displayed data. contentLinkType takes the enum that describes
     * what contentLinkUrl points to.
     */
    RedirectButtonComponentEpoxyModelBuilder text(String text);

    RedirectButtonComponentEpoxyModelBuilder iconId(String iconId);

    RedirectButtonComponentEpoxyModelBuilder anchor(String anchor);

    RedirectButtonComponentEpoxyModelBuilder contentLinkUrl(String contentLinkUrl);

    RedirectButtonComponentEpoxyModelBuilder contentLinkType(ContentLinkType contentLinkType);

    RedirectButtonComponentEpoxyModelBuilder componentId(String componentId);

    RedirectButtonComponentEpoxyModelBuilder listener(ComponentEventListener listener);
}
