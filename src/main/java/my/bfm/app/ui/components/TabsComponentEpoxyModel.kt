/*
 * Hosts a TabLayout over a ViewPager whose pages come from ViewPagerFragmentAdapter, built from a
 * TabsComponent's content list and a host fragment. bind wires up the adapter and the mediator,
 * restores the selected page, and only then adds a listener that reports tab changes as
 * OnSelectTab events. unbind removes that listener.
 */
package my.bfm.app.ui.components

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import my.bfm.app.R
import my.bfm.app.databinding.ComponentTabsBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.models.components.TabsComponent
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.ui.tabs.ViewPagerFragmentAdapter

@EpoxyModelClass(layout = R.layout.component_tabs)
abstract class TabsComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentTabsBinding>() {

    @EpoxyAttribute var tabsComponent: TabsComponent? = null
    @EpoxyAttribute var selectedTabIndex: Int = 0
    @EpoxyAttribute @JvmField var isContentSelectable: Boolean = false
    @EpoxyAttribute var fragment: Fragment? = null

    override fun ComponentTabsBinding.bind() {
        val binding = this
        // Drop listeners left from a previous bind
        binding.tabLayout.clearOnTabSelectedListeners()

        // With no content or no host fragment, bind stops here, after old listeners are cleared
        // but before any adapter is set.
        val tabs = tabsComponent?.content ?: return
        val existingFragment = fragment ?: return

        binding.viewPager.adapter = ViewPagerFragmentAdapter(tabs, isContentSelectable, existingFragment, listener)

        // Tab titles are read by index from the same list the adapter uses.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, index ->
            tab.text = tabs[index].title
        }.attach()

        // Jumps to the page without animation. The listener is added afterwards, so this restore
        // sends no OnSelectTab.
        binding.viewPager.setCurrentItem(selectedTabIndex, false)
        
        binding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    override fun ComponentTabsBinding.unbind() {
        tabLayout.clearOnTabSelectedListeners()
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val position = tab?.position ?: return
            // A tab that is not in the layout reports INVALID_POSITION, and no event is sent for
            // it.
            if (position == TabLayout.Tab.INVALID_POSITION) return
            listener?.onEvent(ComponentEvent.OnSelectTab(position))
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
