/*
 * Loads thumbnailUrl into the header image with the Banner presentation strategy; the model holds
 * no other state or logic.
 */
package my.bfm.app.ui.components

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import my.bfm.app.databinding.ComponentHeaderArticleBinding
import my.bfm.app.models.ImagePresentationStrategy
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.loadUrl

@EpoxyModelClass
abstract class ArticleHeaderComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentHeaderArticleBinding>() {

    @EpoxyAttribute
    var thumbnailUrl: String? = null

    override fun ComponentHeaderArticleBinding.bind() {
        thumbnailImageView.loadUrl(thumbnailUrl, ImagePresentationStrategy.Banner)
    }
}
