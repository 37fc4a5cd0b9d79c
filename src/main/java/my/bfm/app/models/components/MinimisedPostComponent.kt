/*
 * Models a minimised post item that Gson deserialises, mapping the JSON keys published_at and
 * included_reason onto the inherited ContentComponent properties. Its UI state sits in a private
 * mutable field that setState replaces. equals, hashCode and toString cover only the seven
 * constructor values, so two posts that differ only in UI state compare equal.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import java.util.Date
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label

data class MinimisedPostComponent(
	override val id: String,
	override val type: ComponentType,
	@SerializedName("published_at") override val publishedAt: Date?,
	override val labels: List<Label>?,
	@SerializedName("included_reason") override val includedReason: IncludedReason?,
	override val collection: Context?,
	override val content: Content?
): ContentComponent() {
	/**
	 * Nullable, so the getter returns a fresh default ContentComponentUIState rather than null.
	 */
	private var uiState: ContentComponentUIState? = ContentComponentUIState()

	override val componentUIState: ContentComponentUIState get() = uiState ?: ContentComponentUIState()

	fun setComponentUIState(componentUIState: ContentComponentUIState) {
		this@MinimisedPostComponent.uiState = componentUIState
	}

	/**
	 * Other ComponentUIState subtypes are ignored, and the current state stays in place.
	 */
	override fun setState(state: ComponentUIState) {
		if (state is ContentComponentUIState) {
			setComponentUIState(state)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MinimisedPostComponent) return false

		if (id != other.id) return false
		if (type != other.type) return false
		if (publishedAt != other.publishedAt) return false
		if (labels != other.labels) return false
		if (includedReason != other.includedReason) return false
		if (collection != other.collection) return false
		if (content != other.content) return false

		return true
	}

	/**
	 * Hashes the same fields in the same order as equals, so equal posts share a hash, and null
	 * fields add 0.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + (publishedAt?.hashCode() ?: 0)
		result = 31 * result + (labels?.hashCode() ?: 0)
		result = 31 * result + (includedReason?.hashCode() ?: 0)
		result = 31 * result + (collection?.hashCode() ?: 0)
		result = 31 * result + (content?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "MinimisedPostComponent(id=$id, type=$type, publishedAt=$publishedAt, labels=$labels, includedReason=$includedReason, collection=$collection, content=$content)"
	}
}
