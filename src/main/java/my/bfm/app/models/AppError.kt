/*
 * NetworkRequestManager puts one in every failed Result; a cause, when given, also becomes the
 * Exception's cause.
 */
package my.bfm.app.models

/**
 * Failure of a request to the backend, classified by [code]; [underlyingError] is what caused it,
 * if anything was thrown.
 */
class AppError(val code: Code, val underlyingError: Throwable? = null) : Exception(underlyingError) {

    enum class Code { InvalidData, DataSerialization, Network, BadRequest, EmptySearchResult }
}
