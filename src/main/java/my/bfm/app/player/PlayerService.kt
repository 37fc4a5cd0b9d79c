package my.bfm.app.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import my.bfm.app.models.Podcast
import my.bfm.app.models.Show

class PlayerService {

    /**
     * Any emitted show, null included, triggers a metadata refresh; the value itself is ignored.
     */
    inner class ShowCollector : FlowCollector<Show?> {
        override suspend fun emit(value: Show?) {
            updateMediaMetadata()
        }
    }

    /**
     * Each catalogue keeps its own mediaId prefix and shares the start-index lookup in
     * preparePodcastsFrom.
     */
    private inner class PlaybackPreparer {

        /**
         * Prepares [podcasts], starting at the podcast whose id is [mediaId] without [prefix],
         * played from the beginning
         */
        private suspend fun preparePodcastsFrom(
            mediaId: String,
            podcasts: List<Podcast>,
            prefix: String
        ) {
            // An empty list prepares nothing, so no player state changes for a catalogue with no
            // items.
            if (podcasts.isEmpty()) return
            // get the podcastId from mediaId
            val podcastId = mediaId.removePrefix(prefix)
            // find the index of the podcast id.
            val startItemIndex = podcasts.indexOfFirst { it.id == podcastId }
                .takeIf { it != -1 }
                ?: 0 // default to the first item if the requested mediaId could not be found
            // preparePodcasts is called on the main thread, while the podcast lookups before it
            // run on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                preparePodcasts(
                    mediaId,
                    podcasts,
                    startItemIndex,
                    0 // play from the beginning
                )
            }
        }

        /** Prepares items from Latest Show catalogue */
        private suspend fun prepareLatestShows(mediaId: String) {
            // The prefix passed here must match the one in mediaId, or removePrefix leaves the id
            // unchanged and playback falls back to index 0.
            playerStore.getLatestShowsPodcasts().also { podcasts ->
                preparePodcastsFrom(mediaId, podcasts, "bfmapp://latest_shows/")
            }
        }
        /** Prepares items from Continue Listening catalogue */
        private suspend fun prepareContinueListening(mediaId: String) {
            playerStore.getContinueListeningPodcasts().also { podcasts ->
                preparePodcastsFrom(mediaId, podcasts, "bfmapp://continue_listening/")
            }
        }

        /** Prepares items from the user playlist */
        private suspend fun prepareYourPlaylist(mediaId: String) {
            playerStore.getMyPlaylistPodcasts().also { podcasts ->
                preparePodcastsFrom(mediaId, podcasts, "bfmapp://your_playlist/")
            }
        }

    }
}
