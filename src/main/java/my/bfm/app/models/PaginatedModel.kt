package my.bfm.app.models

interface PaginatedModel {
    /**
     * Returns a model for the given next-page url and anchor.
     */
    fun updatePaginatedModel(url: String, anchor: String): PaginatedModel

    fun getNextPageUrl(): String
    fun getAnchor(): String
}
