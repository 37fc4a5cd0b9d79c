/*
 * Lets a paged model return a model holding the next page's URL and anchor.
 */
package my.bfm.app.models

interface PaginatedModel {
    fun updatePaginatedModel(nextPageUrl: String?, nextQueryAnchor: String?): PaginatedModel

    val nextPageUrl: String?
    val anchor: String?
}
