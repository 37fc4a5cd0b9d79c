/*
 * Declares the chainable setup for a version code row model. Each listener and property call
 * returns the builder, so one expression can set the version text, id, layout and span behaviour
 * before the model is added to a controller.
 */
package my.bfm.app.ui.shared.epoxy;

@com.airbnb.epoxy.EpoxyBuildScope
public interface VersionCodeEpoxyModelBuilder {

    VersionCodeEpoxyModelBuilder onBind(com.airbnb.epoxy.OnModelBoundListener<my.bfm.app.ui.shared.epoxy.VersionCodeEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener);

    VersionCodeEpoxyModelBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<my.bfm.app.ui.shared.epoxy.VersionCodeEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener);

    VersionCodeEpoxyModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<my.bfm.app.ui.shared.epoxy.VersionCodeEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener);

    VersionCodeEpoxyModelBuilder onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener<my.bfm.app.ui.shared.epoxy.VersionCodeEpoxyModel_, my.bfm.app.ui.shared.ViewBindingHolder> listener);

    /**
     * The version code is passed as a String rather than as a number.
     */
    VersionCodeEpoxyModelBuilder settingsVersionCode(
            String settingsVersionCode);

    /**
     * The id overloads accept one number, several numbers, or a text key with optional suffixes.
     * Any one of them gives the row the identity Epoxy uses to match it across updates.
     */
    VersionCodeEpoxyModelBuilder id(long id);

    VersionCodeEpoxyModelBuilder id(Number... ids);

    VersionCodeEpoxyModelBuilder id(long id,
            long idSuffix);

    VersionCodeEpoxyModelBuilder id(CharSequence id);

    VersionCodeEpoxyModelBuilder id(CharSequence id,
            CharSequence... idSuffixes);

    VersionCodeEpoxyModelBuilder id(CharSequence id,
            long idSuffix);

    VersionCodeEpoxyModelBuilder layout(int layoutRes);

    VersionCodeEpoxyModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
