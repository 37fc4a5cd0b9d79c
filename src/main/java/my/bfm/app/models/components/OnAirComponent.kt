/*
 * Models an on-air content item that Gson deserialises. It adds an OnAirAction and a nested
 * redirect button, read from the redirect_button key, to the shared ContentComponent fields. UI
 * state is kept in a private mutable field that setState swaps, and the getter falls back to a
 * default when that field is null. Equality, hashing and the string form use only the nine
 * constructor values, not the UI state.
 */
package my.bfm.app.models.components

import com.google.gson.annotations.SerializedName
import java.util.Date
import my.bfm.app.models.Content
import my.bfm.app.models.Context
import my.bfm.app.models.IncludedReason
import my.bfm.app.models.Label
import my.bfm.app.models.OnAirAction

data class OnAirComponent(
	override val id: String,
	override val type: ComponentType,
	@SerializedName("published_at") override val publishedAt: Date?,
	override val labels: List<Label>?,
	@SerializedName("included_reason") override val includedReason: IncludedReason?,
	override val collection: Context?,
	val action: OnAirAction?,
	override val content: Content?,
	@SerializedName("redirect_button") val redirectButton: RedirectButtonComponent?
): ContentComponent() {
	private var uiState: ContentComponentUIState? = ContentComponentUIState()

	override val componentUIState: ContentComponentUIState get() = uiState ?: ContentComponentUIState()

	fun setComponentUIState(componentUIState: ContentComponentUIState) {
		this@OnAirComponent.uiState = componentUIState
	}

	/**
	 * Keeps the existing state when given a ComponentUIState that is not a
	 * ContentComponentUIState.
	 */
	override fun setState(state: ComponentUIState) {
		if (state is ContentComponentUIState) {
			setComponentUIState(state)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OnAirComponent) return false

		if (id != other.id) return false
		if (type != other.type) return false
		if (publishedAt != other.publishedAt) return false
		if (labels != other.labels) return false
		if (includedReason != other.includedReason) return false
		if (collection != other.collection) return false
		// action and redirectButton are compared with their own equals, so their types decide how
		// deep the comparison goes.
		if (action != other.action) return false
		if (content != other.content) return false
		if (redirectButton != other.redirectButton) return false

		return true
	}

	/**
	 * Folds in each field as 31 * result + hash, with nulls counting 0. For example, if only id
	 * and type are set, the result is (31 * id hash + type hash) times 31 to the seventh power,
	 * wrapping on Int overflow.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + (publishedAt?.hashCode() ?: 0)
		result = 31 * result + (labels?.hashCode() ?: 0)
		result = 31 * result + (includedReason?.hashCode() ?: 0)
		result = 31 * result + (collection?.hashCode() ?: 0)
		result = 31 * result + (action?.hashCode() ?: 0)
		result = 31 * result + (content?.hashCode() ?: 0)
		result = 31 * result + (redirectButton?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "OnAirComponent(id=$id, type=$type, publishedAt=$publishedAt, labels=$labels, includedReason=$includedReason, collection=$collection, action=$action, content=$content, redirectButton=$redirectButton)"
	}
}
