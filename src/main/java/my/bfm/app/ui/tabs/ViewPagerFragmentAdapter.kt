/*
 * Supplies ViewPager2 with one TabFragment per RecordComponent in tabs, built on demand by
 * position with the shared selectable flag and listener, after first clearing out any TabFragment
 * already attached to the host fragment's child manager.
 */
package my.bfm.app.ui.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import my.bfm.app.models.components.RecordComponent
import my.bfm.app.ui.shared.ComponentEventListener

class ViewPagerFragmentAdapter(
    private val tabs: List<RecordComponent>,
    private val isContentSelectable: Boolean,
    private val fragment: Fragment,
    private val listener: ComponentEventListener?
) : FragmentStateAdapter(fragment) {

    init {
        // Remove tab fragments left over from a previous adapter.
        fragment.childFragmentManager.fragments.forEach {
            if (it is TabFragment) {
                // Each stale fragment gets its own transaction, and commitAllowingStateLoss lets
                // the removal go through even if the host's state has already been saved.
                fragment.childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }

    /**
     * An empty tabs list gives zero pages, so createFragment is never called.
     */
    override fun getItemCount(): Int = tabs.size

    /**
     * ViewPager2 asks only for positions from 0 to itemCount minus one, so position 2 builds the
     * fragment for tabs[2].
     */
    override fun createFragment(position: Int): Fragment =
        TabFragment.newInstance(tabs[position], isContentSelectable, listener)

}
