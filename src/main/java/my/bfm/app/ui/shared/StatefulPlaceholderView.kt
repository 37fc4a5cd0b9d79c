/*
 * Shows a spinner, an error or empty message, or nothing over a screen, depending on the State
 * given to bind. showLoading switches between the spinner and the message views and always hides
 * the retry button. showMessage then fills the texts and shows retry only where the case allows
 * it.
 */
package my.bfm.app.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import my.bfm.app.R
import my.bfm.app.databinding.LayoutStatefulPlaceholderViewBinding
import my.bfm.app.models.AppError
import my.bfm.app.models.State

/*
 * Placeholder that shows the loading, failed or empty state of a screen, and nothing once data is shown
 * */
class StatefulPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutStatefulPlaceholderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null state and State.Initial also fall through to the hidden case.
     */
    fun bind(state: State<*>?) {
        when (state) {
            is State.Loading, is State.RetryingLoad -> {
                isVisible = true
                showLoading(true)
            }
            is State.LoadingFailed -> {
                isVisible = true
                // showLoading(false) must run before showMessage, because it hides the retry
                // button and showMessage then shows it again for the retryable cases.
                showLoading(false)
                // The code is read only when the error is an AppError; any other error, or a code
                // not listed, gives the generic message with retry.
                when ((state.error as? AppError)?.code) {
                    AppError.Code.EmptySearchResult -> showMessage(R.string.title_empty_search_result, R.string.message_empty_search_result, canRetry = false)
                    AppError.Code.Network -> showMessage(R.string.title_no_connection, R.string.message_no_connection, canRetry = true)
                    else -> showMessage(R.string.error_generic_title, R.string.error_generic_description, canRetry = true)
                }
            }
            is State.Empty -> {
                isVisible = true
                showLoading(false)
                showMessage(R.string.title_empty_page, R.string.message_empty_page, canRetry = false)
            }
            // Loaded, paging and pull-to-refresh states show the data itself.
            else -> isVisible = false
        }
    }

    /**
     * Each call replaces the previous retry action; until it is called, tapping the button runs
     * nothing.
     */
    fun onRetry(retry: () -> Unit) {
        binding.retryButton.setOnClickListener { retry() }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.loading.isVisible = isLoading
        binding.errorImageView.isVisible = !isLoading
        binding.errorTitleTextView.isVisible = !isLoading
        binding.errorInfoTextView.isVisible = !isLoading
        binding.retryButton.isVisible = false
    }

    private fun showMessage(title: Int, info: Int, canRetry: Boolean) {
        // Every message uses the same error icon, the empty cases included.
        binding.errorImageView.setImageResource(R.drawable.ic_error_outline)
        binding.errorTitleTextView.setText(title)
        binding.errorInfoTextView.setText(info)
        binding.retryButton.isVisible = canRetry
    }
}
