/*
 * A parcelable image record read by Gson, whose sources are searched for a URL.
 */
package my.bfm.app.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    val id: String,
    val key: ImageKey?,
    val title: String?,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("updated_at")
    val updatedAt: Date?,
    val sources: List<Source?>?
) : Parcelable {
    /**
     * Finds the first source whose key matches, or else the first source with any url. A null key
     * matches sources without a key. A matched source with a null url falls through to the second
     * search.
     */
    fun getFirstImageUrl(key: SourceKey? = null): String? {
        return this.sources?.firstOrNull { s -> s?.key == key }?.url
            ?: this.sources?.firstOrNull { s -> s?.url != null }?.url
    }
}
