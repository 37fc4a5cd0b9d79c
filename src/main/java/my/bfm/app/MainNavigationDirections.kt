/*
 * Builds the navigation directions for the app's global actions. Each companion factory wraps its
 * arguments in a private data class. That class's actionId names a navigation-graph action, and
 * its arguments getter copies the fields into a Bundle under fixed string keys. String fields go
 * in through putString, nullable ones included. ContentType and PageIdentifier values go in as
 * Parcelable or as Serializable, depending on which interface their class implements. That check
 * uses reflection and runs each time a Bundle is built. The factories return only the
 * NavDirections interface, and the data classes are private.
 */
package my.bfm.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import my.bfm.app.models.ContentType
import my.bfm.app.models.PageIdentifier

/**
 * The constructor is private and the class holds no instance members, so it is never instantiated;
 * everything is reached through the companion factories.
 */
class MainNavigationDirections private constructor() {
    /**
     * Being a data class gives value equality, so two directions built from the same four values
     * compare equal.
     */
    private data class ActionGlobalContentFragment(
        val id: String,
        val type: ContentType,
        val title: String?,
        val componentId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_contentFragment

        /**
         * This is a getter, not a stored Bundle, so every read builds a fresh Bundle from the
         * current fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                // Parcelable is tested before Serializable, so a class implementing both is stored
                // with putParcelable. A Kotlin enum class is always Serializable and so takes the
                // second branch.
                if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // The test is on the class, not on the value, so this throws for every
                    // instance if ContentType implements neither interface.
                    throw UnsupportedOperationException(ContentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("title", this.title)
                result.putString("componentId", this.componentId)
                return result
            }
    }

    private data class ActionGlobalContentInfoFragment(
        val id: String?,
        val title: String?,
        val description: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_contentInfoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null id is still put, so the key exists in the Bundle with a null value rather
                // than being absent.
                result.putString("id", this.id)
                result.putString("title", this.title)
                result.putString("description", this.description)
                return result
            }
    }

    private data class ActionGlobalListingFragment(
        val pageIdentifier: PageIdentifier
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_listingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same Parcelable-first reflection check as for ContentType decides how
                // pageIdentifier is stored, and the same exception follows if neither interface
                // matches.
                if (Parcelable::class.java.isAssignableFrom(PageIdentifier::class.java)) {
                    result.putParcelable("pageIdentifier", this.pageIdentifier as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PageIdentifier::class.java)) {
                    result.putSerializable("pageIdentifier", this.pageIdentifier as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(PageIdentifier::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Every field is a String. Only description is non-null, but all seven are always written, so
     * each key exists even when its value is null.
     */
    private data class ActionGlobalOnAirInfoFragment(
        val title: String?,
        val caption: String?,
        val description: String,
        val imageUrl: String?,
        val label: String?,
        val playText: String?,
        val stopText: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_onAirInfoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("caption", this.caption)
                result.putString("description", this.description)
                result.putString("imageUrl", this.imageUrl)
                result.putString("label", this.label)
                result.putString("playText", this.playText)
                result.putString("stopText", this.stopText)
                return result
            }
    }

    /**
     * Here url is the only non-null argument; title and contentId may be null, yet all three keys
     * are always written.
     */
    private data class ActionGlobalDownloadFragment(
        val title: String?,
        val url: String,
        val contentId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_downloadFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("url", this.url)
                result.putString("contentId", this.contentId)
                return result
            }
    }

    private data class ActionGlobalContentActionFragment(
        val contentId: String?,
        val contentTitle: String?,
        val audioUrl: String?,
        val excerpt: String?,
        val collectionName: String?,
        val thumbnailUrl: String?,
        val contentType: ContentType = ContentType.Empty
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_contentActionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the other two ContentType checks, this one has no else branch. If
                // ContentType is neither Parcelable nor Serializable, the "contentType" key is
                // simply left out and no exception is thrown.
                if (Parcelable::class.java.isAssignableFrom(ContentType::class.java)) {
                    result.putParcelable("contentType", this.contentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ContentType::class.java)) {
                    result.putSerializable("contentType", this.contentType as Serializable)
                }
                // The string keys are written after contentType, but Bundle keys are unordered, so
                // the order of these puts has no effect.
                result.putString("contentId", this.contentId)
                result.putString("contentTitle", this.contentTitle)
                result.putString("audioUrl", this.audioUrl)
                result.putString("excerpt", this.excerpt)
                result.putString("collectionName", this.collectionName)
                result.putString("thumbnailUrl", this.thumbnailUrl)
                return result
            }
    }

    /**
     * The factory functions take the same parameters as the data class they build and return it
     * typed as NavDirections.
     */
    companion object {
        fun actionGlobalContentFragment(
            id: String,
            type: ContentType,
            title: String?,
            componentId: String?
        ): NavDirections = ActionGlobalContentFragment(id, type, title, componentId)

        fun actionGlobalContentInfoFragment(
            id: String?,
            title: String?,
            description: String
        ): NavDirections = ActionGlobalContentInfoFragment(id, title, description)

        fun actionGlobalListingFragment(pageIdentifier: PageIdentifier): NavDirections = ActionGlobalListingFragment(pageIdentifier)

        fun actionGlobalOnAirInfoFragment(
            title: String?,
            caption: String?,
            description: String,
            imageUrl: String?,
            label: String?,
            playText: String?,
            stopText: String?
        ): NavDirections = ActionGlobalOnAirInfoFragment(title, caption, description, imageUrl,
            label, playText, stopText)

        fun actionGlobalDownloadFragment(
            title: String?,
            url: String,
            contentId: String?
        ): NavDirections = ActionGlobalDownloadFragment(title, url, contentId)

        /**
         * The contentType parameter repeats the data class default, so callers may leave it out
         * and still get ContentType.Empty.
         */
        fun actionGlobalContentActionFragment(
            contentId: String?,
            contentTitle: String?,
            audioUrl: String?,
            excerpt: String?,
            collectionName: String?,
            thumbnailUrl: String?,
            contentType: ContentType = ContentType.Empty
        ): NavDirections = ActionGlobalContentActionFragment(contentId, contentTitle, audioUrl, excerpt,
            collectionName, thumbnailUrl, contentType)
    }
}
