/*
 * Runs the sign-in screen: it either forwards a guest user straight to MainActivity or shows the
 * auth navigation graph. In prompt mode, set by an intent extra, the view model is logged out, and
 * success finishes this activity instead of opening MainActivity. The view model's auth state and
 * post-sign-in check flows decide when to leave. A Firebase dynamic link containing the sign-in
 * URL completes email login. openMainActivity forwards this intent's data and extras, then clears
 * them.
 */
package my.bfm.app.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import my.bfm.app.AuthDirections
import my.bfm.app.R
import my.bfm.app.databinding.ActivityAuthBinding
import my.bfm.app.models.AuthPromptType
import my.bfm.app.models.AuthState
import my.bfm.app.models.PostSignInCheck
import my.bfm.app.models.State
import my.bfm.app.ui.main.MainActivity
import timber.log.Timber

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    private lateinit var binding: ActivityAuthBinding
    private val viewModel: AuthViewModel by viewModels()
    /**
     * Reading this before onCreate assigns it throws, so every later use depends on onCreate
     * having run.
     */
    private var showingAuthPrompt by Delegates.notNull<Boolean>()
    /**
     * Set once an email sign-in link arrives, so openMainActivity does not forward that link as
     * the intent's data.
     */
    private var isLoginWithEmail = false

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        showingAuthPrompt = intent.getBooleanExtra("EXTRA_SHOWING_AUTH_PROMPT", false)
        viewModel.setIsAuthPrompt(showingAuthPrompt)

        val authPromptType = intent.getSerializableExtra("EXTRA_AUTH_PROMPT_TYPE") as AuthPromptType?
        if (showingAuthPrompt) {
            setTheme(R.style.Theme_BFM_Auth)
            viewModel.logOut()
        } else {
            installSplashScreen().apply {
                setKeepOnScreenCondition { false }
            }
        }

        // A guest outside prompt mode skips inflation, so binding and navController stay unset and
        // no observers are launched that would read them.
        if (viewModel.isGuestUser() && !showingAuthPrompt) {
            openMainActivity()
        } else {

            binding = ActivityAuthBinding.inflate(layoutInflater)
            setContentView(binding.root)

            WindowCompat.setDecorFitsSystemWindows(window, false)

            val navHost =
                supportFragmentManager.findFragmentById(R.id.authNavHostFragment) as NavHostFragment
            navController = navHost.navController

            // Pad top and bottom for the system bars once, then stop listening
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(top = insets.top, bottom = insets.bottom)
                // Removing the listener after its first call means padding follows only the first
                // insets received, not later changes.
                ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
                WindowInsetsCompat.CONSUMED
            }

            // Pops the graph's start destination so Back from the guest login CTA does not reveal
            // it; a null or Default type keeps the start destination.
            if (showingAuthPrompt && authPromptType != null && authPromptType != AuthPromptType.Default) {
                navController.popBackStack()
                navController.navigate(
                    AuthDirections.actionGlobalGuestLoginCTAFragment(
                        type = authPromptType
                    )
                )
            }

            lifecycleScope.launch {
                // Both collectors are cancelled when the activity stops and relaunched on each
                // start, so no UI updates happen while it is in the background.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        observeAuthState()
                    }
                    launch {
                        observePostSignInCheckFlow()
                    }
                }
            }

            Firebase.dynamicLinks.getDynamicLink(intent).addOnSuccessListener {
                it?.run {
                    link.toString().run {
                        // Only links containing this sign-in URL are treated as email login; any
                        // other dynamic link is ignored here.
                        if (contains("https://signin.example")) {
                            isLoginWithEmail = true
                            viewModel.completeLoginWithEmail(this)
                        }
                    }
                }
            }.addOnFailureListener {
                Timber.e("Error obtaining dynamic link", it)
            }

        }

    }

    override fun onStart() {
        super.onStart()
        // Called on every start, not just the first creation.
        viewModel.resetNotificationBadges()
    }

    private suspend fun observePostSignInCheckFlow() {
        viewModel.postSignInCheckFlow.collect { state ->

            // Loading is shown while checking and while moving on to the Home screen
            binding.loading.visibility =
                if (state is State.Loading || (state is State.Loaded && state.data == PostSignInCheck.Home)) View.VISIBLE else View.GONE

            if (state is State.Loaded) {
                when (state.data) {
                    PostSignInCheck.Home -> {
                        // In prompt mode the caller is still underneath, so finishing returns to
                        // it instead of starting a new task.
                        if (showingAuthPrompt) finish() else openMainActivity()
                    }
                    PostSignInCheck.OnboardingInterests -> {
                        navController.navigate(AuthDirections.actionGlobalOnboardingInterestsFragment())
                    }
                    else -> {

                    }
                }
            }

        }
    }

    private suspend fun observeAuthState() {
        viewModel.state.collect { state ->

            binding.loading.visibility =
                if (state is AuthState.AuthLoading.LoadingDeepLink) View.VISIBLE else View.GONE

            if (state is AuthState.Success.LoginSuccess) {

                // This emission only leads anywhere when the view model reports a guest user;
                // otherwise it does nothing here.
                if (!viewModel.isGuestUser()) {
                    return@collect
                }

                if (showingAuthPrompt) {
                    finish()
                } else {
                    openMainActivity()
                }

            }

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Replacing the stored intent makes openMainActivity forward the newest intent's data
            // and extras; a null intent keeps the old one.
            setIntent(intent)
        }
    }

    private fun openMainActivity() {
        startActivity(Intent(this@AuthActivity, MainActivity::class.java).apply {
            // Clearing the task removes this activity from the back stack, so Back from
            // MainActivity does not return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            data =
                if (isLoginWithEmail) null else this@AuthActivity.intent?.data

            this@AuthActivity.intent?.extras?.run {
                putExtras(this@run)
            }

        })
        // Clearing the data and extras after forwarding stops a second call from passing the same
        // deep link or extras again.
        this@AuthActivity.intent?.data = null
        this@AuthActivity.intent?.replaceExtras(null as Bundle?)
    }

}
