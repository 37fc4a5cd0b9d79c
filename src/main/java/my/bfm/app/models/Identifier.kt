/*
 * Holds an identifier type, text and tint read from JSON with Gson and passed between Android
 * components in a Parcel. writeToParcel and createFromParcel must keep the same field order: type,
 * text, preferredTint.
 */
package my.bfm.app.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Identifier(
    val type: IdentifierType,
    val text: String?,
    @SerializedName("preferred_tint") val preferredTint: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The non-null type is stored as its enum name, so no null flag is needed, but
        // readString()!! and valueOf throw if the parcel holds anything else, such as a name from
        // a renamed constant.
        parcel.writeString(type.name)
        parcel.writeString(text)
        parcel.writeString(preferredTint)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Identifier> {
        override fun createFromParcel(parcel: Parcel): Identifier =
            Identifier(
                IdentifierType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<Identifier?> = arrayOfNulls(size)
    }
}
