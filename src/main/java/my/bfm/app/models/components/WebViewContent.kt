/*
 * Payload of a web view component: an id and optional text.
 */
package my.bfm.app.models.components

data class WebViewContent(val id: String,
                          val text: String?)
