/*
 * Builds a Show from a ContentComponent. The text fields and the square image come from the
 * component's content, and the program name, id and tint come from its collection.
 */
package my.bfm.app.models

import my.bfm.app.models.components.ContentComponent

data class Show(
        val id: String,
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val imageUrl: String?,
        val program: String?,
        val programId: String?,
        val programTextColorHex: String?) {
    companion object {
        /**
         * Returns null when the component has no content. A missing collection leaves only the
         * three program fields null, and the content excerpt becomes the subtitle.
         */
        fun fromContentComponent(component: ContentComponent): Show? {
            return component.content?.let {
                Show(
                        it.id,
                        it.title,
                        it.excerpt,
                        it.description,
                        it.getFirstImageUrl(SourceKey.Square),
                        component.collection?.name,
                        component.collection?.id,
                        component.collection?.preferredTint
                )
            }

        }
    }
}
