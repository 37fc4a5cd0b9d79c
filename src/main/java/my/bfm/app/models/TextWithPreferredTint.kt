/*
 * Holds a piece of text and an optional tint value, which is read from the "preferred_tint" JSON
 * key, and lets the pair travel through Android Parcels.
 */
package my.bfm.app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextWithPreferredTint(
    val text: String?,
    @SerializedName("preferred_tint")
    val preferredTint: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order (text, then tint) must match the read order in createFromParcel.
        dest.writeString(text)
        dest.writeString(preferredTint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextWithPreferredTint> = object : Parcelable.Creator<TextWithPreferredTint> {
            override fun createFromParcel(parcel: Parcel): TextWithPreferredTint {
                // Reads the two strings back in write order, and either may be null.
                return TextWithPreferredTint(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TextWithPreferredTint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
