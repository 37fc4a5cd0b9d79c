/*
 * Placeholder component whose id and Loading type are fixed by default.
 */
package my.bfm.app.models.components

data class LoadingComponent(
  override val id: String = "loading-component",
  override val type: ComponentType = ComponentType.Loading
) : Component()
