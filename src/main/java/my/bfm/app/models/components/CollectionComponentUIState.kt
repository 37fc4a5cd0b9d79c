/*
 * Holds the per-item screen flags for a collection entry; isSelected is nullable, so an unset
 * selection differs from false.
 */
package my.bfm.app.models.components

data class CollectionComponentUIState(
    val isSelected: Boolean? = null,
    val isFollowing: Boolean = false,
    val isUpdatingFollowStatus: Boolean = false
) : ComponentUIState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionComponentUIState)
            return false

        if (isSelected != other.isSelected) return false
        if (isFollowing != other.isFollowing) return false
        if (isUpdatingFollowStatus != other.isUpdatingFollowStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from Boolean's own hash (1231 for true, 1237 for false, 0 for null), then adds 1
        // or 0 for each flag, so true, true, false gives 1183022.
        var result = isSelected.hashCode()
        result = 31 * result + (if (isFollowing) 1 else 0)
        result = 31 * result + (if (isUpdatingFollowStatus) 1 else 0)
        return result
    }
}
