/*
 * Wraps MaterialDialog in a chainable builder that fills an inflated basic layout, whose title,
 * message and buttons are shown only once their setter has been called. Each setter changes the
 * shared binding or the wrapped dialog and returns the same instance, so a caller chains the
 * setters and ends with show(). When both buttons are visible, show() gives them equal widths. It
 * attaches the layout as the dialog's custom view on the first call only.
 */
package my.bfm.app.ui.shared

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

import my.bfm.app.R
import my.bfm.app.databinding.DialogBasicBinding
import my.bfm.app.utils.dipToPixels

class Dialog(val context: Context) {
    /**
     * Makes the dialog's own view transparent, so any visible backdrop comes from the custom
     * layout attached in show().
     */
    private val underlyingDialog = MaterialDialog(context).apply {
        view.setBackgroundColor(Color.TRANSPARENT)
    }
    /**
     * Inflated with no parent and bound once per instance; it only joins the dialog's view tree in
     * show().
     */
    private val binding = DialogBasicBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_basic, null))

    /**
     * Needs res or text, or it throws; when both are given, res wins.
     */
    fun title(@StringRes res: Int? = null, text: String? = null): Dialog {
        assert("title", text, res)

        binding.titleTextView.isVisible = true
        if (res != null) {
            binding.titleTextView.text = context.getString(res)
        } else {
            binding.titleTextView.text = text
        }

        return this
    }

    fun message(@StringRes res: Int? = null, text: String? = null): Dialog {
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
     * Unlike title and message, this never throws: the label falls back from res to text to the
     * platform OK string.
     */
    fun positiveButton(@StringRes res: Int? = null, text: CharSequence? = null, clickListener: View.OnClickListener?=null): Dialog {
        binding.positiveButton.isVisible = true
        if (res != null) {
            binding.positiveButton.text = context.getString(res)
        } else if (text != null) {
            binding.positiveButton.text = text
        } else {
            binding.positiveButton.text = context.getString(android.R.string.ok)
        }

        // The autoDismissEnabled flag is read at click time, so noAutoDismiss() still applies when
        // called after this setter; dismissal runs before the caller's listener.
        binding.positiveButton.setOnClickListener {
            if (underlyingDialog.autoDismissEnabled) {
                underlyingDialog.dismiss()
            }

            clickListener?.onClick(it)
        }

        return this
    }

    fun negativeButton(@StringRes res: Int? = null, text: CharSequence? = null, clickListener: View.OnClickListener?=null): Dialog {
        binding.negativeButton.isVisible = true
        if (res != null) {
            binding.negativeButton.text = context.getString(res)
        } else if (text != null) {
            binding.negativeButton.text = text
        } else {
            // The platform cancel string is used when neither res nor text is given.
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
     * After this, button clicks only run their listeners, and the caller must call hide() to close
     * the dialog.
     */
    fun noAutoDismiss(): Dialog {
        underlyingDialog.noAutoDismiss()
        return this
    }

    fun cancelable(cancelable: Boolean): Dialog {
        underlyingDialog.cancelable(cancelable)
        return this
    }

    fun cancelOnTouchOutside(cancelable: Boolean): Dialog {
        underlyingDialog.cancelOnTouchOutside(cancelable)
        return this
    }

    fun onDismiss(dismiss: () -> Unit): Dialog {
        underlyingDialog.onDismiss { dismiss() }
        return this
    }

    fun show() {
        // Zero width with weight 1 splits the row evenly, and the 8dp inner margins on each button
        // leave a 16dp gap between them.
        if (binding.negativeButton.isVisible && binding.positiveButton.isVisible) {
            val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            binding.negativeButton.layoutParams = lp.apply { setMargins(0, 0, dipToPixels(8), 0) }
            // The copy is taken after lp got its right margin, but setMargins replaces all four
            // margins, so the positive button ends up with only a left margin.
            binding.positiveButton.layoutParams = LinearLayout.LayoutParams(lp).apply { setMargins(dipToPixels(8), 0, 0, 0) }
        }

        // getCustomView succeeds after the first show, so the layout is attached once and reused
        // when the dialog is shown again after hide().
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
     * The binding and settings stay on this instance, so show() can reopen the same dialog.
     */
    fun hide() {
        underlyingDialog.dismiss()
    }

    fun isShowing() = underlyingDialog.isShowing

    /**
     * Throws IllegalArgumentException named after the calling setter, for example "message: must
     * specify…", whenever both values are null.
     */
    private fun assert(method: String, text: Any?, res: Int?) {
        if (text == null && res == null) {
            throw IllegalArgumentException("$method: must specify a resource identifier or literal value")
        }
    }
}
