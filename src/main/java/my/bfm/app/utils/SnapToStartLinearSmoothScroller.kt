/*
 * Smooth scroller that always ends a vertical scroll with the target item aligned to the list's
 * start.
 */
package my.bfm.app.utils

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class SnapToStartLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
