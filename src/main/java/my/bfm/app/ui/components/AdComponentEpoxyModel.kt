/*
 * Shows a medium-rectangle ad for adUnitId, loading it in a coroutine on the main dispatcher. The
 * component and its views stay hidden when the id is missing or the load fails, and become visible
 * once an ad view arrives. The job field ties each load to one binding: every bind cancels the
 * previous load, and unbind cancels the running one.
 */
package my.bfm.app.ui.components

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import my.bfm.app.databinding.ComponentAdBinding
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.ui.shared.ViewBindingHolder
import my.bfm.app.utils.AdUtils
import my.bfm.app.utils.context

@EpoxyModelClass
abstract class AdComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentAdBinding>() {

    @EpoxyAttribute
    var adUnitId: String? = null

    private  var job: Job? = null

    override fun ComponentAdBinding.bind() {
        // Blank includes a whitespace-only id, which is treated the same as null.
        if (adUnitId.isNullOrBlank()) {
            root.isVisible = false
            adContainerView.isVisible = false
            adTextView.isVisible = false

            job?.cancel()
            job = null
            return
        }

        job?.cancel() // Cancel any existing job before starting a new one
        // The scope is new on each bind and has no parent, so cancelling job is the only thing
        // that stops this load.
        job = CoroutineScope(Dispatchers.Main).launch {
            AdUtils.loadAd(
                context = context,
                adSize = AdSize.MEDIUM_RECTANGLE,
                adUnitId = adUnitId,
            ).catch {
                // A failed load is swallowed here, and the component just hides.
                root.isVisible = false
                adContainerView.isVisible = false
                adTextView.isVisible = false
            }.collect { adView ->
                root.isVisible = true
                adContainerView.isVisible = true
                adTextView.isVisible = true

                // Clearing first keeps at most one ad view in the container if the flow emits more
                // than once.
                adContainerView.removeAllViews()
                adContainerView.addView(adView)
            }
        }
    }

    override fun unbind(holder: ViewBindingHolder) {
        super.unbind(holder)
        job?.cancel()
        job = null
    }
}
