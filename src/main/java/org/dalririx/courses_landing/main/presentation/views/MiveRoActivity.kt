/*
 * Hosts a course landing screen on top of the player activity. onCreate binds the inflated motion
 * layout by hand, sets up the tags list, the info list, the tab-linked pager and the player, then
 * has handler objects observe the landing view model's LiveData before it loads the course.
 * Between onStart and onStop it follows the subscription status and the store's purchases through
 * Rx disposables and keeps a motion-layout transition listener. These are released in onStop, and
 * the two disposables also when a purchase starts. Dialog, player and purchase-button callbacks
 * mostly forward to the landing view model or the navigator, reset the purchase button, close the
 * credit-pack sheets or track analytics events.
 */
package org.dalririx.courses_landing.main.presentation.views

import activityactions.ActivityAction
import activityactions.ActivityClickListener
import adapterdelegates.DelegateManager
import analyticstargets.EventsTarget
import analyticstargets.UserPropertiesTarget
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import app.logging2.Logger2
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import alsalor.AlsalorBundleViewModel as BundleViewModel
import app.callbacks3.Callback
import app.observers.billingManager
import app.purchase.CoursePurchaseDomain
import app.purchase6.BillingPurchasedSuccessEvent
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import app.factory.FactoryWrapper
import course.content.render.RenderableFactory
import listeners.preventWhenEmpty
import ui.list.ItemAdapter
import app.binding.LayoutTeacherInfoBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import creditmapping.toEventParams
import debugging.DebugLog
import adapters.DelegationAdapter
import eventhandlers.DialogEventHandler
import eventhandlers.EventsHandler
import eventhandlers.LandingEventHandler
import bindings.FooterBinding
import headerbindings.LayoutMiveRoHeaderBinding
import headerhandlers.HeaderStateHandler
import io.reactivex.rxjava3.disposables.Disposable
import landingsupport.boundsOnScreen
import org.koin.core.parameter.parametersOf
import labelbindings.LabelBinding
import landingbindings.ActivityMiveRoBinding
import landingbindings.LayoutCoursePriceBinding
import landingbindings.LayoutCourseStudentsBinding
import landingnavigation.MiveRoNavigator
import landingstates.HeaderColors
import landingstates.LandingDismissAction
import landingstates.PurchaseInfo
import landingsupport.buildTrailerEventData
import landingsupport.runWhen
import landingtags.CourseTagsDelegate
import landingviewmodels.MiveRoEventsViewModel
import app.mivero.MiveRoViewModel
import landingviews.CoursePagerAdapter
import landingviews.MaximizedTransitionCallback
import landingviews.ToolbarTouchListener
import landingviews.TransitionChangeCallback
import landingviews.TransitionCompletedCallback
import landingviews.TransitionStartCallback
import lessonconsumers.NextLessonConsumer
import lessonmappers.NextLessonMapper
import app.loading.LoadingView
import app.media.MediaItem
import navigation.NavigationViewModel
import navigationtabs.CoursePagerNavigationConfig
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog
import org.dalririx.payments.credits.ui.dialogs.BuyCreditPacksBottomSheetDialogFragment
import org.dalririx.payments.credits.ui.dialogs.PlusPurchaseDialog
import org.dalririx.payments.credits.ui.dialogs.PurchaseCreditsDialog
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.dalririx.player.main.presentation.views.PlayerActivity
import org.dalririx.purchase_button.presentation.view.PurchaseButtonView
import org.dalririx.toolbar.ToolbarCustom
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import prices.formatPrice
import rx.applySchedulers
import app.rx.withErrorMapping
import statehandlers.LandingStateHandler
import statehandlers.PlayerStateHandler
import statehandlers.PurchaseStateHandler
import subscriptionhandlers.SubscriptionErrorHandler
import subscriptionhandlers.SubscriptionStatusHandler
import subscriptions.SubscriptionViewModel
import tagbindings.LayoutTagsListBinding
import trailertracking.toTrackingParams
import tracking.MiveRoOrigin
import tracking.MiveRoScreen
import tracking.PurchaseResult
import tracking.ScreenOrigin
import tracking.ScreenType
import motion.transition.TransitionListener
import viewextensions.TabInsetsHandler
import viewextensions.applyInsets
import viewextensions.applyStateRestorationPolicy
import viewextensions.fadeIn
import viewextensions.gone
import viewextensions.refreshSystemBars
import viewextensions.visible

/**
 * Implements the dialog, player, loading and callback interfaces so that each of those parts calls
 * back into this one activity. The handler objects built in onCreate and onStart are also given
 * the activity itself.
 */
class MiveRoActivity : PlayerActivity(),
    PurchaseDialog.PurchaseDialogListener,
    PurchaseCreditsDialog.PurchaseCreditsListener,
    CustomPlayerView.PlayerEventListener,
    LoadingView,
    Callback,
    AlsalorBundlePurchaseDialog.AlsalorListener {

    /**
     * Both view models come from Koin's viewModel delegate, so they are created on first access
     * and outlive configuration changes of this activity.
     */
    private val eventsViewModel: MiveRoEventsViewModel by viewModel()
    /**
     * The property's own JVM getter is already named getLandingViewModel, so the explicit accessor
     * below needs another JVM name to avoid a signature clash.
     */
    val landingViewModel: MiveRoViewModel by viewModel()

    /** The landing view model, as the free-with-Plus action reads it. */
    @JvmName("landingViewModelOf")
    fun getLandingViewModel(): MiveRoViewModel = landingViewModel

    /** The landing's view model, under the name the access-course action reads it by. */
    val viewModel: MiveRoViewModel get() = landingViewModel

    /** The app's locale, as the landing info rows read it. */
    val localeProvider: app.locale.LocaleProvider by inject()
    /**
     * Koin builds this navigator with the activity itself as its parameter. Every back request in
     * the class goes through its goBack.
     */
    val playerViewModel: MiveRoNavigator by inject { parametersOf(this) }

    /** The screen's navigator, under the name the teacher list callbacks read it by. */
    fun getPlayerViewModel2(): MiveRoNavigator = playerViewModel
    private val subscriptionViewModel: SubscriptionViewModel by inject()
    private val bundleViewModel: BundleViewModel by inject()
    val navigationViewModel: NavigationViewModel by inject()

    /**
     * Lazy, so the intent is read on first use rather than while the activity is being
     * constructed. A missing COURSE_ID extra yields DEFAULT_VALUE, 0.
     */
    val courseId: Int by lazy { intent.getIntExtra("COURSE_ID", DEFAULT_VALUE) }
    /**
     * Held only in memory, so a recreated activity runs the first-selection work again.
     */
    private var isFirstPageSelection = true

    /**
     * Registered in addViewPagerViews and unregistered in onDestroy. Only its first onPageSelected
     * call does any work.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // On the first page selection, load the next lesson data for binge watching,
            // check for new routes and store this course as the last one visited.
            if (isFirstPageSelection) {
                DebugLog.log(loggerConfig(), "MiveRoActivity", "Load NextLessonObmeVexData()", 4)
                val viewModel = landingViewModel
                val id = courseId
                val repository = viewModel.lessonsRepository
                // Next lessons for this course are fetched by id string and mapped, then consumed
                // into the landing view model.
                val lessons = repository.remoteSource.getNextLessons(id.toString())
                    .flatMap(NextLessonMapper(repository, id, 1))
                val disposable = lessons.withErrorMapping()
                    .applySchedulers(repository.schedulers)
                    .subscribe(NextLessonConsumer(viewModel, 4))
                // The subscription is kept in the view model's disposables, not in this activity's
                // fields, so onStop and onDestroy don't touch it.
                viewModel.disposables.add(disposable)
                landingViewModel.checkIfThereAreNewRoutes(courseId)
                val lastCourseVisited = arrayOf<Pair<String, Any>>("appLastCourseIdVisited" to courseId)
                landingViewModel.tracker.analytics.setUserProperties(UserPropertiesTarget, lastCourseVisited, true)
                // Cleared last, after the three steps above have been started.
                isFirstPageSelection = false
            }
        }
    }

    /**
     * Set in onStart. It is disposed in onStop and, earlier, when a purchase starts or the bundle
     * dialog disconnects the manager.
     */
    private var subscriptionDisposable: Disposable? = null

    /** Follows the store's purchases while the landing is started; see [followCoursePurchases]. */
    private var purchasesDisposable: Disposable? = null
    /**
     * Keeps the exact listener instance added in onStart, so onStop and onDestroy remove that same
     * object. onDestroy also nulls it.
     */
    internal var activityTransitionListener: TransitionListener? = null
    lateinit var binding: ActivityMiveRoBinding

    /**
     * Progress, item start, track change, item finish and playback-state callbacks are all left
     * empty. The landing acts on pause, seek, expand, collapse, retry and upsell events.
     */
    override fun onPlayerProgress(
        currentMs: Int,
        currentAbsoluteMs: Int,
        isPlaying: Boolean,
        isUserInteracting: Boolean,
        totalMs: Int,
    ) = Unit

    override fun onItemStarted(item: MediaItem) = Unit

    /**
     * Closes any credit-pack sheets before the dismissal is posted to the view model's navigation
     * action.
     */
    override fun onDismissRequested() {
        dismissBuyCreditPacksDialogs()
        landingViewModel.navigationAction.value = LandingDismissAction
    }

    override fun onCurrentTrackChanged(currentTrack: MediaItem) = Unit

    /**
     * Counts the bottom margin along with the height. For example, a visible 56px button with a
     * 16px margin gives 72, and a gone or invisible one gives 0. The cast assumes the button sits
     * directly in a ConstraintLayout.
     */
    fun getPurchaseButtonTotalHeight(): Int {
        return if (binding.purchaseButton.visibility == View.VISIBLE) {
            binding.purchaseButton.height + (binding.purchaseButton.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
        } else {
            0
        }
    }

    /**
     * The paused flag is stored first, whether or not a course is loaded. Tracking then needs the
     * loaded course: resuming sends landing_course_trailer_played and pausing sends video_stopped,
     * both with the player's audio setting. Without a course only the flag changes.
     */
    override fun onTrailerPauseChanged(isPaused: Boolean) {
        landingViewModel.isTrailerPaused = isPaused
        val viewModel = landingViewModel
        val enabledAudio = binding.player.enabledAudio
        val tracker = viewModel.tracker
        if (!isPaused) {
            val course = viewModel.course
            if (course != null) {
                val eventData = buildTrailerEventData(course, enabledAudio)
                tracker.analytics.track(EventsTarget, "landing_course_trailer_played", *eventData.toTrackingParams())
                return
            }
        } else {
            val course = viewModel.course
            if (course != null) {
                val eventData = buildTrailerEventData(course, enabledAudio)
                tracker.analytics.track(EventsTarget, "video_stopped", *eventData.toTrackingParams())
            }
        }
    }

    /**
     * Walks every fragment the activity's fragment manager holds and dismisses each credit-pack
     * sheet among them. Other fragments are untouched, and with none open it does nothing.
     */
    internal fun dismissBuyCreditPacksDialogs() {
        supportFragmentManager.fragments.forEach { fragment ->
            (fragment as? BuyCreditPacksBottomSheetDialogFragment)?.dismiss()
        }
    }

    /** Fraction of the header hidden behind the toolbar, clamped to 0..1. */
    internal fun updateHeaderScrollProgress() {
        // Worked values for a 400px header: a top 400px below the toolbar's bottom gives 1 - 1 =
        // 0; a top level with the toolbar's bottom gives 1. A top 800px below gives -1, clamped to
        // 0, and any top above the toolbar's bottom gives more than 1, clamped to 1.
        val toolbar: ToolbarCustom = binding.toolbar
        val headerRoot: View = binding.header.root
        val toolbarRect = toolbar.boundsOnScreen()
        val progress = (1.0f - (headerRoot.boundsOnScreen().top - toolbarRect.bottom) / headerRoot.height).coerceIn(0.0f, 1.0f)
        landingViewModel.onHeaderScrolled(progress)
    }

    /** The toolbar and header colours follow how much of the header the toolbar now hides. */
    internal fun updateToolbarAlpha() = updateHeaderScrollProgress()

    /**
     * Hides the button with gone rather than invisible, so getPurchaseButtonTotalHeight then
     * reports 0. The system bars are refreshed after the change.
     */
    internal fun hidePurchaseButton() {
        val purchaseButton: PurchaseButtonView = binding.purchaseButton
        purchaseButton.gone()
        refreshSystemBars()
    }

    /**
     * Sends credit_redemption_started only when a course is loaded. The dialog itself opens either
     * way.
     */
    internal fun showPlusPurchaseDialog(
        plusCreditPrice: Int,
        title: String,
        cover: String,
        currencyPrice: String,
        plusCurrencyPrice: String
    ) {
        val viewModel = landingViewModel
        val course = viewModel.course
        if (course != null) {
            val redemption = viewModel.creditRedemptionMapper.map(course, plusCreditPrice)
            viewModel.creditsTracker.analytics.track(EventsTarget, "credit_redemption_started", *redemption.toEventParams(null))
        }
        // The dialog reads these six keys from its arguments. The credit price is passed as a
        // string, not an Int.
        val stringPairs = arrayOf<Pair<String, Any?>>(
            "COURSE_ID" to courseId,
            "TITLE" to title,
            "COVER" to cover,
            "CURRENCY_PRICE_WITHOUT_PLUS" to currencyPrice,
            "CURRENCY_PRICE_WITH_PLUS" to plusCurrencyPrice,
            "PLUS_CREDIT_PRICE" to plusCreditPrice.toString()
        )
        // Created by reflection, which needs the dialog class to have an accessible no-argument
        // constructor.
        val plusPurchaseDialog = PlusPurchaseDialog::class.java.newInstance().apply {
            arguments = bundleOf(*stringPairs)
        }
        // The activity is handed to the dialog as its settings before it is shown under the tag
        // PLUS_DIALOG.
        plusPurchaseDialog.settings = this
        plusPurchaseDialog.show(supportFragmentManager, "PLUS_DIALOG")
    }

    /**
     * Fades the button in only when it isn't already visible, so repeated calls don't restart the
     * animation. The system bars are refreshed on every call.
     */
    internal fun showPurchaseButton() {
        val purchaseButton: View = binding.purchaseButton
        if (purchaseButton.visibility != View.VISIBLE) {
            purchaseButton.fadeIn()
        }
        refreshSystemBars()
    }

    /**
     * The landing's background: white in the default mode, black in the black mode (whose texts
     * are light).
     */
    fun updateBackground(viewMode: app.action.ViewMode) {
        binding.root.setBackgroundColor(
            if (viewMode is app.action.ViewMode.BlackMode) android.graphics.Color.BLACK else android.graphics.Color.WHITE
        )
    }

    /**
     * The when is used as an expression without an else, so HeaderColors must stay limited to
     * these two cases for it to compile. A null drawable would clear the header's background.
     */
    internal fun setHeaderBackground(textColor: HeaderColors) {
        val headerRoot: View = binding.header.root
        val drawable = when (textColor) {
            is HeaderColors.Primary -> ContextCompat.getDrawable(this, 2131100382)
            is HeaderColors.Secondary -> ContextCompat.getDrawable(this, 2131099681)
        }
        headerRoot.background = drawable
    }

    /** The course was added to the list named [listName]: the landing page scrolls again. */
    fun onCourseAddedCallback(listName: String) {
        // Only unlocks scrolling. The list name isn't used here.
        landingViewModel.isScrollLocked = false
    }

    /**
     * Builds the purchase details from the loaded course: the title falls back to an empty string
     * and the currency code to an empty string. The formatted price and title are posted to the
     * view model's purchaseInfo for its observers.
     */
    override fun onPurchaseDetailsRequested() {
        val viewModel = landingViewModel
        val title = viewModel.course?.title ?: ""
        val retailPrice = viewModel.course?.tierInApp?.retailPrice
        val currencyCode = viewModel.course?.realTier?.currencyCode
        val price = formatPrice(retailPrice.toString(), currencyCode ?: "")
        viewModel.purchaseInfo.value = PurchaseInfo(title, price)
    }

    override fun onCreditPacksDismissed() {
        dismissBuyCreditPacksDialogs()
    }

    /**
     * Both upsell and retry requests are forwarded to the navigator.
     */
    override fun onUpsellRequested() {
        playerViewModel.launchUpsell()
    }

    /**
     * Unless the layout is already in one of the two listed states, it first returns to its start
     * state. It then transitions to the target state in every case.
     */
    override fun onPlayerCollapseRequested() {
        if (binding.motionLayout.currentState != 2131362383 &&
            binding.motionLayout.currentState != 2131362115
        ) {
            binding.motionLayout.transitionToStart()
        }
        binding.motionLayout.transitionToState(2131362551)
    }

    /**
     * The token is handed over before the successful purchase is reported for this course.
     */
    override fun onPurchaseSuccess(accessToken: String) {
        landingViewModel.onTokenReceived(accessToken)
        landingViewModel.onPurchaseSuccessfulLanding(courseId, PurchaseResult.PURCHASE_SUCCESS)
    }

    /**
     * Acts only from the one listed state. It starts the transition and adds a listener whose
     * completion runs MaximizedTransitionCallback. This listener is separate from
     * activityTransitionListener, which onStop removes. From any other state nothing happens.
     */
    override fun onPlayerExpandRequested() {
        if (binding.motionLayout.currentState == 2131362551) {
            binding.motionLayout.transitionToState(2131362383)
            val transitionListener = TransitionListener(
                onTransitionComplete = MaximizedTransitionCallback(this)
            )
            binding.motionLayout.addTransitionListener(transitionListener)
            return
        }
    }

    override fun onRetryRequested() {
        playerViewModel.retry()
    }

    override fun onVideoForwarded() {
        landingViewModel.tracker.analytics.track(EventsTarget, "video_forwarded")
    }

    override fun onVideoRewinded() {
        landingViewModel.tracker.analytics.track(EventsTarget, "video_rewinded")
    }

    /**
     * Used directly and also through onCancel and onSupportRequested. It closes the credit-pack
     * sheets and resets the purchase button.
     */
    override fun onPurchaseCancelled() {
        dismissBuyCreditPacksDialogs()
        binding.purchaseButton.reset()
    }

    override fun onHeaderLayoutChanged() {
        updateHeaderScrollProgress()
    }

    /**
     * Doesn't call super, so the system's default back handling runs only if the navigator's
     * goBack does it.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        playerViewModel.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLog.log(loggerConfig(), "MiveRoActivity", "onCreate()", 4)
        super.onCreate(savedInstanceState)
        val viewModel = landingViewModel
        // The load event and the load-time trace start before any view is inflated.
        viewModel.tracker.analytics.track(EventsTarget, "course_page_will_load")
        viewModel.performanceTracer.startTrace("MiveRo-LoadTime")

        // Binds the inflated layout; the first missing required view aborts with its resource name.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // The layout is inflated without a parent, then each required view is looked up under its
        // parent. The lookups whose results are dropped below only check that the view is present.
        val view = layoutInflater.inflate(2131558558, null, false)
        val layout = view as MotionLayout
        val headerView = ViewBindings.findChildViewById<View>(view, 2131362471)
            ?: throw missingView(view, 2131362471)
        val tagsView = ViewBindings.findChildViewById<View>(headerView, 2131362194)
            ?: throw missingView(headerView, 2131362194)
        val tagsBinding = LayoutTagsListBinding.bind(tagsView)
        val priceView = ViewBindings.findChildViewById<View>(headerView, 2131362323)
            ?: throw missingView(headerView, 2131362323)
        val priceLayout = priceView as FrameLayout
        val priceTitle = ViewBindings.findChildViewById<TextView>(priceView, 2131363093)
            ?: throw missingView(priceView, 2131363093)
        val priceSubtitle = ViewBindings.findChildViewById<TextView>(priceView, 2131363094)
            ?: throw missingView(priceView, 2131363094)
        val priceIcon = ViewBindings.findChildViewById<ImageView>(priceView, 2131363095)
            ?: throw missingView(priceView, 2131363095)
        val priceDivider = ViewBindings.findChildViewById<View>(priceView, 2131363258)
            ?: throw missingView(priceView, 2131363258)
        val priceContent = ViewBindings.findChildViewById<ConstraintLayout>(priceView, 2131363352)
            ?: throw missingView(priceView, 2131363352)
        val priceBinding = LayoutCoursePriceBinding(
            priceLayout, priceLayout, priceTitle, priceSubtitle, priceIcon, priceDivider, priceContent
        )
        val freeWithPlusView = ViewBindings.findChildViewById<FreeWithPlusView>(headerView, 2131362444)
            ?: throw missingView(headerView, 2131362444)
        val studentsView = ViewBindings.findChildViewById<View>(headerView, 2131362758)
            ?: throw missingView(headerView, 2131362758)
        ViewBindings.findChildViewById<ImageView>(studentsView, 2131361933)
            ?: throw missingView(studentsView, 2131361933)
        ViewBindings.findChildViewById<Barrier>(studentsView, 2131361938)
            ?: throw missingView(studentsView, 2131361938)
        ViewBindings.findChildViewById<Guideline>(studentsView, 2131362545)
            ?: throw missingView(studentsView, 2131362545)
        ViewBindings.findChildViewById<ImageView>(studentsView, 2131362546)
            ?: throw missingView(studentsView, 2131362546)
        val studentsText = ViewBindings.findChildViewById<TextView>(studentsView, 2131362760)
            ?: throw missingView(studentsView, 2131362760)
        val studentsLayout = studentsView as ConstraintLayout
        val firstAvatar = ViewBindings.findChildViewById<ShapeableImageView>(studentsView, 2131363397)
            ?: throw missingView(studentsView, 2131363397)
        val secondAvatar = ViewBindings.findChildViewById<ShapeableImageView>(studentsView, 2131363398)
            ?: throw missingView(studentsView, 2131363398)
        val thirdAvatar = ViewBindings.findChildViewById<ShapeableImageView>(studentsView, 2131363399)
            ?: throw missingView(studentsView, 2131363399)
        val fourthAvatar = ViewBindings.findChildViewById<ShapeableImageView>(studentsView, 2131363400)
            ?: throw missingView(studentsView, 2131363400)
        val fifthAvatar = ViewBindings.findChildViewById<ShapeableImageView>(studentsView, 2131363401)
            ?: throw missingView(studentsView, 2131363401)
        ViewBindings.findChildViewById<ShimmerFrameLayout>(studentsView, 2131363411)
            ?: throw missingView(studentsView, 2131363411)
        val studentsBinding = LayoutCourseStudentsBinding(
            studentsText, studentsLayout, firstAvatar, secondAvatar, thirdAvatar, fourthAvatar, fifthAvatar
        )
        val labelView = ViewBindings.findChildViewById<View>(headerView, 2131363023)
            ?: throw missingView(headerView, 2131363023)
        val labelText = ViewBindings.findChildViewById<TextView>(labelView, 2131363099)
            ?: throw missingView(labelView, 2131363099)
        val labelLayout = labelView as FrameLayout
        // The 4 is passed to LabelBinding unchanged.
        val labelBinding = LabelBinding(labelLayout, 4, labelText)
        val bannerView = ViewBindings.findChildViewById<View>(headerView, 2131363396)
            ?: throw missingView(headerView, 2131363396)
        val bannerBinding = LayoutTeacherInfoBinding.c(bannerView)
        val footerView = ViewBindings.findChildViewById<View>(headerView, 2131363474)
            ?: throw missingView(headerView, 2131363474)
        val footerBinding = FooterBinding.bind(footerView)
        val headerLayout = headerView as LinearLayout
        val headerBinding = LayoutMiveRoHeaderBinding(
            headerLayout, tagsBinding, priceBinding, freeWithPlusView, studentsBinding, labelBinding,
            bannerBinding, footerBinding
        )
        val playerView = ViewBindings.findChildViewById<CustomPlayerView>(view, 2131362856)
            ?: throw missingView(view, 2131362856)
        val purchaseButtonView = ViewBindings.findChildViewById<PurchaseButtonView>(view, 2131362950)
            ?: throw missingView(view, 2131362950)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131363371)
            ?: throw missingView(view, 2131363371)
        val tabsContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131363372)
            ?: throw missingView(view, 2131363372)
        val toolbarView = ViewBindings.findChildViewById<ToolbarCustom>(view, 2131363479)
            ?: throw missingView(view, 2131363479)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363554)
            ?: throw missingView(view, 2131363554)
        // The binding is complete before setContentView, and every later step reads views through
        // it.
        binding = ActivityMiveRoBinding(
            layout, layout, headerBinding, playerView, purchaseButtonView, tabLayout, tabsContainer,
            toolbarView, viewPager
        )
        setContentView(layout)

        val tagsList = binding.header.tags.root
        // The tags list gets a flexbox manager set up the same way as the info list below. Its
        // adapter starts with an empty list and a single course-tags delegate.
        val manager = FlexboxLayoutManager(tagsList.context)
        manager.setFlexDirection(0)
        manager.setFlexWrap(1)
        tagsList.layoutManager = manager
        val items = ArrayList<Any>()
        val tagsAdapter = DelegationAdapter(items, DelegateManager(CourseTagsDelegate()))
        tagsAdapter.applyStateRestorationPolicy()
        tagsList.adapter = tagsAdapter
        // The course's info rows (audio, subtitles, votes, students) flow as the content info row lays out the same rows.
        val infoList = binding.content.list.recyclerView
        infoList.layoutManager = FlexboxLayoutManager(infoList.context).apply {
            setFlexDirection(0)
            setFlexWrap(1)
        }
        infoList.adapter = ItemAdapter(ArrayList(), FactoryWrapper(RenderableFactory())).apply { preventWhenEmpty() }

        // The pager must have its adapter before attachViewPagerToNavigation runs, because
        // TabLayoutMediator.attach throws when the ViewPager2 has none.
        addViewPagerViews()
        attachViewPagerToNavigation()
        binding.tabs.applyInsets(binding.root, TabInsetsHandler)
        binding.toolbar.setOnTouchListener(ToolbarTouchListener(this))
        // The activity listens to the player view's events before the player is set up on it.
        binding.player.setListener(this)
        setupPlayer(binding.player)
        binding.toolbar.setDrawableLeftOnClickListener(ActivityClickListener(this, 3))

        // Each LiveData gets its own handler object holding this activity. Observing with the
        // activity as owner stops delivery once it is destroyed.
        landingViewModel.landingState.observe(this, Observer(LandingStateHandler(this, 4)))
        landingViewModel.headerState.observe(this, Observer(HeaderStateHandler(this, 2)))
        landingViewModel.purchaseState.observe(this, Observer(PurchaseStateHandler(this, 3)))
        landingViewModel.playerState.observe(this, Observer(PlayerStateHandler(this, 4)))
        landingViewModel.landingEvent.observe(this, Observer(LandingEventHandler(this, 5)))
        landingViewModel.dialogEvent.observe(this, Observer(DialogEventHandler(this, 5)))
        eventsViewModel.events.observe(this, Observer(EventsHandler(this, 5)))
        // With every observer bound, the course named by the COURSE_ID extra is loaded.
        landingViewModel.loadCourse(courseId)
    }

    /**
     * Keeps one page off screen on each side and disables swiping, so pages change only through
     * the tabs or in code. The page callback is registered before the adapter is set.
     */
    private fun addViewPagerViews() {
        val coursePagerAdapter = CoursePagerAdapter(this)
        binding.viewPager.apply {
            setOffscreenPageLimit(1)
            registerOnPageChangeCallback(pageChangeCallback)
            adapter = coursePagerAdapter
            isUserInputEnabled = false
        }
    }

    /**
     * The tab titles and setup come from CoursePagerNavigationConfig, which receives this
     * activity.
     */
    private fun attachViewPagerToNavigation() {
        TabLayoutMediator(
            binding.tabs,
            binding.viewPager,
            CoursePagerNavigationConfig(this)
        ).attach()
    }

    /**
     * Unregisters the page callback and drops the pager adapter. It then removes and clears the
     * transition listener before the superclass is destroyed.
     */
    override fun onDestroy() {
        DebugLog.log(loggerConfig(), "MiveRoActivity", "onDestroy()", 4)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.adapter = null
        binding.motionLayout.removeTransitionListener(activityTransitionListener)
        activityTransitionListener = null
        super.onDestroy()
    }

    override fun onPause() {
        DebugLog.log(loggerConfig(), "MiveRoActivity", "onPause()", 4)
        super.onPause()
    }

    /**
     * The landing starts locked to portrait. setAutoRotationOrientation later hands rotation back
     * to the user's setting.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        DebugLog.log(loggerConfig(), "MiveRoActivity", "onResume()", 4)
        super.onResume()
    }

    /**
     * Every Rx subscription and the transition listener made here are matched in onStop. A new
     * listener instance is created on each start.
     */
    override fun onStart() {
        super.onStart()
        subscriptionDisposable = subscriptionViewModel.observeSubscriptionStatus()
            .subscribe(SubscriptionStatusHandler(this, 5), SubscriptionErrorHandler(this, 3))
        followCoursePurchases()
        val isNotSubscribed = !subscriptionViewModel.isSubscribed()
        // The action is passed together with whether the user currently has no subscription.
        runWhen(ActivityAction(this, 4), isNotSubscribed)
        // The activity is bound to the purchase button here, and onStop clears the button's
        // callback again.
        binding.purchaseButton.bind(this, this)
        val transitionListener = TransitionListener(
            onTransitionStart = TransitionStartCallback(this),
            onTransitionChange = TransitionChangeCallback(this),
            onTransitionComplete = TransitionCompletedCallback(this, 0)
        )
        activityTransitionListener = transitionListener
        binding.motionLayout.addTransitionListener(transitionListener)
    }

    /**
     * Disposing an RxJava Disposable that is already disposed does nothing, so disposing again
     * after onPurchaseStarted is harmless. The listener field is only nulled in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        binding.purchaseButton.callback = null
        subscriptionDisposable?.dispose()
        purchasesDisposable?.dispose()
        binding.motionLayout.removeTransitionListener(activityTransitionListener)
    }

    override fun trackingScreen(): ScreenType {
        return MiveRoScreen
    }

    override fun onItemFinished(item: MediaItem) = Unit

    override fun onPlayerStateChanged(playbackState: Int, currentMs: Int, totalMs: Int) = Unit

    override fun trackingOrigin(): ScreenOrigin {
        return MiveRoOrigin
    }

    /**
     * Disposes both the subscription-status and the store-purchase subscriptions for the rest of
     * this start. onStart creates them again.
     */
    override fun onPurchaseStarted() {
        subscriptionDisposable?.dispose()
        purchasesDisposable?.dispose()
    }

    /**
     * Each purchase of this course that the store reports paid from now on (not one it reported
     * before) offers the course's bundle.
     */
    private fun followCoursePurchases() {
        // When the event stream already holds a value, one event is skipped. With no value held,
        // none is skipped.
        val billing = billingManager
        purchasesDisposable = billing.observeEvents().skip(if (billing.events.value == null) 0L else 1L)
            .ofType(BillingPurchasedSuccessEvent::class.java)
            .filter { it.purchaseDomain is CoursePurchaseDomain && it.purchaseDomain.itemId == courseId.toString() }
            .subscribe { landingViewModel.offerAlsalorBundle(it.purchaseDomain) }
    }

    /**
     * Makes the button visible again before resetting it, since a purchase in progress may have
     * hidden it.
     */
    override fun onPurchaseFailed() {
        val purchaseButton: PurchaseButtonView = binding.purchaseButton
        purchaseButton.visible()
        binding.purchaseButton.reset()
    }

    /** The screen's logger, as the debug log lines above take it. */
    fun loggerConfig(): Logger2 = logger

    /** The height the purchase button takes at the bottom, for messages shown above it. */
    val purchaseButtonSpace: Int get() = getPurchaseButtonTotalHeight()

    fun animateShowPurchaseButton() = showPurchaseButton()

    /** The purchase button's countdown ended: the landing loads the course's prices again. */
    fun onCountdownFinished() = landingViewModel.onCountdownFinished(courseId)

    /** Goes back as the back key does. */
    fun onBackPressedCompat() = playerViewModel.goBack()

    /** Lets the screen follow the user's rotation setting again, once the course is bought. */
    fun setAutoRotationOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    /**
     * A failed purchase's support request: the sheets close, the button is usable again, and the
     * course's purchase details open the purchase help form.
     */
    override fun onSupportRequested() {
        landingViewModel.tracker.analytics.track(EventsTarget, "purchase_support_requested", "course_id" to courseId)
        onPurchaseCancelled()
        onPurchaseDetailsRequested()
    }

    /** After a purchase, the bought course opens (its id), or any other link in its app. */
    override fun onOpenUrl(url: String) {
        // A numeric url is taken as a course id. "123" and "0123" both check access to course
        // "123". Anything that isn't a whole number, including an empty string, is opened with a
        // view intent.
        val boughtCourseId = url.toIntOrNull()
        if (boughtCourseId != null) {
            landingViewModel.checkCourseAccess(boughtCourseId.toString())
        } else {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * Closes the sheets and re-evaluates whether the button can purchase. Unlike cancelling, it
     * doesn't reset the button.
     */
    override fun onCloseRequested() {
        dismissBuyCreditPacksDialogs()
        binding.purchaseButton.refreshPurchaseAvailability()
    }

    /** Credits were bought: the landing loads again, with the new prices. */
    override fun onContinue() = landingViewModel.loadCourse(courseId)

    /**
     * While loading, the purchase button is hidden. When loading ends, it is shown again.
     */
    override fun showLoading() = hidePurchaseButton()

    override fun hideLoading() = showPurchaseButton()

    /**
     * Used by retry, onReset and onPackSelected: each brings the button back to its starting
     * state.
     */
    override fun retry() = binding.purchaseButton.reset()

    /** Something the shown course depends on changed: the landing loads again. */
    override fun onEvent() = landingViewModel.loadCourse(courseId)

    /**
     * Routes a dialog cancel through the same path as a cancelled purchase.
     */
    override fun onCancel() = onPurchaseCancelled()

    /** A bundle purchase went back to one course: the button offers that course again. */
    override fun onPackSelected(packId: String) {
        DebugLog.log(loggerConfig(), "MiveRoActivity", "onPackSelected($packId)", 4)
        binding.purchaseButton.reset()
    }

    override fun onReset() = binding.purchaseButton.reset()

    /** The bundle dialog takes over purchases: the landing stops following the subscription. */
    override fun disconnectManager() = onPurchaseStarted()

    companion object {
        // The course id used when the intent has no COURSE_ID extra.
        const val DEFAULT_VALUE = 0
    }
}
