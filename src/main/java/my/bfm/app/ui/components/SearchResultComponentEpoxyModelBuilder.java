/*
 * Declares the chainable setter surface for the search result model: identity overloads, layout
 * and span size, event wiring, and the content fields a result shows. Every method returns the
 * builder itself, so calls can be chained in one expression. @EpoxyBuildScope marks the interface
 * for Epoxy's Kotlin builder scope.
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
public interface SearchResultComponentEpoxyModelBuilder {
  /**
   * The id overloads give the model its stable identity for diffing, and the multi-value forms
   * combine several numbers or keys into one id.
   */
  SearchResultComponentEpoxyModelBuilder id(long id);

  SearchResultComponentEpoxyModelBuilder id(long id1, long id2);

  SearchResultComponentEpoxyModelBuilder id(CharSequence key);

  SearchResultComponentEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

  SearchResultComponentEpoxyModelBuilder id(CharSequence key, long id);

  SearchResultComponentEpoxyModelBuilder id(Number... ids);

  SearchResultComponentEpoxyModelBuilder layout(int layoutRes);

  SearchResultComponentEpoxyModelBuilder listener(ComponentEventListener listener);

  SearchResultComponentEpoxyModelBuilder componentId(String componentId);

  /**
   * Boxed Integer, so the value can be null, unlike an int.
   */
  SearchResultComponentEpoxyModelBuilder lastKnownElapsedTimeInSeconds(
      Integer lastKnownElapsedTimeInSeconds);

  SearchResultComponentEpoxyModelBuilder contentType(ContentType contentType);

  /**
   * The callback types name SearchResultComponentEpoxyModel_, so listeners receive that concrete
   * model together with a ViewBindingHolder.
   */
  SearchResultComponentEpoxyModelBuilder onBind(
      OnModelBoundListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> listener);

  SearchResultComponentEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> listener);

  SearchResultComponentEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> listener);

  SearchResultComponentEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchResultComponentEpoxyModel_, ViewBindingHolder> listener);

  SearchResultComponentEpoxyModelBuilder title(String title);

  SearchResultComponentEpoxyModelBuilder caption(String caption);

  SearchResultComponentEpoxyModelBuilder imageUrl(String imageUrl);

  SearchResultComponentEpoxyModelBuilder label(String label);

  SearchResultComponentEpoxyModelBuilder labelPreferredTint(String labelPreferredTint);

  SearchResultComponentEpoxyModelBuilder contentId(String contentId);

  /**
   * Takes a mutable java.util.Date here and a boxed Long for the duration, so both values may be
   * null.
   */
  SearchResultComponentEpoxyModelBuilder publishedAt(Date publishedAt);

  SearchResultComponentEpoxyModelBuilder durationInSeconds(Long durationInSeconds);

  SearchResultComponentEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
