/*
 * Component holding a nullable list of nested result components.
 */
package my.bfm.app.models.components

data class SearchResultsComponent(
    override val id: String,
    override val type: ComponentType,
    val content: List<Component>?
) : Component()
