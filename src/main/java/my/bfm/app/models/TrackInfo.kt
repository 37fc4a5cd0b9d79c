/*
 * Describes a track and makes it parcelable. fromCuePoint builds one from a cue point Bundle.
 * CREATOR rebuilds one from a Parcel filled by writeToParcel, so both must keep the same order of
 * the five strings.
 */
package my.bfm.app.models

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class TrackInfo(
    val trackId: String,
    val title: String?,
    val artistName: String?,
    val albumName: String?,
    val coverImageUrl: String?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackId)
        dest.writeString(title)
        dest.writeString(artistName)
        dest.writeString(albumName)
        dest.writeString(coverImageUrl)
    }

    companion object {
        fun fromCuePoint(cuePoint: Bundle): TrackInfo? {
            return try {
                // A missing track_id gets a random UUID, so trackId is never null, but the same
                // id-less cue point yields a different id on each call.
                val trackId = cuePoint.getString("track_id") ?: UUID.randomUUID().toString()
                val title = cuePoint.getString("cue_title")?.trim()
                val artistName = cuePoint.getString("track_artist_name")?.trim()
                val albumName = cuePoint.getString("track_album_name")?.trim()

                // None of the keys read here gives a cover image, so coverImageUrl is always null
                // for cue point tracks.
                TrackInfo(
                    trackId, title, artistName, albumName, null
                )
            } catch (ex: Exception) {
                // Any exception while reading makes the method return null instead of throwing.
                null
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TrackInfo> = object : Parcelable.Creator<TrackInfo> {
            override fun createFromParcel(parcel: Parcel): TrackInfo {
                // The !! expects the first string to be present, since trackId is written
                // non-null; a null there throws.
                return TrackInfo(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TrackInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
