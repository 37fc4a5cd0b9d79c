/*
 * Models a compact collection entry that Gson fills from JSON and that Android can pass as a
 * Parcel. writeToParcel and CREATOR handle the seven constructor values in one fixed order,
 * putting a 0/1 flag before each nullable nested object. Selection state lives in a separate
 * mutable field that setState replaces and that equals and hashCode compare. That state is not
 * parcelled, so a restored copy starts from the default state.
 */
package my.bfm.app.models.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import my.bfm.app.models.ContentLink
import my.bfm.app.models.Identifier
import my.bfm.app.models.TextWithPreferredTint

data class MinimisedCollectionComponent(
	override val id: String,
	override val type: ComponentType,
	@SerializedName("published_at") val publishedAt: Date?,
	val title: TextWithPreferredTint?,
	val subtitle: TextWithPreferredTint?,
	val contentLink: ContentLink?,
	val identifier: Identifier?
): Component(), Parcelable {
	/**
	 * Nullable, so the getter below returns a fresh default instead of null.
	 */
	private var uiState: MinimisedCollectionComponentUIState? = MinimisedCollectionComponentUIState()

	override val componentUIState get() = uiState ?: MinimisedCollectionComponentUIState()

	fun setComponentUIState(componentUIState: MinimisedCollectionComponentUIState) {
		this@MinimisedCollectionComponent.uiState = componentUIState
	}

	/**
	 * Other ComponentUIState subtypes are ignored, and the current state is kept.
	 */
	override fun setState(state: ComponentUIState) {
		if (state is MinimisedCollectionComponentUIState) {
			setComponentUIState(state)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<MinimisedCollectionComponent> {
			// Reads mirror writeToParcel: id, type name, date, then for each nullable object a
			// flag (0 means absent) and its payload. readString()!! throws on a missing string,
			// and valueOf throws for a name that is not in ComponentType.
			override fun createFromParcel(source: Parcel): MinimisedCollectionComponent = MinimisedCollectionComponent(
				source.readString()!!,
				ComponentType.valueOf(source.readString()!!),
				source.readSerializable() as Date?,
				if (source.readInt() == 0) { null } else { TextWithPreferredTint.CREATOR.createFromParcel(source) },
				if (source.readInt() == 0) { null } else { TextWithPreferredTint.CREATOR.createFromParcel(source) },
				if (source.readInt() == 0) { null } else { ContentLink.CREATOR.createFromParcel(source) },
				if (source.readInt() == 0) { null } else { Identifier.CREATOR.createFromParcel(source) }
			)

			override fun newArray(size: Int): Array<MinimisedCollectionComponent?> = arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(type.name)
		dest.writeSerializable(publishedAt)
		// Skipping or reordering any of these flags would shift every later read in CREATOR.
		dest.let { parcel ->
			if (title == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				title.writeToParcel(parcel, flags)
			}
			if (subtitle == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				subtitle.writeToParcel(parcel, flags)
			}
			if (contentLink == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				contentLink.writeToParcel(parcel, flags)
			}
			if (identifier == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				identifier.writeToParcel(parcel, flags)
			}
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as MinimisedCollectionComponent

		if (id != other.id) return false
		if (type != other.type) return false
		if (publishedAt != other.publishedAt) return false
		if (title != other.title) return false
		if (subtitle != other.subtitle) return false
		if (contentLink != other.contentLink) return false
		if (identifier != other.identifier) return false
		// Goes through the getter, so a null field counts as equal to a default state.
		if (componentUIState != other.componentUIState) return false

		return true
	}

	override fun hashCode(): Int {
		// Nulls add 0, and the UI state is included so that the hash stays consistent with equals.
		var result = id.hashCode()
		result = 31 * result + type.hashCode()
		result = 31 * result + (publishedAt?.hashCode() ?: 0)
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (subtitle?.hashCode() ?: 0)
		result = 31 * result + (contentLink?.hashCode() ?: 0)
		result = 31 * result + (identifier?.hashCode() ?: 0)
		result = 31 * result + componentUIState.hashCode()
		return result
	}

	/**
	 * Leaves out the UI state, so two instances that print alike may still be unequal.
	 */
	override fun toString(): String {
		return "MinimisedCollectionComponent(id=$id, type=$type, publishedAt=$publishedAt, title=$title, subtitle=$subtitle, contentLink=$contentLink, identifier=$identifier)"
	}
}
