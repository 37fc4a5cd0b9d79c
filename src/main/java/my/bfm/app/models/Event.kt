/*
 * Lists the loading events for a data screen, where covariant R lets the data-free objects typed
 * Event<Nothing> pass as any Event<T>, while UpdateLoadedData and LoadSuccess carry a T.
 */
package my.bfm.app.models

sealed class Event<out R> {
    object StartInitialLoad: Event<Nothing>()
    object RetryInitialLoad: Event<Nothing>()

    object ManualLoad: Event<Nothing>()

    object ForceReload: Event<Nothing>()

    object LoadNextPage: Event<Nothing>()

    class UpdateLoadedData<out T>(val data: T): Event<T>()

    class LoadSuccess<out T>(val data: T): Event<T>()

    class LoadFailure(val error: Throwable): Event<Nothing>()
}
