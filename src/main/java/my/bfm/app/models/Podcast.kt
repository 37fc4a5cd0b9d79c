/*
 * Models a playable podcast episode that Android can pass between components as a Parcelable.
 * fromContents builds one from a Content and an optional Context, and returns null unless the
 * content is a podcast with an audio link. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order. The nullable duration travels as a presence flag followed by its
 * value.
 */
package my.bfm.app.models

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

data class Podcast(
        val id: String,
        val title: String?,
        val guests: String?,
        val description: String?,
        val mediaUrl: String?,
        val imageUrl: String?,
        val durationInMillis: Long?,
        val programId: String?,
        val programTitle: String?,
        val programTitleColorHex: String?,
        val sponsorImageUrl: String?,
        val webLinkUrl: String?,
        val componentId: String?
) : Parcelable {

    class Creator : Parcelable.Creator<Podcast> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The id is asserted
         * non-null, so a null first string throws.
         */
        override fun createFromParcel(parcel: Parcel) = Podcast(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Podcast>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Podcast> = Creator()

        fun fromContents(content: Content?, collection: Context?, componentId: String?): Podcast? {
            if (content == null)
                return null

            if (content.type != ContentType.Podcast)
                return null

            // Podcast content without an audio link also yields null. The link's url becomes
            // mediaUrl.
            val link = content.getContentLinkOf(ContentLinkType.Audio) ?: return null

            // The excerpt is stored as guests, and the collection's id, name and tint fill the
            // program fields. The duration is converted from seconds to milliseconds, so 90
            // seconds becomes 90000.
            return Podcast(
                    id = content.id,
                    title = content.title,
                    guests = content.excerpt,
                    description = content.description,
                    mediaUrl = link.url,
                    imageUrl = content.getFirstImageUrl(SourceKey.Square),
                    durationInMillis = content.durationInSeconds?.let { TimeUnit.SECONDS.toMillis(it.toLong()) },
                    programId = collection?.id,
                    programTitle = collection?.name,
                    programTitleColorHex = collection?.preferredTint,
                    sponsorImageUrl = content.sponsor?.imageUrl,
                    webLinkUrl = content.webLinkUrl,
                    componentId = componentId
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(guests)
        out.writeString(description)
        out.writeString(mediaUrl)
        out.writeString(imageUrl)
        // Writes 0 for a missing duration, or 1 followed by the long, so the reader can tell null
        // apart from any value, including 0.
        if (durationInMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(durationInMillis)
        }
        out.writeString(programId)
        out.writeString(programTitle)
        out.writeString(programTitleColorHex)
        out.writeString(sponsorImageUrl)
        out.writeString(webLinkUrl)
        out.writeString(componentId)
    }

}
