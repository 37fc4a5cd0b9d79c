package my.bfm.app.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn like the text around it, without an underline.
 */
abstract class NonUnderLinedClickableSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
