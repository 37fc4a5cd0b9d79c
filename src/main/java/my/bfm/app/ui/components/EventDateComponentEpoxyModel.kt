/*
 * Shows an event's formatted date, tinted by preferredTint, with a share button that reports a
 * click to the listener; a null date hides the whole row.
 */
package my.bfm.app.ui.components

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import java.util.Date
import my.bfm.app.R
import my.bfm.app.databinding.ComponentEventDateBinding
import my.bfm.app.models.ComponentEvent
import my.bfm.app.ui.shared.BaseEpoxyModelWithViewHolder
import my.bfm.app.utils.DateTimeUtils
import my.bfm.app.utils.context
import my.bfm.app.utils.safeParseToColorInt

@EpoxyModelClass(layout = R.layout.component_event_date)
abstract class EventDateComponentEpoxyModel :
    BaseEpoxyModelWithViewHolder<ComponentEventDateBinding>() {

    @EpoxyAttribute
    var date: Date? = null

    /**
     * DoNotHash keeps the tint out of hashing and equality, so changing only the tint does not
     * count as a model change.
     */
    @EpoxyAttribute(DoNotHash) var preferredTint: String? = null

    override fun ComponentEventDateBinding.bind() {
        val binding = this
        // Local copy lets the null check smart-cast the mutable property.
        val eventDate = date
        if (eventDate == null) {
            binding.root.visibility = View.GONE
            return
        }
        // Needed because a recycled view may still be GONE from a null-date bind.
        binding.root.visibility = View.VISIBLE
        binding.dateTextView.text = eventDate.run {
            DateTimeUtils.formatFullDateTime(
                context = binding.context,
                date = this,
            )
        }
        binding.dateTextView.setTextColor(
            preferredTint.safeParseToColorInt(
                context = binding.context,
                fallbackColorId = R.color.white,
            ),
        )
        binding.shareButton.setOnClickListener {
            listener?.onEvent(ComponentEvent.OnClickEventPostShareButton)
        }
    }
}
