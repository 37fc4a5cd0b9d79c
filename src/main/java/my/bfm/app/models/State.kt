/*
 * Models the stages of loading data. LoadingNextPage, Loaded and ManualReloading carry the data
 * already loaded, and LoadingFailed carries an error that may be null.
 */
package my.bfm.app.models

sealed class State<out R> {
    object Initial : State<Nothing>()
    object Empty : State<Nothing>()
    object Loading : State<Nothing>()
    class LoadingNextPage<T> (val data: T) : State<T>()
    class LoadingFailed (val error: Throwable?) : State<Nothing>()
    object RetryingLoad : State<Nothing>()
    class Loaded <T> (val data: T) : State<T>()
    class ManualReloading <T> (val data: T) : State<T>()
}
