/*
 * Renders an HTML string in a WebView on a transparent background, with styling applied by
 * loadContentWithCssStyle.
 */
package my.bfm.app.ui.components

import android.graphics.Color
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.R
import my.bfm.app.databinding.ComponentWebViewBinding
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.loadContentWithCssStyle

@EpoxyModelClass(layout = R.layout.component_web_view)
abstract class WebViewComponentEpoxyModel : BaseEpoxyModelWithViewHolder<ComponentWebViewBinding>() {
    @EpoxyAttribute var content: String?= null

    override fun ComponentWebViewBinding.bind() {
        val binding = this
        // Clears the back/forward list before loading, so a recycled WebView keeps no entries from
        // an earlier model's content.
        binding.webView.clearHistory()
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.loadContentWithCssStyle(content)
    }
}
