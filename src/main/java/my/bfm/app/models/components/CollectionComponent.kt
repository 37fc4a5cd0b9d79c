/*
 * Models a collection item that Gson reads from JSON, mapping the snake_case keys through
 * @SerializedName, and passes between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one byte layout: two strings, a serialized Date, then six
 * nullable parts, each led by an int flag. Both must change together and keep the same order. The
 * mutable componentUIState belongs to the screen and is left out of the parcel, while equals and
 * hashCode include it.
 */
package my.bfm.app.models.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import my.bfm.app.models.Action
import my.bfm.app.models.ContentLink
import my.bfm.app.models.Identifier
import my.bfm.app.models.Image
import my.bfm.app.models.TextWithPreferredTint

data class CollectionComponent(override val id: String,
                               override val type: ComponentType,
                               @SerializedName("published_at")
                               val publishedAt: Date?,
                               val title: TextWithPreferredTint?,
                               val subtitle: TextWithPreferredTint?,
                               val image: Image?,
                               @SerializedName("content_link")
                               val contentLink: ContentLink?,
                               val identifier: Identifier?,
                               val button: Action?) : Component(), Parcelable {

    // Falls back to a default state when the field was left unset
    override var componentUIState: CollectionComponentUIState = CollectionComponentUIState()
        get() = field ?: CollectionComponentUIState()
        set(componentUIState) {
            field = componentUIState
        }

    /**
     * The base class's state setter also reaches this method. A state of any other
     * ComponentUIState subclass is dropped without error, and the current state stays.
     */
    override fun setState(state: ComponentUIState) {
        if (state is CollectionComponentUIState) {
            this.componentUIState = state
        }
    }

    /**
     * This is written by hand because a data class's generated equals covers only constructor
     * properties. Adding componentUIState means two items with the same content but different
     * selection or follow flags compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CollectionComponent

        if (id != other.id) return false
        if (type != other.type) return false
        if (publishedAt != other.publishedAt) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (image != other.image) return false
        if (contentLink != other.contentLink) return false
        if (identifier != other.identifier) return false
        if (button != other.button) return false
        if (componentUIState != other.componentUIState) return false

        return true
    }

    /**
     * Folds the same fields as equals with a multiplier of 31 and counts a null part as 0, so
     * equal objects hash alike. Replacing the UI state changes the hash, which matters while an
     * instance sits in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (publishedAt?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (contentLink?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + componentUIState.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionComponent> {
            // Reads in exactly the write order. A flag of 0 yields null, and any other value hands
            // the following bytes to that type's creator. The type name must match a constant, or
            // valueOf throws IllegalArgumentException. The rebuilt object starts with a default
            // componentUIState.
            override fun createFromParcel(parcel: Parcel) = CollectionComponent(
                parcel.readString()!!,
                ComponentType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date?,
                if(parcel.readInt() == 0) null else TextWithPreferredTint.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else TextWithPreferredTint.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcelableCreator<Image>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ContentLink.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Identifier.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcelableCreator<Action>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<CollectionComponent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable part is written as a lone 0, or as 1 followed by the part's own fields. For
     * example, a null title and a present subtitle give 0, then 1, then the subtitle's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeSerializable(publishedAt)
        if(title == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if(subtitle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        if(image == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if(contentLink == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            contentLink.writeToParcel(parcel, flags)
        }
        if(identifier == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            identifier.writeToParcel(parcel, flags)
        }
        if(button == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
    }
}
