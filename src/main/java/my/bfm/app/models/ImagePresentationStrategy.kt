/*
 * Ways to present an image: square, banner or icon.
 */
package my.bfm.app.models

enum class ImagePresentationStrategy {
    Square, Banner, Icon
}
