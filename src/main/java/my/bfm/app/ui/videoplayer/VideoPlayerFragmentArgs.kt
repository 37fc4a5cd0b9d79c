/*
 * Carries the four arguments of the video player screen and converts them to and from a Bundle or
 * a SavedStateHandle under the same four string keys. The two to-methods write every field,
 * including a null contentId, so the matching from-method can read the result back. Each
 * from-method throws IllegalArgumentException when a key is absent or when youTubeId is null, but
 * it accepts a null contentId. Reading from a SavedStateHandle also rejects a null progress or
 * isPlaying, because values there are read back as boxed types that may be null.
 */
package my.bfm.app.ui.videoplayer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoPlayerFragmentArgs(
    val contentId: String?,
    val youTubeId: String,
    val progress: Long,
    val isPlaying: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // contentId is written even when it is null, so containsKey still finds the key and
        // fromBundle returns a null contentId instead of throwing.
        result.putString("contentId", this.contentId)
        result.putString("youTubeId", this.youTubeId)
        result.putLong("progress", this.progress)
        result.putBoolean("isPlaying", this.isPlaying)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["contentId"] = this.contentId
        result["youTubeId"] = this.youTubeId
        result["progress"] = this.progress
        result["isPlaying"] = this.isPlaying
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // This is set before the first read because the bundle uses this loader when it
            // unparcels its contents.
            bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
            val contentId = if (bundle.containsKey("contentId")) {
                bundle.getString("contentId")
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            val youTubeId = if (bundle.containsKey("youTubeId")) {
                bundle.getString("youTubeId") ?: throw IllegalArgumentException("Argument \"youTubeId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"youTubeId\" is missing and does not have an android:defaultValue")
            }
            val progress = if (bundle.containsKey("progress")) {
                // getLong is reached only after containsKey succeeds, so its default of 0 never
                // stands in for a missing key. A key that holds a value of another type still
                // reads as 0.
                bundle.getLong("progress")
            } else {
                throw IllegalArgumentException("Required argument \"progress\" is missing and does not have an android:defaultValue")
            }
            val isPlaying = if (bundle.containsKey("isPlaying")) {
                bundle.getBoolean("isPlaying")
            } else {
                throw IllegalArgumentException("Required argument \"isPlaying\" is missing and does not have an android:defaultValue")
            }
            return VideoPlayerFragmentArgs(contentId, youTubeId, progress, isPlaying)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPlayerFragmentArgs {
            // The key is checked rather than the value, so a key stored with null gives a null
            // contentId instead of the missing-argument error.
            val contentId = if (savedStateHandle.contains("contentId")) {
                savedStateHandle.get<String?>("contentId")
            } else {
                throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
            }
            val youTubeId = if (savedStateHandle.contains("youTubeId")) {
                savedStateHandle.get<String?>("youTubeId") ?: throw IllegalArgumentException("Argument \"youTubeId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"youTubeId\" is missing and does not have an android:defaultValue")
            }
            val progress = if (savedStateHandle.contains("progress")) {
                // The boxed get returns null for a stored null, and a Long field cannot hold that,
                // so the null is rejected here.
                savedStateHandle.get<Long?>("progress") ?: throw IllegalArgumentException("Argument \"progress\" of type long does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"progress\" is missing and does not have an android:defaultValue")
            }
            val isPlaying = if (savedStateHandle.contains("isPlaying")) {
                savedStateHandle.get<Boolean?>("isPlaying") ?: throw IllegalArgumentException("Argument \"isPlaying\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"isPlaying\" is missing and does not have an android:defaultValue")
            }
            return VideoPlayerFragmentArgs(contentId, youTubeId, progress, isPlaying)
        }
    }
}
