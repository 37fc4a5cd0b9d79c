/*
 * Holds whether a minimised collection component is selected, where null means unset. Equality and
 * hashing depend only on that value, and null hashes to 0.
 */
package my.bfm.app.models.components

data class MinimisedCollectionComponentUIState(
	val isSelected: Boolean? = null
): ComponentUIState() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MinimisedCollectionComponentUIState) return false

		if (isSelected != other.isSelected) return false
		return true
	}

	override fun hashCode(): Int = isSelected?.hashCode() ?: 0

	override fun toString(): String = "MinimisedCollectionComponentUIState(isSelected=$isSelected)"
}
