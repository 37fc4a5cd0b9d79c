/*
 * Hosts the video_player navigation graph in a full-screen window. setupUI looks up the
 * NavHostFragment and starts the graph with the launching intent's extras as its arguments.
 * onResume turns full-screen mode on for the window, and onPause turns it off again before the
 * activity goes into the background.
 */
package my.bfm.app.ui.videoplayer

import android.view.LayoutInflater

import androidx.navigation.fragment.NavHostFragment

import dagger.hilt.android.AndroidEntryPoint

import my.bfm.app.R
import my.bfm.app.databinding.ActivityFullScreenPlayerBinding
import my.bfm.app.utils.disableWindowFullScreen
import my.bfm.app.utils.enableWindowFullScreen

@AndroidEntryPoint
class FullScreenPlayerActivity : Hilt_FullScreenPlayerActivity<ActivityFullScreenPlayerBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityFullScreenPlayerBinding =
        ActivityFullScreenPlayerBinding::inflate

    private lateinit var navHostFragment: NavHostFragment

    override fun setupUI() {
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The intent's extras become the start destination's arguments, which is how the
        // launcher's values reach the player screen.
        navHostFragment.navController.setGraph(R.navigation.video_player, intent.extras)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the window goes back into full screen after the app
        // returns from the background.
        window.enableWindowFullScreen()
    }

    override fun onPause() {
        // Restore the normal window before leaving the player
        window.disableWindowFullScreen()
        super.onPause()
    }
}
