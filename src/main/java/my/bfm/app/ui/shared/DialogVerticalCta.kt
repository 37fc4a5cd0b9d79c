/*
 * Builds a chainable dialog on MaterialDialog around a vertical call-to-action layout, with the
 * same title, message, button and dismissal setters as the basic variant. Each setter fills the
 * shared binding or configures the wrapped dialog and returns this, so a caller chains the setters
 * and then calls show(). The positive button also takes a background tint. show() leaves the
 * button sizing to the layout and attaches the layout as the custom view only the first time.
 */
package my.bfm.app.ui.shared

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

import my.bfm.app.R
import my.bfm.app.databinding.DialogVerticalCtaBinding

class DialogVerticalCta(val context: Context) {
    private val underlyingDialog = MaterialDialog(context).apply {
        // Clears the dialog's own background, so the attached layout supplies what is seen behind
        // the content.
        view.setBackgroundColor(Color.TRANSPARENT)
    }
    /**
     * Bound once with no parent and attached to the dialog in show().
     */
    private val binding = DialogVerticalCtaBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_vertical_cta, null))

    /**
     * Either res or text must be given, or assert throws; res is used when both are present.
     */
    fun title(@StringRes res: Int? = null, text: String? = null): DialogVerticalCta {
        assert("title", text, res)

        binding.titleTextView.isVisible = true
        if (res != null) {
            binding.titleTextView.text = context.getString(res)
        } else {
            binding.titleTextView.text = text
        }

        return this
    }

    fun message(@StringRes res: Int? = null, text: String? = null): DialogVerticalCta {
        assert("message", text, res)

        binding.messageTextView.isVisible = true
        if (res != null) {
            binding.messageTextView.text = context.getString(res)
        } else {
            binding.messageTextView.text = text
        }

        return this
    }

    /**
     * The label order is res, then text, then the platform OK string. A click dismisses first, if
     * auto-dismiss is on, and then calls clickListener.
     */
    fun positiveButton(@StringRes res: Int? = null, text: CharSequence? = null, @ColorRes backgroundColorRes: Int = R.color.primary, clickListener: View.OnClickListener?=null): DialogVerticalCta {
        binding.positiveButton.isVisible = true
        // Because backgroundColorRes defaults to R.color.primary, every call re-tints the button,
        // even when no colour is passed.
        binding.positiveButton.background.setTint(ContextCompat.getColor(context, backgroundColorRes))

        if (res != null) {
            binding.positiveButton.text = context.getString(res)
        } else if (text != null) {
            binding.positiveButton.text = text
        } else {
            binding.positiveButton.text = context.getString(android.R.string.ok)
        }

        binding.positiveButton.setOnClickListener {
            // Checked on each click rather than when the listener is set, so a later
            // noAutoDismiss() call still stops the dismissal.
            if (underlyingDialog.autoDismissEnabled) {
                underlyingDialog.dismiss()
            }

            clickListener?.onClick(it)
        }

        return this
    }

    /**
     * It falls back to the platform cancel string and takes no tint, so it keeps the layout's own
     * background.
     */
    fun negativeButton(@StringRes res: Int? = null, text: CharSequence? = null, clickListener: View.OnClickListener?=null): DialogVerticalCta {
        binding.negativeButton.isVisible = true
        if (res != null) {
            binding.negativeButton.text = context.getString(res)
        } else if (text != null) {
            binding.negativeButton.text = text
        } else {
            binding.negativeButton.text = context.getString(android.R.string.cancel)
        }

        binding.negativeButton.setOnClickListener {
            if (underlyingDialog.autoDismissEnabled) {
                underlyingDialog.dismiss()
            }

            clickListener?.onClick(it)
        }

        return this
    }

    /**
     * Buttons then only invoke their listeners, and closing is left to hide() or cancellation.
     */
    fun noAutoDismiss(): DialogVerticalCta {
        underlyingDialog.noAutoDismiss()
        return this
    }

    fun cancelable(cancelable: Boolean): DialogVerticalCta {
        underlyingDialog.cancelable(cancelable)
        return this
    }

    fun cancelOnTouchOutside(cancelable: Boolean): DialogVerticalCta {
        underlyingDialog.cancelOnTouchOutside(cancelable)
        return this
    }

    /**
     * The lambda runs on any dismissal of the wrapped dialog, including auto-dismiss from a button
     * and hide().
     */
    fun onDismiss(dismiss: () -> Unit): DialogVerticalCta {
        underlyingDialog.onDismiss { dismiss() }
        return this
    }

    fun show() {
        // On a repeat show getCustomView returns the attached layout; the first time it throws,
        // and the catch attaches binding.root without vertical padding.
        try {
            //this triggers an exception if no customView is configured yet
            underlyingDialog.getCustomView()
            underlyingDialog.show()
        } catch(e: Exception) {
            underlyingDialog.customView(
                view = binding.root,
                noVerticalPadding = true
            ).show()
        }
    }

    /**
     * The instance keeps its binding, so show() may be called again afterwards.
     */
    fun hide() {
        underlyingDialog.dismiss()
    }

    fun isShowing() = underlyingDialog.isShowing

    /**
     * Throws IllegalArgumentException carrying the setter name when neither text nor res is
     * supplied.
     */
    private fun assert(method: String, text: Any?, res: Int?) {
        if (text == null && res == null) {
            throw IllegalArgumentException("$method: must specify a resource identifier or literal value")
        }
    }
}
