/*
 * Builds a long Material snackbar from a SnackbarData and replaces its default content with the
 * inflated SnackbarBinding layout, so the title, the optional body and the icon show in the app's
 * own look.
 */
package my.bfm.app.utils

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import my.bfm.app.databinding.SnackbarBinding
import my.bfm.app.models.SnackbarData

/**
 * Shows the app's own snackbar layout (icon, title and optional body) in place of the default
 * text; with an anchor view it is shown above that view.
 */
fun showSnackbar(
    view: View,
    layoutInflater: LayoutInflater,
    snackbarData: SnackbarData,
    snackbarAnchorView: View? = null
) {
    val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
    val snackbarLayout = snackbar.view as ViewGroup
    // Inflated with the snackbar's layout as parent for layout params but not attached, so it can
    // be inserted at a chosen index below.
    val binding = SnackbarBinding.inflate(layoutInflater, snackbarLayout, false)

    binding.snackbarTitleTextView.text = snackbarData.title
    binding.snackbarBodyTextView.text = snackbarData.body
    // A null, empty or whitespace-only body hides the body view, leaving only the title and the
    // icon.
    binding.snackbarBodyTextView.isVisible = !snackbarData.body.isNullOrBlank()
    binding.snackbarIconImageView.setImageResource(snackbarData.iconResourceId)

    // The default frame and padding are cleared so only the custom layout shows.
    snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
    snackbarLayout.setPadding(0, 0, 0, 0)
    // Index 0 puts it before the default content view, which still holds the empty text given to
    // make.
    snackbarLayout.addView(binding.root, 0)

    snackbarAnchorView?.let { snackbar.anchorView = it }
    snackbar.show()
}
