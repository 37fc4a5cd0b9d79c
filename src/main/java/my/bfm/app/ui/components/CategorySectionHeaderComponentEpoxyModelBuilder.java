/*
 * Declares the chainable setter surface for the category section header model: each method sets
 * one value, flag, id form or lifecycle listener and returns the builder so calls chain. The
 * @EpoxyBuildScope annotation marks it as a builder scope for Epoxy's DSL-style model building.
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
public interface CategorySectionHeaderComponentEpoxyModelBuilder {
    CategorySectionHeaderComponentEpoxyModelBuilder title(String title);

    CategorySectionHeaderComponentEpoxyModelBuilder preferredTint(String preferredTint);

    CategorySectionHeaderComponentEpoxyModelBuilder iconId(String iconId);

    CategorySectionHeaderComponentEpoxyModelBuilder iconUrl(String iconUrl);

    CategorySectionHeaderComponentEpoxyModelBuilder componentId(String componentId);

    CategorySectionHeaderComponentEpoxyModelBuilder listener(
            ComponentEventListener listener);

    /**
     * The three boolean flags are independent setters. This interface sets no defaults and no rule
     * for how they combine.
     */
    CategorySectionHeaderComponentEpoxyModelBuilder isCollectionSectionHeader(
            boolean isCollectionSectionHeader);

    CategorySectionHeaderComponentEpoxyModelBuilder isFirstSectionHeader(
            boolean isFirstSectionHeader);

    CategorySectionHeaderComponentEpoxyModelBuilder isMinimisedCollectionSectionHeader(
            boolean isMinimisedCollectionSectionHeader);

    /**
     * The id overloads mirror EpoxyModel's id forms, and each one returns this builder type so a
     * chain stays on this interface.
     */
    CategorySectionHeaderComponentEpoxyModelBuilder id(long id);

    CategorySectionHeaderComponentEpoxyModelBuilder id(Number... ids);

    CategorySectionHeaderComponentEpoxyModelBuilder id(long id1, long id2);

    CategorySectionHeaderComponentEpoxyModelBuilder id(CharSequence key);

    CategorySectionHeaderComponentEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CategorySectionHeaderComponentEpoxyModelBuilder id(CharSequence key, long id);

    CategorySectionHeaderComponentEpoxyModelBuilder layout(int layoutRes);

    CategorySectionHeaderComponentEpoxyModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener type parameters name the concrete model class, so callbacks receive a
     * CategorySectionHeaderComponentEpoxyModel_ and its ViewBindingHolder rather than a base model
     * type.
     */
    CategorySectionHeaderComponentEpoxyModelBuilder onBind(
            OnModelBoundListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

    CategorySectionHeaderComponentEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

    CategorySectionHeaderComponentEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);

    CategorySectionHeaderComponentEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CategorySectionHeaderComponentEpoxyModel_, ViewBindingHolder> listener);
}
