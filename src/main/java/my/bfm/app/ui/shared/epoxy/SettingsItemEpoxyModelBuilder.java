/*
 * Declares the chainable setup for a settings row model. Each call sets one property or listener
 * and returns the builder, so a controller can set the icon, title, trailing content, divider
 * style, click action and id in one expression before adding the row.
 */
package my.bfm.app.ui.shared.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@com.airbnb.epoxy.EpoxyBuildScope
public interface SettingsItemEpoxyModelBuilder {

    SettingsItemEpoxyModelBuilder onBind(com.airbnb.epoxy.OnModelBoundListener<my.bfm.app.ui.shared.epoxy.SettingsItemEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener);

    SettingsItemEpoxyModelBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<my.bfm.app.ui.shared.epoxy.SettingsItemEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener);

    SettingsItemEpoxyModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<my.bfm.app.ui.shared.epoxy.SettingsItemEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener);

    SettingsItemEpoxyModelBuilder onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener<my.bfm.app.ui.shared.epoxy.SettingsItemEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener);

    /**
     * Icon and text ids are nullable Integer values, which reset sets back to null. The two tint
     * ids are plain int values that reset sets to 0. The model compares and hashes both kinds.
     */
    SettingsItemEpoxyModelBuilder iconResourceId(Integer iconResourceId);

    SettingsItemEpoxyModelBuilder titleTextResourceId(Integer titleTextResourceId);

    SettingsItemEpoxyModelBuilder titleTextTintColorResourceId(int titleTextTintColorResourceId);

    SettingsItemEpoxyModelBuilder trailingTextResourceId(Integer trailingTextResourceId);

    SettingsItemEpoxyModelBuilder trailingIconResourceId(Integer trailingIconResourceId);

    SettingsItemEpoxyModelBuilder trailingIconTintColorResourceId(int trailingIconTintColorResourceId);

    SettingsItemEpoxyModelBuilder isInsetDivider(boolean isInsetDivider);

    /**
     * Takes a Kotlin callback with no arguments. Two models holding different callbacks still
     * compare equal, as long as both hold one or both hold none.
     */
    SettingsItemEpoxyModelBuilder listener(Function0<Unit> listener);

    SettingsItemEpoxyModelBuilder id(long id);

    SettingsItemEpoxyModelBuilder id(Number... ids);

    SettingsItemEpoxyModelBuilder id(long id,
            long idSuffix);

    SettingsItemEpoxyModelBuilder id(CharSequence id);

    SettingsItemEpoxyModelBuilder id(CharSequence id,
            CharSequence... idSuffixes);

    SettingsItemEpoxyModelBuilder id(CharSequence id,
            long idSuffix);

    SettingsItemEpoxyModelBuilder layout(int layoutRes);

    SettingsItemEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
