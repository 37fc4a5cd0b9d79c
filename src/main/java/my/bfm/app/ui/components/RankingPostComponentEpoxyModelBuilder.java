/*
 * Declares the chainable setter set for the ranking post list component. It covers identity,
 * layout, four lifecycle callbacks, and the data a post row shows: title, date, excerpt and image,
 * collection details, playback and progress values, playlist flags and an audio address. Each
 * method returns the builder, so calls chain into one expression. The callback types are keyed to
 * RankingPostComponentEpoxyModel_ with a ViewBindingHolder.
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
import my.bfm.app.models.LabelType;
import my.bfm.app.ui.shared.ComponentEventListener;
import my.bfm.app.ui.shared.ViewBindingHolder;

@EpoxyBuildScope
public interface RankingPostComponentEpoxyModelBuilder {
    /**
     * Six id overloads accept different key shapes for the same model identity: a long, two longs,
     * a text key, a text key with a long, several text keys, or any number of Numbers.
     */
    RankingPostComponentEpoxyModelBuilder id(long id);

    RankingPostComponentEpoxyModelBuilder id(long id1, long id2);

    RankingPostComponentEpoxyModelBuilder id(CharSequence key);

    RankingPostComponentEpoxyModelBuilder id(
            CharSequence key1, long id2);

    RankingPostComponentEpoxyModelBuilder id(
            CharSequence key1, CharSequence... key2);

    RankingPostComponentEpoxyModelBuilder id(Number... ids);

    RankingPostComponentEpoxyModelBuilder layout(int layoutRes);

    RankingPostComponentEpoxyModelBuilder onBind(
            OnModelBoundListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> listener);

    RankingPostComponentEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> listener);

    RankingPostComponentEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> listener);

    RankingPostComponentEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RankingPostComponentEpoxyModel_, ViewBindingHolder> listener);

    RankingPostComponentEpoxyModelBuilder title(String title);

    RankingPostComponentEpoxyModelBuilder publishedAt(Date publishedAt);

    RankingPostComponentEpoxyModelBuilder excerpt(String excerpt);

    RankingPostComponentEpoxyModelBuilder imageUrl(
            String imageUrl);

    RankingPostComponentEpoxyModelBuilder labelText(String labelText);

    RankingPostComponentEpoxyModelBuilder labelType(LabelType labelType);

    RankingPostComponentEpoxyModelBuilder collectionName(String collectionName);

    RankingPostComponentEpoxyModelBuilder collectionId(String collectionId);

    RankingPostComponentEpoxyModelBuilder collectionPreferredTint(String collectionPreferredTint);

    /**
     * playbackState, durationInSeconds, lastKnownElapsedTimeInSeconds and progressInMillis take
     * boxed types, so each of them can be left null.
     */
    RankingPostComponentEpoxyModelBuilder playbackState(Integer playbackState);

    RankingPostComponentEpoxyModelBuilder durationInSeconds(Long durationInSeconds);

    RankingPostComponentEpoxyModelBuilder lastKnownElapsedTimeInSeconds(Integer lastKnownElapsedTimeInSeconds);

    RankingPostComponentEpoxyModelBuilder progressInMillis(Long progressInMillis);

    RankingPostComponentEpoxyModelBuilder contentType(ContentType contentType);

    RankingPostComponentEpoxyModelBuilder componentId(String componentId);

    RankingPostComponentEpoxyModelBuilder parentId(String parentId);

    RankingPostComponentEpoxyModelBuilder contentId(String contentId);

    RankingPostComponentEpoxyModelBuilder listener(
            ComponentEventListener listener);

    /**
     * isAddedToPlaylist and isUpdatingPlaylistStatus are primitive booleans, so unlike the boxed
     * values they always hold true or false and cannot be null.
     */
    RankingPostComponentEpoxyModelBuilder isAddedToPlaylist(boolean isAddedToPlaylist);

    RankingPostComponentEpoxyModelBuilder isUpdatingPlaylistStatus(boolean isUpdatingPlaylistStatus);

    RankingPostComponentEpoxyModelBuilder audioUrl(String audioUrl);

    RankingPostComponentEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
