/*
 * Subclasses supply only the click handling; the span keeps the link colour and drops the
 * underline.
 */
package my.bfm.app.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn in the link colour but without the underline ClickableSpan adds.
 */
abstract class NonUnderLinedClickableSpan : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
