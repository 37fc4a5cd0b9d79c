/*
 * Holds one link attached to content, read from JSON with Gson field names and passed between
 * Android components in a Parcel. writeToParcel and createFromParcel must handle the same fields
 * in the same order: a 0/1 flag, then the type if the flag is 1, then the four strings, then
 * another flag and the icon if that flag is 1.
 */
package my.bfm.app.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContentLink(
    val type: ContentLinkType?,
    val text: String?,
    @SerializedName("image_url") val imageUrl: String?,
    val url: String?,
    @SerializedName("youtube_id") val youtubeId: String?,
    val icon: Icon?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is stored as its enum name, and reading it back with valueOf throws if that
        // name is no longer a ContentLinkType constant.
        if (type == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(text)
        parcel.writeString(imageUrl)
        parcel.writeString(url)
        parcel.writeString(youtubeId)
        if (icon == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The icon's fields follow its flag directly in this parcel, so createFromParcel reads
            // them with Icon.createFromParcel from the same position.
            icon.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContentLink> {
        override fun createFromParcel(parcel: Parcel): ContentLink =
            ContentLink(
                if (parcel.readInt() == 0) null
                else ContentLinkType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else Icon.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<ContentLink?> = arrayOfNulls(size)
    }
}
