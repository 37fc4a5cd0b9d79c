/*
 * Component holding an optional CarouselStyle and optional nested child components.
 */
package my.bfm.app.models.components

data class CarouselComponent(
    override val id: String,
    override val type: ComponentType,
    val style: CarouselStyle?,
    val items: List<Component>?
) : Component()
