/*
 * Hosts a course landing screen that combines a trailer player, a purchase button, a tabbed pager
 * and a MotionLayout that moves between portrait and landscape states. The view model is the hub:
 * onCreate binds its LiveData streams to the presenter, the purchase button, the player and the
 * fragment that renders the course. User actions and player or purchase callbacks write events and
 * requests back into the view model, or call the presenter. The course first loads when the pager
 * selects its first page, reloads on login-state emissions and when a countdown finishes, and
 * purchases refresh it by id. Listeners added in onStart are released in onStop, and pager and
 * motion listeners are detached in onDestroy.
 */
package org.dalririx.courses_landing.main.presentation.views

import access.isAccessibleBy
import adapters.RendererListAdapter
import analyticsmappers.toEventParams
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import auth.BaseSession
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayoutMediator
import common.orFalse
import common.orZero
import common.whenTrue
import courseinfo.CourseInfoRenderer
import databinding.LandingCourseViewActivityBinding
import events.courseTypeLabel
import features.BaseFeatureToggles
import io.reactivex.disposables.Disposable
import landing.HeadingTheme
import landing.OpenCourse
import landing.RequestLogin
import landing.ShowPurchaseDialog
import landing.StartPurchase
import landingviews.LandingCoursePagerAdapter
import motion.MotionTransitionListener
import org.dalririx.R
import org.dalririx.billing.presentation.dialogs.ProPlusPurchaseDialog
import org.dalririx.billing.presentation.dialogs.PurchaseDialog
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.purchase_button.presentation.view.PurchaseButtonView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import owners.LandingCoursePresentationOwner
import playback.PlayerTrack
import preferences.BaseUserPreferences
import presenters.LandingCoursePresenter
import pricing.priceWithCurrency
import purchaseevents.purchaseResultEvent
import purchaseparams.PurchaseParams
import purchaseresult.PurchaseSuccessType
import renderers.SingleRendererBuilder
import rxutils.subscribeOnScheduler
import schedulers.observeOnScheduler
import tabs.LandingTabConfigurationStrategy
import touch.ToolbarTouchListener
import tracking.AllTrackers
import tracking.ProfileTrackers
import ui.animateShow
import ui.applyDefaults
import ui.bindToParent
import ui.gone
import ui.refreshSystemUi
import ui.setupSystemUi
import ui.showAlertDialog
import utils.activityParameters
import utils.playbackEventParams
import viewmodels.LandingCourseViewModel

class LandingCourseActivity : PlayerActivity(),
  PurchaseButtonView.Listener,
  PurchaseDialog.Listener,
  CustomPlayerView.Listener,
  PurchaseDialog.PurchaseResultCallbacks,
  ProPlusPurchaseDialog.Listener {

  companion object {
    val EMPTY_PURCHASE_PARAMS = PurchaseParams()
  }

  /**
   * Subscription to the session's login-state stream, created in onStart and disposed in onStop,
   * so it exists only while the activity is started.
   */
  private var sessionDisposable: Disposable? = null
  /**
   * Keeps the listener added in onStart so onStop and onDestroy can remove that same instance from
   * the motion layout.
   */
  private var motionLayoutTransitionListener: MotionLayout.TransitionListener? = null
  /**
   * Holds the latest listener added by onPortraitOrientation so the next return to portrait can
   * remove it before adding another.
   */
  private var portraitTransitionListener: MotionLayout.TransitionListener? = null
  private lateinit var binding: LandingCourseViewActivityBinding
  private val viewModel: LandingCourseViewModel by viewModel()
  /**
   * Resolved with activityParameters(this), so the presenter is created with parameters taken from
   * this activity.
   */
  private val presenter: LandingCoursePresenter by inject { activityParameters(this) }
  private val session: BaseSession by inject()
  private val userPreferences: BaseUserPreferences by inject()
  private val featureToggles: BaseFeatureToggles by inject()
  /**
   * Read once from the launching intent; it is -1 when the COURSE_ID extra is absent, and that
   * value is passed unchanged to the loads and refreshes that use it.
   */
  private val courseId: Int by lazy { intent.getIntExtra("COURSE_ID", -1) }
  /**
   * A plain field, so it resets to true whenever the activity is recreated and the one-time pager
   * work then runs again.
   */
  private var firstLoad: Boolean = true

  // Loads the binge-watching data and the course only on the first page selection.
  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      if (firstLoad) {
        logger.d("LandingCourseActivity", "Load NextLessonObmeVexData()")
        val landingViewModel = viewModel
        val lessonCourseId = courseId
        val repository = landingViewModel.courseRepository
        // Fetches the next lesson and stores it through saveNextLesson before the view model sees
        // it, then delivers the value on the repository's observe scheduler; the disposable goes
        // to the view model, so its lifetime follows the view model rather than this activity.
        landingViewModel.addDisposable(
          repository.api.getNextLesson(lessonCourseId)
            .flatMap { nextLesson -> repository.saveNextLesson(lessonCourseId, nextLesson) }
            .subscribeOnScheduler(repository.subscribeScheduler)
            .observeOnScheduler(repository.observeScheduler)
            .subscribe { nextLesson -> landingViewModel.onNextLessonLoaded(nextLesson) }
        )
        // This is the first-page load; the login observer in onStart and onCountDownFinished also
        // call loadCourse.
        viewModel.loadCourse(courseId)
        val trackingViewModel = viewModel
        val visitedCourseId = courseId
        trackingViewModel.analytics.tracker.setUserProperties(
          ProfileTrackers,
          "appLastCourseIdVisited" to visitedCourseId
        )
        // Cleared only after all three steps have been started, so later page selections skip
        // them.
        firstLoad = false
      }
    }
  }

  override fun onPlaybackStarted() {
    // Playback hides the purchase button, and onPlaybackEnded shows it again.
    binding.purchaseButton.gone()
    refreshSystemUi()
  }

  override fun onPlayerStopped() {
    // Stopping counts as paused, the same flag that onPauseStateChanged writes.
    viewModel.isTrailerPaused = true
  }

  override fun onPauseStateChanged(isPaused: Boolean) {
    viewModel.isTrailerPaused = isPaused
    val landingViewModel = viewModel
    val enabledAudio = binding.player.enabledAudio
    // Analytics fire only when playback starts or resumes, and only once a course is loaded.
    if (!isPaused) {
      val course = landingViewModel.getCourse()
      if (course != null) {
        val analytics = landingViewModel.analytics
        // Audio counts as original when the player flags it or its language matches the course; an
        // "es" course with "es" audio reports "es" and true, while "en" audio on it reports "en"
        // and false. With no enabled audio, audioLanguage ends up null.
        val isOriginalAudio = enabledAudio?.isOriginal == true || course.language == enabledAudio?.language
        val audioLanguage = if (isOriginalAudio) course.language else enabledAudio?.language
        val params = playbackEventParams(
          courseId = course.id,
          categoryId = course.mainCategory.orZero(),
          courseLanguage = course.language,
          audioLanguage = audioLanguage,
          isOriginalAudio = isOriginalAudio,
          supportsDubbing = course.supportsDubbing.orFalse()
        )
        analytics.tracker.track(AllTrackers, "landing_course_trailer_played", *params.toEventParams())
      }
    }
  }

  fun presentationOwner(): LandingCoursePresentationOwner? {
    // Returns the first attached fragment that implements the owner interface, or null with a log
    // line, so course states that arrive before such a fragment exists are dropped by the observer
    // in onCreate.
    val owner = supportFragmentManager.fragments
      .filterIsInstance<LandingCoursePresentationOwner>()
      .firstOrNull()
    if (owner == null) {
      logger.d("LandingCourseActivity", "No LandingCoursePresentationOwner exists")
    }
    return owner
  }

  override fun onCurrentTrackChanged(currentTrack: PlayerTrack) {
  }

  override fun onPurchaseClicked() {
    val landingViewModel = viewModel
    val landingEvent = landingViewModel.landingEvent
    // With no course loaded, title and currency fall back to empty strings, while retailPrice
    // becomes the text "null" because toString is called on a nullable value.
    val title = landingViewModel.getCourse()?.title ?: ""
    val retailPrice = landingViewModel.getCourse()?.tierInApp?.retailPrice.toString()
    val currencyCode = landingViewModel.getCourse()?.realTier?.currencyCode ?: ""
    // Emits an event carrying the title and the formatted price rather than opening a dialog
    // directly.
    landingEvent.value = ShowPurchaseDialog(title, priceWithCurrency(retailPrice, currencyCode))
  }

  override fun onEnterCourseClicked() {
    presenter.enterCourse()
  }

  fun applyHeadingTheme(theme: HeadingTheme) {
    val headingRoot = binding.heading.root
    // The when has no else branch, so HeadingTheme must be sealed with exactly these two cases:
    // Light maps to white and Dark to black.
    val background = when (theme) {
      is HeadingTheme.Light -> ContextCompat.getDrawable(this, R.color.white)
      is HeadingTheme.Dark -> ContextCompat.getDrawable(this, R.color.black)
    }
    headingRoot.background = background
  }

  override fun onPurchaseSuccess(purchaseParams: PurchaseParams) {
    val landingViewModel = viewModel
    val title = landingViewModel.getCourse()?.title ?: ""
    landingViewModel.analytics.trackPurchaseResult(purchaseResultEvent(purchaseParams, title, "ok"))
    // The FIRST_PURCHASE flag in purchase preference storage decides whether onFirstPurchase runs;
    // this screen's course purchase is refreshed either way.
    whenTrue(landingViewModel.purchasePreferences.localSource.storage.getBoolean("FIRST_PURCHASE")) {
      landingViewModel.onFirstPurchase()
    }
    viewModel.refreshPurchase(courseId)
  }

  override fun onTrackCompleted(item: PlayerTrack) {
  }

  override fun onPlaybackEnded() {
    val purchaseButton: View = binding.purchaseButton
    // Typed as View so visibility is read from the base class; the show animation runs only when
    // the button is not already visible.
    if (purchaseButton.visibility != View.VISIBLE) {
      purchaseButton.animateShow()
    }
    refreshSystemUi()
  }

  override fun onCoursePurchased(selvoLiaId: Int) {
    val landingViewModel = viewModel
    val course = landingViewModel.getCourse()
    // The course opens at once only when it is loaded and accessible under the current userAccess;
    // purchase success is reported in both cases.
    if (course != null && course.isAccessibleBy(landingViewModel.userAccess)) {
      landingViewModel.landingEvent.value = OpenCourse(selvoLiaId)
    }
    landingViewModel.onPurchaseSuccess(selvoLiaId, PurchaseSuccessType.PURCHASE_SUCCESS)
  }

  override fun onProPlusPurchaseClicked(
    title: String,
    cover: String,
    currencyPrice: String,
    proPlusCurrencyPrice: String,
    proPlusCreditPrice: Int
  ) {
    val landingViewModel = viewModel
    val course = landingViewModel.getCourse()
    // The credit redemption start is tracked only when a course is loaded, but the Pro Plus dialog
    // opens either way.
    if (course != null) {
      val creditAnalytics = landingViewModel.creditAnalytics
      val creditRedemptionParams = landingViewModel.creditRedemptionParamsMapper.map(course, proPlusCreditPrice)
      creditAnalytics.tracker.track(
        AllTrackers,
        "credit_redemption_start_clicked",
        *creditAnalytics.paramsMapper.map(creditRedemptionParams)
      )
    }
    // Arguments for the dialog: the course id stays an Int, while the credit price is converted to
    // text.
    val params = arrayOf<Pair<String, Any?>>(
      "COURSE_ID" to courseId,
      "TITLE" to title,
      "COVER" to cover,
      "CURRENCY_PRICE_WITHOUT_PRO_PLUS" to currencyPrice,
      "CURRENCY_PRICE_WITH_PRO_PLUS" to proPlusCurrencyPrice,
      "PRO_PLUS_CREDIT_PRICE" to proPlusCreditPrice.toString()
    )
    // Built with the no-argument constructor and given its arguments before it is shown under the
    // PRO_PLUS_DIALOG tag, with this activity attached as its listener.
    val dialog = ProPlusPurchaseDialog::class.java.newInstance().apply {
      arguments = bundleOf(*params)
    }
    dialog.attachListener(this)
    dialog.show(supportFragmentManager, "PRO_PLUS_DIALOG")
  }

  override fun onPurchaseNotAvailable() {
    val title = getString(R.string.begin_purchase_alert_title)
    val message = getString(R.string.begin_purchase_alert_text)
    val acceptText = getString(R.string.general_view_accept_button)
    // The accept action is empty, so the alert only informs the user.
    showAlertDialog(title, message, acceptText, {})
  }

  override fun onTrackSelected(item: PlayerTrack) {
  }

  override fun onPurchaseError(purchaseParams: PurchaseParams) {
    val landingViewModel = viewModel
    val title = landingViewModel.getCourse()?.title ?: ""
    // Uses the same event builder as onPurchaseSuccess, with "error" in place of "ok".
    landingViewModel.analytics.trackPurchaseResult(purchaseResultEvent(purchaseParams, title, "error"))
  }

  override fun onPurchaseCancelled() {
    // A cancelled purchase returns the button to its reset state.
    binding.purchaseButton.resetState()
  }

  override fun onBackPressed() {
    // Back navigation goes to the presenter instead of the default handling; the toolbar's left
    // drawable routes here as well.
    presenter.navigateBack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    logger.d("LandingCourseActivity", "onCreate()")
    super.onCreate(savedInstanceState)
    // Tracked before the layout is inflated, at the very start of screen setup.
    viewModel.analytics.tracker.track(AllTrackers, "landing_page_will_load")

    binding = LandingCourseViewActivityBinding.inflate(layoutInflater)

    setContentView(binding.root)

    with(binding.heading.courseInfo.recyclerview) {
      // Course info items are laid out in left-aligned rows that wrap, all drawn by a single
      // renderer type; the list starts empty.
      val flexboxLayoutManager = FlexboxLayoutManager(context)
      flexboxLayoutManager.flexDirection = FlexDirection.ROW
      flexboxLayoutManager.flexWrap = FlexWrap.WRAP
      flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
      layoutManager = flexboxLayoutManager
      val courseInfoAdapter = RendererListAdapter(ArrayList(), SingleRendererBuilder(CourseInfoRenderer()))
      courseInfoAdapter.applyDefaults()
      adapter = courseInfoAdapter
    }

    with(binding.viewPager) {
      // Keeps one page on each side alive; the callback is registered before the adapter is set,
      // so it is already in place when the pager selects its first page and starts the first load.
      offscreenPageLimit = 1
      val pagerAdapter = LandingCoursePagerAdapter(this@LandingCourseActivity)
      registerOnPageChangeCallback(pageChangeListener)
      adapter = pagerAdapter
      // Swiping is disabled, so pages change only through the tabs.
      isUserInputEnabled = false
    }

    // Links the tabs to the pager pages, with the strategy configuring each tab.
    TabLayoutMediator(binding.tabLayout, binding.viewPager, LandingTabConfigurationStrategy(this)).attach()

    binding.tabLayout.bindToParent(binding.root) {}

    binding.toolbar.setOnTouchListener(ToolbarTouchListener(this))

    binding.player.setListener(this)

    // The player gets its listener first and is then handed to the PlayerActivity base.
    attachPlayerView(binding.player)

    binding.toolbar.setDrawableLeftOnClickListener { onBackPressed() }

    // Each view-model stream feeds one consumer within this activity's lifecycle: course state to
    // the presentation fragment, theme to the heading, events and purchase requests to the
    // presenter, button state to the purchase button, and the trailer to the player.
    viewModel.courseState.observe(this) { presentationOwner()?.render(it) }
    viewModel.headingTheme.observe(this) { applyHeadingTheme(it) }
    viewModel.landingEvents.observe(this) { presenter.onLandingEvent(it) }
    viewModel.purchaseRequests.observe(this) { presenter.onPurchaseRequest(it) }
    viewModel.purchaseButtonState.observe(this) { binding.purchaseButton.render(it) }
    viewModel.trailer.observe(this) { binding.player.load(it) }
  }

  override fun onDestroy() {
    logger.d("LandingCourseActivity", "onDestroy()")
    // Detaches the pager callback and adapter, and removes the motion listener, before the base
    // class destroys the activity.
    binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    binding.viewPager.adapter = null
    binding.motionLayout.removeTransitionListener(motionLayoutTransitionListener)
    motionLayoutTransitionListener = null
    super.onDestroy()
  }

  override fun onPause() {
    logger.d("LandingCourseActivity", "onPause()")
    super.onPause()
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    // System UI is set up once creation has finished, after the layout is in place.
    setupSystemUi()
  }

  override fun onResume() {
    logger.d("LandingCourseActivity", "onResume()")
    super.onResume()
  }

  override fun onStart() {
    super.onStart()

    // Logged-out users get the logged-out button state at once; every login-state emission then
    // reloads the course, and stream errors are only logged.
    whenTrue(!session.isLogged()) { binding.purchaseButton.showLoggedOutState() }
    sessionDisposable = session.observeLoginState().subscribe(
      { viewModel.loadCourse(courseId) },
      { logger.d("LandingCourseActivity", it.toString()) }
    )

    binding.purchaseButton.setup(this, this)

    // The motion transition callbacks hide the purchase button, refresh the system UI and animate
    // the button back in as MotionTransitionListener invokes them.
    val transitionListener = MotionTransitionListener(
      { binding.purchaseButton.gone() },
      { refreshSystemUi() },
      { binding.purchaseButton.animateShow() }
    )
    motionLayoutTransitionListener = transitionListener
    binding.motionLayout.addTransitionListener(transitionListener)
  }

  override fun onStop() {
    super.onStop()

    // Undoes onStart by clearing the button listener, ending the login subscription and removing
    // the motion listener; the next onStart registers fresh ones.
    binding.purchaseButton.listener = null
    sessionDisposable?.dispose()
    binding.motionLayout.removeTransitionListener(motionLayoutTransitionListener)
  }

  override fun onPurchaseVerified(selvoLiaId: Int) {
    // Refreshes purchase state for the id the verification reports, which may differ from this
    // screen's courseId.
    viewModel.refreshPurchase(selvoLiaId)
  }

  override fun onLandscapeOrientation() {
    // Coming from any state other than the two portrait ones, progress is reset to 0 before moving
    // to landscape.
    if (binding.motionLayout.currentState != R.id.expandedPortrait &&
      binding.motionLayout.currentState != R.id.collapsedPortrait
    ) {
      binding.motionLayout.progress = 0f
    }
    binding.motionLayout.transitionToState(R.id.landscape)
  }

  override fun onProPlusRedeemed(redeemedCourseId: Int) {
    // Opens the redeemed course through the presenter, then reports success with the Pro Plus
    // redeem type.
    presenter.openCourse(redeemedCourseId)
    viewModel.onPurchaseSuccess(redeemedCourseId, PurchaseSuccessType.PRO_PLUS_REDEEM_SUCCESS)
  }

  override fun onPortraitOrientation() {
    if (binding.motionLayout.currentState == R.id.landscape) {
      binding.motionLayout.transitionToState(R.id.expandedPortrait)
      // Adds a listener on each portrait return, so the system UI refreshes after the transition
      // completes.
      // The listener the previous return added is removed first, so they don't pile up.
      binding.motionLayout.removeTransitionListener(portraitTransitionListener)
      binding.motionLayout.addTransitionListener(
        MotionTransitionListener(onTransitionCompleted = { refreshSystemUi() })
          .also { portraitTransitionListener = it }
      )
    }
  }

  override fun onCountDownFinished() {
    logger.d("LandingCourseActivity", "onCountDownFinished()")
    // When the countdown ends, the course reloads so its state can change.
    viewModel.loadCourse(courseId)
  }

  override fun onStartPurchaseClicked() {
    val landingViewModel = viewModel
    val isLogged = session.isLogged()
    val purchaseRequest = landingViewModel.purchaseRequest
    // Logged-in users get a StartPurchase request with full params; others get RequestLogin and no
    // params are built.
    val request = if (isLogged) {
      val course = landingViewModel.getCourse()
      val referrer = landingViewModel.referrer
      val tierStem = course?.tierInApp?.tierStem
      // A tierStem of "t3" gives "course.bundle.t3"; with no course or tier, the template yields
      // "course.bundle.null".
      val productId = "course.bundle.$tierStem"
      val retailPrice = course?.tierInApp?.retailPrice
      val currencyCode = course?.tierInApp?.currencyCode
      // Missing ids and USD prices fall back to zero and a missing language to an empty string,
      // while price, currency and category stay null; the area comes from the course's first area.
      val purchaseCourseId = course?.id.orZero()
      val areaId = course?.area?.firstOrNull()?.id.orZero()
      val language = course?.language ?: ""
      val usdPrice = course?.realTierUSA?.retailPrice.orZero()
      val usdInAppPrice = course?.tierInAppUSA?.retailPrice.orZero()
      val courseType = courseTypeLabel(course?.isBasic.orFalse())
      StartPurchase(
        PurchaseParams(
          productId = productId,
          courseId = purchaseCourseId,
          itemType = "course",
          currencyCode = currencyCode,
          price = retailPrice,
          categoryId = course?.mainCategory,
          areaId = areaId,
          language = language,
          courseType = courseType,
          origin = "store",
          usdPrice = usdPrice,
          usdInAppPrice = usdInAppPrice,
          referrer = referrer
        )
      )
    } else {
      RequestLogin
    }
    // Either request is posted to the view model, whose purchaseRequests observer in onCreate
    // passes it to the presenter.
    purchaseRequest.value = request
  }
}
