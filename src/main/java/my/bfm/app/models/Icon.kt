/*
 * Holds an icon id and url that Android can pass in a Parcel, written and read as two plain
 * strings in the same order, id then url.
 */
package my.bfm.app.models

import android.os.Parcel
import android.os.Parcelable

data class Icon(val id: String?, val url: String?) : Parcelable {
    /**
     * This writes no null flag of its own, because ContentLink writes a 0/1 flag before calling
     * it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Icon> {
        override fun createFromParcel(parcel: Parcel): Icon =
            Icon(
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
    }
}
