package my.bfm.app.ui.player

/**
 * Suspends while observing, so run it in its own coroutine.
 */
private suspend fun PlayerFragment.mediaMetadataObserver() = observeMediaMetadata()
