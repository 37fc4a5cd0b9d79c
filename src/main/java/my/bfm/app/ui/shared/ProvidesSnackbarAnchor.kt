/*
 * Lets a component supply the view a Snackbar anchors to, or null.
 */
package my.bfm.app.ui.shared

import android.view.View

interface ProvidesSnackbarAnchor {
    fun getSnackbarAnchorView(): View?
}
