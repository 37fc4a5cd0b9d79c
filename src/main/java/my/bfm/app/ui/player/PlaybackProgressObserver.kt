/*
 * Suspend PlayerFragment extension that simply delegates to observePlaybackProgress, so it must
 * run in a coroutine.
 */
package my.bfm.app.ui.player

internal suspend fun PlayerFragment.playbackProgressObserver() = observePlaybackProgress()
