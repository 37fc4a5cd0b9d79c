/*
 * Web view component whose optional content holds an id and text.
 */
package my.bfm.app.models.components

data class WebViewComponent(override val id: String,
                            override val type: ComponentType,
                            val content: WebViewContent?): Component()
