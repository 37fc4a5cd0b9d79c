/*
 * Builder functions for use inside a ModelCollector block: each one creates the generated _ model
 * class, applies the caller's initializer to set its attributes, and then adds the model.
 */
package my.bfm.app.ui.shared.epoxy

import com.airbnb.epoxy.ModelCollector

/** Kotlin DSL builders for the generated models */

inline fun ModelCollector.headerEpoxyModel(modelInitializer: HeaderEpoxyModelBuilder.() -> Unit) {
    // The initializer runs before add, so the collector receives an already configured model.
    add(HeaderEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.marginEpoxyModel(modelInitializer: MarginEpoxyModelBuilder.() -> Unit) {
    add(MarginEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.profileItem(modelInitializer: ProfileItemEpoxyModelBuilder.() -> Unit) {
    add(ProfileItemEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.settingsItemEpoxyModel(modelInitializer: SettingsItemEpoxyModelBuilder.() -> Unit) {
    add(SettingsItemEpoxyModel_().apply(modelInitializer))
}

inline fun ModelCollector.versionCodeEpoxyModel(modelInitializer: VersionCodeEpoxyModelBuilder.() -> Unit) {
    add(VersionCodeEpoxyModel_().apply(modelInitializer))
}
