/*
 * Describes one image rendition and implements Parcelable by hand. writeToParcel writes each
 * nullable field as an int flag (0 for absent, 1 for present), followed by the value when present.
 * CREATOR reads the fields back in the same order: key, width, height, url. Any change to that
 * order must be made on both sides.
 */
package my.bfm.app.models

import android.os.Parcel
import android.os.Parcelable

data class Source(val key: SourceKey?, val width: Int?, val height: Int?, val url: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            val key = key
            if (key == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The key is written as its enum name so that valueOf can restore it.
                writeString(key.name)
            }

            val width = width
            if (width == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(width)
            }

            val height = height
            if (height == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(height)
            }

            // The url has no flag because writeString accepts null.
            writeString(url)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Source> {
            override fun newArray(size: Int): Array<Source?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): Source {
                return parcel.run {
                    // Each readInt flag is read before its value, so the argument order must match
                    // the writes.
                    Source(
                            if (readInt() == 0) null else SourceKey.valueOf(readString()!!),
                            if (readInt() == 0) null else readInt(),
                            if (readInt() == 0) null else readInt(),
                            readString()
                    )
                }
            }
        }
    }
}
