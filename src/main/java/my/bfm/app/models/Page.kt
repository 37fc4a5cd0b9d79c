/*
 * A page of components that can be paginated; each pagination update returns a copy.
 */
package my.bfm.app.models

import com.google.gson.annotations.SerializedName
import java.util.Date
import my.bfm.app.models.components.Component

data class Page(
    val id: String,
    @SerializedName("published_at")
    val publishedAt: Date?,
    val title: String?,
    val components: List<Component?>?,
    override var nextPageUrl: String?,
    override val anchor: String?
) : PaginatedModel {
    /**
     * A null url or anchor keeps the current value, so passing two nulls returns an equal copy.
     */
    override fun updatePaginatedModel(url: String?, anchor: String?): PaginatedModel {
        return this.copy(nextPageUrl = url ?: this.nextPageUrl, anchor = anchor ?: this.anchor)
    }
}
