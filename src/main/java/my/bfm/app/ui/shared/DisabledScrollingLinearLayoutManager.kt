/*
 * Lays rows out like a plain linear list but reports that it cannot scroll vertically, so the list
 * never scrolls itself.
 */
package my.bfm.app.ui.shared

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list that never scrolls by itself, for pages whose only row (the tabs) scrolls its own
 * content.
 */
class DisabledScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = false
}
