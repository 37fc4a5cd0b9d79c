/*
 * Wraps FragmentPlayerBinding.inflate in a function object with the (inflater, container, attach)
 * signature, so it can be passed where such an inflating function is expected.
 */
package my.bfm.app.ui.player

import android.view.LayoutInflater
import android.view.ViewGroup
import my.bfm.app.databinding.FragmentPlayerBinding

internal object PlayerFragmentBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlayerBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean,
    ): FragmentPlayerBinding {
        return FragmentPlayerBinding.inflate(inflater, container, attach)
    }
}
