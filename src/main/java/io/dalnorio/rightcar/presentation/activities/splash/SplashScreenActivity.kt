/*
 * Shows the launch screen, records performance traces and an analytics event, then waits for the
 * view model to decide which screen comes next and opens it. Boolean resources choose the visual:
 * a looping video on a surface, a Glide-loaded full-screen background, or the logo view, and video
 * mode switches off the other two. View model LiveData drives both error snackbars and navigation,
 * and each value is cleared right after handling so it is not acted on twice. In video mode the
 * media player is created when the surface appears and released in onStop and onDestroy.
 */
package io.dalnorio.rightcar.presentation.activities.splash

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ActivitySplashScreenBinding
import io.dalnorio.rightcar.extensions.addAnimationTransition
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.initForLoading
import io.dalnorio.rightcar.extensions.isDeepLinkPayments
import io.dalnorio.rightcar.extensions.isDeepLinkPushes
import io.dalnorio.rightcar.presentation.activities.how_to_use.HowToUseActivity
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.activities.registration.RegistrationActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationBetweenActivities
import io.dalnorio.rightcar.presentation.common.NavigationSplashScreenController
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.analytics.events.splash.SplashScreenAnalyticEvents
import io.dalnorio.rightcar.utils.glide.GlideUtils
import io.dalnorio.rightcar.utils.performance.PerformanceUtils
import io.dalnorio.rightcar.utils.performance.SplashScreenTraceFromCreateToNextStep
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class SplashScreenActivity : BaseActivity(), SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {

    companion object {

        fun newInstance(context: Context): Intent {
            return Intent(context, SplashScreenActivity::class.java)
        }
    }

    lateinit var binding: ActivitySplashScreenBinding

    @Inject
    lateinit var navigationController: NavigationSplashScreenController

    private var surfaceHolder: SurfaceHolder? = null
    private var mediaPlayer: MediaPlayer? = null

    lateinit var viewModel: SplashScreenViewModel

    /**
     * Runs from onCreate until a next screen is started; the matching setNextState call records
     * which screen was chosen before the trace is stopped.
     */
    private val splashScreenTraceNS = SplashScreenTraceFromCreateToNextStep()

    /**
     * These three flags are set once in initViews; the video flag also gates every media player
     * step, so with it false no player is ever created.
     */
    private var isUseBackgroundWithGlideAtThisScreen = false
    private var isUseLogoWithGlideAtThisScreen = false
    private var isUseVideoAtThisScreen = false

    @Inject
    lateinit var viewModelInnerFactory: SplashScreenViewModelFactory.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Covers only the work inside onCreate and is stopped at its end, unlike
        // splashScreenTraceNS, which keeps running until navigation.
        val myTrace: Trace = FirebasePerformance.startTrace("splashOnCreate")
        super.onCreate(savedInstanceState)

        splashScreenTraceNS.startTrace()

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        PerformanceUtils.addTraceForTheFirstFrameDoneRendering(binding.root, "splash_measure_frame_draw")

        sendAnalyticEvent(SplashScreenAnalyticEvents.generateSplashOpenedEvent())

        // The view model must exist before initViews hooks the refresh gesture to it.
        initViewModel()
        initViews()

        myTrace.stop()
    }

    override fun onResume() {
        // Registers for surface callbacks on every resume, so a surface that returns after onStop
        // released the player gets a new player in surfaceCreated.
        initSurface()
        super.onResume()
    }

    override fun onStop() {
        releaseMediaPlayer()
        super.onStop()
    }

    override fun onDestroy() {
        // A second release finds mediaPlayer already null and does nothing.
        releaseMediaPlayer()
        super.onDestroy()
    }

    private fun initViewModel() {
        // The boolean resource is passed as the factory's assisted argument and decides whether
        // the view model may route to HowToUse.
        val factory = viewModelInnerFactory.create(resources.getBoolean(R.bool.menu_item_how_to_use_is_visible))
        viewModel = ViewModelProvider(this, factory)[SplashScreenViewModel::class.java]

        // Payments is checked first, so an intent matching both deep link kinds only sets the
        // payments flag.
        if (intent?.isDeepLinkPayments() == true)
            viewModel.updateIsPaymentsDeeplinkStart(true)
        else if (intent?.isDeepLinkPushes() == true)
            viewModel.updateIsPushNotificationsDeeplinkStart(true)

        // The snackbar action retries through applyRequestErrorCallback with the failed request's
        // tag; the error is cleared as soon as it is shown so the same value is not shown again.
        viewModel.currentRequestError.observe(this) { data ->
            data?.let {
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    data.failureAsNetworkResult,
                    binding.root,
                    this,
                    null,
                    {
                        viewModel.applyRequestErrorCallback(data.requestTag)
                    }
                )
                viewModel.clearCurrentError(data.requestTag)
            }
        }

        viewModel.openNextActivityEvent.observe(this) { action ->
            action ?: return@observe
            viewModel.clearOpenNextActivityEvent()

            // Each branch marks the chosen next state on the trace and then opens that screen;
            // Main passes the rent flow type so the navigation helper can pick the flow activity.
            when (action) {
                is ActivityNext.Login -> {
                    splashScreenTraceNS.setNextStateLogin()
                    startActivityIntentWithDelay(
                        LoginActivity.getLoginActivityIntent(this, true)
                    )
                }

                is ActivityNext.Registration -> {
                    splashScreenTraceNS.setNextStateRegistration()
                    startActivityIntentWithDelay(
                        RegistrationActivity.newInstance(
                            binding.root.context,
                            true
                        )
                    )
                }

                is ActivityNext.HowToUse -> {
                    splashScreenTraceNS.setNextStateHowToUse()
                    startActivityIntentWithDelay(
                        HowToUseActivity.newInstanceFromStart(
                            this,
                            "splash_screen"
                        )
                    )
                }

                is ActivityNext.Main -> {
                    splashScreenTraceNS.setNextStateMain()
                    startActivityIntentWithDelay(
                        NavigationBetweenActivities.getIntentForFlowActivity(
                            this,
                            action.nextObjectRentFlowType
                        )
                    )
                }
            }
        }
    }

    private fun initViews() {
        // Example: video true with logo and background true gives logo false and background false,
        // so only the video branch runs. With video false and both others true, the background
        // branch wins. With all three false, no branch runs and the layout's default visibility
        // stays.
        isUseVideoAtThisScreen = resources.getBoolean(R.bool.use_video_for_splash_screen)
        isUseLogoWithGlideAtThisScreen =
            resources.getBoolean(R.bool.use_logo_with_glide_for_splash_screen) && !isUseVideoAtThisScreen
        isUseBackgroundWithGlideAtThisScreen =
            resources.getBoolean(R.bool.use_background_with_glide_for_splash_screen) && !isUseVideoAtThisScreen

        if (isUseVideoAtThisScreen) {
            binding.splashScreenSurface.changeVisibility(true)
            binding.splashScreenLogo.changeVisibility(false)
            binding.mainBackground.changeVisibility(false)
            surfaceHolder = binding.splashScreenSurface.holder
            surfaceHolder?.addCallback(this)
        } else if (isUseBackgroundWithGlideAtThisScreen) {
            GlideUtils.setDrawableResToImageView(
                binding.mainBackground,
                R.drawable.splash_screen
            )
            binding.splashScreenSurface.changeVisibility(false)
            binding.splashScreenLogo.changeVisibility(false)
            binding.mainBackground.changeVisibility(true)
        } else if (isUseLogoWithGlideAtThisScreen) {
            binding.splashScreenSurface.changeVisibility(false)
            binding.splashScreenLogo.changeVisibility(true)
            binding.mainBackground.changeVisibility(false)
        }

        // Pull-to-refresh asks the view model to retry its work.
        binding.swipeRefresh.initForLoading {
            viewModel.handleRefreshButtonEvent()
        }
    }

    // Opens the next screen and closes the splash screen after the given delay
    private fun startActivityIntentWithDelay(intent: Intent, delay: Long = 500) {
        // The next screen starts at once, while the splash stays open for delay milliseconds (500
        // by default) before finish runs on the main looper.
        startActivity(intent)
        addAnimationTransition(R.anim.slide_in_right, R.anim.slide_out_left, true)

        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, delay)
        // The trace stops when the next screen is started, not when the splash finishes.
        splashScreenTraceNS.stopTrace()
    }

    private fun initSurface() {
        if (isUseVideoAtThisScreen) {
            binding.splashScreenSurface.changeVisibility(true)
            surfaceHolder = binding.splashScreenSurface.holder
            surfaceHolder?.addCallback(this)
        } else {
            binding.splashScreenSurface.changeVisibility(false)
        }
    }

    /**
     * Only video mode builds a player, bound to this surface holder.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        if (isUseVideoAtThisScreen) {
            mediaPlayer = MediaPlayer().apply {
                setDisplay(holder)
            }

            try {
                mediaPlayer?.setDataSource(
                    this,
                    Uri.parse("android.resource://" + application.packageName + "/" + R.raw.splash_video)
                )
                mediaPlayer?.prepare()
                mediaPlayer?.isLooping = true
                mediaPlayer?.setOnPreparedListener(this)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    /**
     * The surface callbacks do nothing here; releasing the player relies on onStop and onDestroy.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    /**
     * Starts playback, which keeps looping because isLooping was set in surfaceCreated.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        if (isUseVideoAtThisScreen)
            mp?.start()
    }

    /**
     * Nulling the field makes any later call a no-op until surfaceCreated builds a new player.
     */
    private fun releaseMediaPlayer() {
        if (isUseVideoAtThisScreen) {
            mediaPlayer?.let {
                it.release()
                mediaPlayer = null
            }
        }
    }

}
