package org.dalririx.splash.presentation.activities

import analytics.MarketingTarget
import analytics.PrimaryTarget
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import billing.BillingManager
import com.airbnb.lottie.LottieAnimationView
import views.findChildViewById
import app.course.mapping.runIf
import app.util3.formatDateTime
import org.koin.core.parameter.parametersOf
import lifecycleresources.ReleasableResource
import lifecycleutils.release
import app.logging2.Logger2
import app.events.ResultListener
import org.dalririx.base.presentation.activity.BaseActivity
import org.dalririx.splash.presentation.dialogs.ForceUpdateDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ixretra.ContextHolder
import app.ui.setFullscreenMode
import app.splash.SplashViewModel
import splashbinding.SplashBinding
import splashstate.LoadFailed
import splashstate.SplashState
import splashstate.UpToDate
import splashstate.UpdateRequired
import splashevents.ForceUpdateEvent
import splashevents.UpdateCheckedEvent
import app.ui.listeners.ScreenEventObserver
import java.util.Date

class SplashActivity : BaseActivity(), ForceUpdateDialog.UpdateListener {

    /**
     * An object providing helpful functions related to navigation
     * throughout the app.
     */
    val navigator: ResultListener by inject(parameters = { parametersOf(this) })

    /**
     * An object that will serve as the ViewModel for this particular screen
     */
    val viewModel: SplashViewModel by viewModel()

    /** The view model, under the name the splash event handler reads it by. */
    @JvmName("requireViewModel")
    fun getViewModel(): SplashViewModel = viewModel

    /**
     * An object for logging messages related to this screen
     */
    val logger: Logger2 by inject()

    /**
     * An object providing the context used to check the notification permission
     */
    val permissionChecker: ContextHolder by inject()

    val preferences: BillingManager by inject()

    /**
     * Data object holding the views for this screen.
     *
     * This object is initialized in onCreate, which allows us to avoid
     * making it nullable.
     */
    lateinit var binding: SplashBinding

    /**
     * Released when this screen is destroyed
     */
    var disposable: ReleasableResource? = null

    /**
     * String containing the supplied deeplink
     */
    var dataString = ""

    /**
     * A Handler object which enables us to send over tasks to the
     * UI Thread - the main Thread
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Called from the force update dialog
     */
    override fun onUpdate() {
        navigator.openAppUpdate()
    }

    /**
     * Show error
     */
    fun showError() {
        // postValue allows this to run off the main thread; observers receive LoadFailed later, on
        // the main thread.
        val splashViewModel = viewModel
        splashViewModel.showMessage(splashViewModel.resources.getString(R.string.network_error))
        splashViewModel.errorState.postValue(LoadFailed)
    }

    /**
     * Method that opens deeplink
     */
    fun openDeepLink() {
        // Finishing removes the splash from the back stack. The fade transition applies to the
        // activity just started.
        navigator.openDeepLink(dataString)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_back)
        finish()
    }

    /** The start-up goes on once billing is ready, or once waiting for it failed: to the deep link or home. */
    fun continueStartup() {
        // It goes on once: the five-second wait posted when the update check passed is dropped.
        handler.removeCallbacksAndMessages(null)
        openDeepLink()
    }

    /** Billing got ready while the splash waited for it. */
    fun onBillingReady() = continueStartup()

    /**
     * Called when the screen is created
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contextHolder = permissionChecker
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request. The request does not block; onCreate continues while the dialog shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(contextHolder.context, "android.permission.POST_NOTIFICATIONS")
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.POST_NOTIFICATIONS"), 101)
        }

        logger.logMessage(message = "Splash started.")

        val loadingViewModel = viewModel
        loadingViewModel.splashTracker.eventTracker.trackEvent(PrimaryTarget, "splash_page_loaded")
        loadingViewModel.traceRecorder.start("Application-starts")
        // A missing intent or data string becomes empty, which routes to home when this is not the
        // task root.
        dataString = intent?.dataString ?: ""

        // The splash layout, tracking and update check run only when this activity is the root of
        // its task. Otherwise it forwards at once without inflating anything.
        if (isTaskRoot) {
            val view = layoutInflater.inflate(R.layout.view_splash, null, false)
            // Holds the ID currently being looked up, so the exception names the first required
            // view that is missing.
            var missingId = 2131362394
            val messageText = findChildViewById(view, 2131362394) as TextView?
            if (messageText != null) {
                missingId = 2131362621
                val lottie = findChildViewById(view, 2131362621) as LottieAnimationView?
                if (lottie != null) {
                    missingId = 2131362920
                    val progressBar = findChildViewById(view, 2131362920) as ProgressBar?
                    if (progressBar != null) {
                        val root = view as ConstraintLayout
                        binding = SplashBinding(root, messageText, lottie, progressBar)
                        setContentView(root)

                        binding.lottie.setMinAndMaxFrame(0, 205)

                        // The observer becomes active only once the activity is started, so the
                        // deep link opens after onStart, not during the assignment below. Other
                        // states do not navigate from here.
                        viewModel.updateState.observe(this) { state: SplashState ->
                            if (state == UpToDate) viewModel.events.value = UpdateCheckedEvent
                            if (state == UpdateRequired) viewModel.events.value = ForceUpdateEvent
                        }
                        viewModel.events.observe(this, ScreenEventObserver(this, 1))
                        viewModel.message.observe(this) { message ->
                            binding.messageText.text = message
                        }

                        val splashTracker = viewModel.splashTracker
                        val firstOpenStorage = splashTracker.firstOpenRepository.localDataSource.storage
                        val wasOpenedBefore = firstOpenStorage.getBoolean("FIRST_OPEN")
                        val isFirstOpen = !wasOpenedBefore
                        // The flag is written only when it reads false, so onFirstOpen runs on
                        // that launch alone.
                        if (!wasOpenedBefore) {
                            firstOpenStorage.putBoolean("FIRST_OPEN", true)
                        }
                        runIf({ splashTracker.onFirstOpen() }, isFirstOpen)

                        val marketingStore = splashTracker.marketingStore
                        val openCountStorage = marketingStore.storage
                        // putLong takes the value first and the key second. The count is read back
                        // after the write: a stored 4 becomes 5, and 5 is reported below.
                        openCountStorage.putLong(openCountStorage.getLong("OPEN_COUNT") + 1L, "OPEN_COUNT")
                        val eventTracker = splashTracker.eventTracker
                        eventTracker.trackEvent(MarketingTarget, "appLaunch", "INCLUDE_CAMPAIGN_ID" to null)
                        val openCount = marketingStore.storage.getLong("OPEN_COUNT")
                        eventTracker.setUserAttributes(
                            MarketingTarget,
                            arrayOf<Pair<String, Any?>>("hasApp" to true),
                            true
                        )
                        val lastSeen = splashTracker.dateFormatter.formatDateTime(Date())
                        eventTracker.setUserAttributes(
                            MarketingTarget,
                            arrayOf<Pair<String, Any?>>("lastSeenAppAt" to lastSeen),
                            true
                        )
                        eventTracker.setUserAttributes(
                            MarketingTarget,
                            arrayOf<Pair<String, Any?>>("appTotalSessionsCount" to openCount),
                            true
                        )
                        eventTracker.setUserAttributes(
                            MarketingTarget,
                            arrayOf<Pair<String, Any?>>("appPushStatus" to "ON"),
                            true
                        )

                        val updateViewModel = viewModel
                        updateViewModel.logger.logMessage(message = "check update")
                        updateViewModel.traceRecorder.start("Check-Update")
                        // The remote config flag alone picks UpdateRequired or UpToDate.
                        val hasToUpdate = updateViewModel.updateConfig.remoteConfig.getBoolean("has_to_update")
                        val updateState: SplashState = when (hasToUpdate) {
                            true -> UpdateRequired
                            false -> UpToDate
                        }
                        updateViewModel.mutableUpdateState.value = updateState
                        return
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // When this is not the task root, the screen is a pass-through. Empty data opens home,
        // anything else opens the deep link, and both finish the splash.
        if (dataString.isEmpty()) {
            navigator.openHome()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_back)
            finish()
            return
        }
        openDeepLink()
    }

    /**
     * Called when this screen has been destroyed
     */
    public override fun onDestroy() {
        disposable?.release()
        super.onDestroy()
    }

    /**
     * Called when activity start-up is complete
     */
    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setFullscreenMode(false)
    }

    companion object
}
