/*
 * Shows the Plus subscription landing as a dialog with a hero video, plan tabs, benefits and a
 * list of extra rows, and keeps it in sync with two view models. onCreate starts the streams for
 * Plus status, subscription changes and the landing video, renders the plans and logs the landing
 * view. onViewCreated binds the view models' LiveData to the views. onPause stores the playback
 * position and a paused flag in the video view model, and onResume clears that flag. A plan click
 * rebuilds the plan rows around the chosen plan and logs a tab switch.
 */
package org.dalririx.plus.subscription.landing.presentation.ui

import analytics.AnalyticsDestination
import android.app.Dialog
import android.content.DialogInterface
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.PlusSubscriptionDialogBinding as ManagePlusSubscriptionBinding
import dismiss.DismissListener
import app.factory.FactoryWrapper
import host.HostActivityController
import landing.PlusPageChangeListener
import landing.ScrollListener
import ui.list.ItemAdapter
import mapping.toTrackingReferrerPage
import membership.PlanType
import app.content3.NavigationOrigin
import app.url.ImageUrlResolver
import app.util.orZero
import org.dalririx.base.presentation.exception.NullBindingException
import org.dalririx.components.dialogs.BasicDialog
import org.dalririx.video_view.view.AspectRatioVideoView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import types.Platform
import product.toProductName
import app.course4.TrackingSource
import routing.ActivityRouter
import org.dalririx.plus.subscription.manage.presentation.ui.handleNavigation
import app.plus2.PlusSubscribeButtonRow
import app.plus2.PlusSubscriptionPlanRow
import rows.PlusSubscriptionRowFactory
import rx.applySchedulers
import app.plus.PlusPlansViewState
import app.plus.VideoCoverViewState
import status.ActiveSubscriptionMapper
import tracking.PlusSubscriptionTracker
import viewmodel.IsPlusUserMapper
import viewmodel.PlanTypeChangeConsumer
import app.plus.subscription.PlusSubscriptionVideoViewModel
import app.plus.subscription.PlusSubscriptionViewModel
import viewmodel.VideoViewModelErrorLogger
import views.registerItemViewTypes
import views.setAlturaMaximaEmDP
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * The dialog acts as the hero video's start listener and as the row listener for the adapter it
 * builds in onViewCreated, so callbacks from both come back here.
 */
class PlusSubscriptionDialog :
    BasicDialog(),
    AspectRatioVideoView.StartListener,
    PlusSubscriptionRowFactory.PlusRowListener {

    /* Dismiss listener */
    var dismissListener: DismissListener? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws NullBindingException
     * outside that span.
     */
    private var _binding: ManagePlusSubscriptionBinding? = null

    val binding: ManagePlusSubscriptionBinding
        get() = _binding ?: throw NullBindingException

    private val videoViewModel: PlusSubscriptionVideoViewModel by viewModel()

    private val subscriptionViewModel: PlusSubscriptionViewModel by viewModel()

    /**
     * Holds the two subscriptions from onCreate that are also added to
     * subscriptionViewModel.disposables, so onDestroy can take exactly those out of the view
     * model's container; the video subscription is not tracked here.
     */
    private val liveSubscriptions = mutableListOf<Disposable>()

    /** The view model that loads and shows the plans of this dialog. */
    fun presenter(): PlusSubscriptionViewModel = subscriptionViewModel

    /** Resolves the sized URL of the video's cover image. */
    val plusViewModel: ImageUrlResolver get() = get()

    // Resolved from the hosting activity's scope, with the activity as parameter
    private val activityRouter: ActivityRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // requireActivity throws if the fragment is detached; the lazy block runs only on first
        // use, such as a checkout from onNavigate.
        requireActivity().get<ActivityRouter> { parametersOf(requireActivity()) }
    }

    private val activityController: HostActivityController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireActivity().get<HostActivityController> { parametersOf(requireActivity()) }
    }

    /** Where the subscription choices go: a plan opens its checkout, a cancel opens the subscription's management. */
    val purchaseCallbacks = SubscriptionCallbacks()

    /**
     * An inner class, so it reaches the dialog's activityRouter and needs the fragment attached
     * when a callback fires.
     */
    inner class SubscriptionCallbacks {
        fun onNavigate(planId: String, origin: NavigationOrigin) = activityRouter.openPlusCheckout(planId, origin)

        fun onCancel() = handleNavigation(org.dalririx.plus.subscription.manage.presentation.ui.ManageSubscriptionMainActivity.Destination.ShowManageSubscription)
    }

    /**
     * Read from the fragment arguments on first access; requireArguments throws if the dialog was
     * shown without arguments.
     */
    val navigationOrigin: NavigationOrigin by lazy {
        PlusSubscriptionDialogArgs.fromBundle(requireArguments()).navigationOrigin
    }

    /* Lifecycle */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style has to be set before onCreateDialog builds the
        // dialog.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialogs)

        // Plus status of the user
        val viewModel = subscriptionViewModel
        // An error in the user stream ends it with a single false, so onPlusStatusLoaded still
        // receives a value.
        viewModel.disposables.add(
            viewModel.userRepository.observeUser().filter(IsPlusUserMapper)
                .onErrorReturnItem(false)
                .subscribe({ isPlusUser -> viewModel.onPlusStatusLoaded(isPlusUser) }, Functions.ON_ERROR_MISSING)
                .also { liveSubscriptions.add(it) }
        )

        // Subscription changes
        val changesViewModel = subscriptionViewModel
        // Each event on this channel re-renders the plans; an error completes the stream without
        // reaching the error callback, and later changes are no longer picked up.
        changesViewModel.disposables.add(
            changesViewModel.eventBus.observe("PLUS_SUBSCRIPTION_CHANGES_CHANNEL").onErrorComplete()
                .subscribe({ changesViewModel.renderPlans() }, Functions.ON_ERROR_MISSING)
                .also { liveSubscriptions.add(it) }
        )

        // VideoPlayer Initialization
        val videoModel = videoViewModel
        // Load errors go to VideoViewModelErrorLogger instead of failing the subscription.
        videoModel.disposables.add(
            videoModel.videoUseCase.repository.getLandingVideo()
                .applySchedulers()
                .subscribe({ video -> videoModel.onVideoLoaded(video) }, VideoViewModelErrorLogger(videoModel))
        )

        // Render plans
        subscriptionViewModel.renderPlans()

        // Track Events
        val referrerPage = navigationOrigin.toTrackingReferrerPage()
        // Only the referrer page comes from navigationOrigin; the other landing parameters are
        // fixed.
        subscriptionViewModel.tracker.analytics.logEvent(
            AnalyticsDestination,
            "plus_landing_view",
            *PlusSubscriptionTracker.landingViewParams("2", 0.0, "", referrerPage.toTrackingValue())
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // heightVar is null when the fragment has no context, and orZero then passes 0.
        val heightVar = context?.resources?.getDimension(R.dimen.dialog_manage_plus_herosection)
        dialog.setAlturaMaximaEmDP(heightVar.orZero())
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned view itself.
        _binding = ManagePlusSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is read before _binding is cleared; an IllegalStateException from stopping
        // the player is ignored so teardown continues.
        try {
            binding.videoView.stopPlayback()
        } catch (e: IllegalStateException){ }
        _binding = null
        // Cleared before super.onDestroyView, so any onDismiss after this point skips the
        // listener.
        dismissListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removing only the tracked disposables leaves anything else in the view model's container
        // untouched.
        liveSubscriptions.forEach { subscriptionViewModel.disposables.remove(it) }
        liveSubscriptions.clear()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is notified before the base class finishes the dismissal.
        dismissListener?.onDismissed()

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind Header
        binding.heroCloseButton.setOnClickListener {
            this.dismiss()
        }
        // Registering the dialog as start listener makes onVideoStart run when playback begins.
        with(binding.manageSubscriptionHeroSection.heroVideo) {
            setStartListener(this@PlusSubscriptionDialog)
            setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            setOnPreparedListener(PlusPageChangeListener())
        }
        with(videoViewModel) {
            data
                .observe(viewLifecycleOwner) { renderVideoData(it) }
            // onVideoStart and onPause replace this state with a new VideoCoverViewState that
            // keeps the URL and changes only the flag.
            player
                .observe(viewLifecycleOwner) { state ->
                    state.run {
                        with(binding) {
                            // The thumbnail is refreshed only while the cover is to show.
                            if (state.isVisible) {
                                videoThumb.setImageResourceFrom(imageURL = coverImageUrl)
                            }
                        }
                    }

                }
        }

        // Tabs Configuration
        subscriptionViewModel
            .subscriptionState
            .observe(viewLifecycleOwner) { binding.planTabs.tabs.createPlansTabs(state = it ?: return@observe) }

        subscriptionViewModel
            .plans
            .observe(viewLifecycleOwner) { binding.planTabs.viewPager.createPlansPages(this::onPlanClicked, state = it ?: return@observe) }

        subscriptionViewModel
            .benefits
            .observe(viewLifecycleOwner){binding.benefitsRow.showPlusBenefits(it ?: return@observe)}

        // The events in one emission are dispatched in list order.
        subscriptionViewModel
            .events
            .observe(viewLifecycleOwner) { it?.forEach { activityEvent -> PlusSubscriptionDialogEventsDispatcher.dispatch(this, activityEvent) }}

        // Any emission dismisses the dialog, whatever its value.
        subscriptionViewModel
            .sideEffects
            .observe(viewLifecycleOwner) { dismiss() }

        with(binding.whatElseYouGet) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The factory gets this dialog as its listener, so row actions such as plan clicks and
            // plan type choices arrive in onPlanClicked and onPlanTypeSelected.
            adapter = PlusSubscriptionRowFactory(plusRowListener = this@PlusSubscriptionDialog)
                .run(::FactoryWrapper)
                .run { ItemAdapter(factory = this) }
                .apply(ItemAdapter::registerItemViewTypes)
        }

        binding
            .dialogAppbar
            .addOnOffsetChangedListener(ScrollListener(this))
    }

    /**
     * Nothing changes if no cover state has been set yet.
     */
    override fun onVideoStart() {
        // Video started: updates the cover state
        videoViewModel.player.value?.run {
            videoViewModel.mutablePlayer.value = VideoCoverViewState(coverImageUrl, false)
        }
    }

    override fun onResume() {
        val mutableData = videoViewModel.mutableData
        // For example, after onPause stored position 12000 with isPaused true, this writes a copy
        // with isPaused false that keeps position 12000; if data has no value, null is written.
        if (mutableData.value?.isPaused == true) {
            mutableData.value = videoViewModel.data.value?.copy(isPaused = false)
        }
        super.onResume()
    }

    override fun onPause() {
        // Stores the playback position before pausing
        binding.videoView.pause()
        val currentPosition = binding.videoView.currentPosition

        videoViewModel.player.value?.run {
            videoViewModel.mutablePlayer.value = VideoCoverViewState(coverImageUrl, true)
        }
        videoViewModel.data.value?.run {
            videoViewModel.mutableData.value = copy(
                position = currentPosition,
                isPaused = true
            )
        }
        super.onPause()
    }

    // Shortcuts to nested binding views
    private val ManagePlusSubscriptionBinding.heroCloseButton get() = plusSubscriptionToolbar.closeButton
    private val ManagePlusSubscriptionBinding.videoThumb get() = manageSubscriptionHeroSection.videoThumb
    /**
     * The same view as heroVideo, which onViewCreated configures.
     */
    private val ManagePlusSubscriptionBinding.videoView get() = manageSubscriptionHeroSection.heroVideo

    override fun onPlanClicked(planId: String) {
        val viewModel = subscriptionViewModel
        val plansState = viewModel.plans
        // Throws when no plan row has this id, including when the plans state has no value.
        val selectedPlan = plansState.value?.items
            ?.filterIsInstance<PlusSubscriptionPlanRow>()
            ?.firstOrNull { it.planId == planId }
            ?: throw IllegalArgumentException("Not valid Plan id passed")

        // For example, with rows [plan A selected, plan B, button], clicking B gives A false and B
        // true, and the button becomes the mapper's row for B's plan type, or stays unchanged if
        // the mapper returns null.
        val items = plansState.value?.items?.map { item ->
            when (item) {
                is PlusSubscriptionPlanRow -> item.copy(isSelected = item == selectedPlan)
                is PlusSubscribeButtonRow -> viewModel.subscribeButtonMapper.map(selectedPlan.planType) ?: item
                else -> item
            }
        } ?: emptyList()
        viewModel.mutablePlans.value = if (plansState.value != null) PlusPlansViewState(items) else null

        // Logging is skipped silently when the membership plans are not loaded or lack this id;
        // the selection has already been updated above.
        val plans = viewModel.membershipPlans.value ?: return
        val plan = plans.firstOrNull { it.id == planId } ?: return
        viewModel.tracker.analytics.logEvent(
            AnalyticsDestination,
            "switch_tab_plus_subscription",
            "origin" to TrackingSource.DISCOVER_BANNER.toTrackingValue(),
            "event_sender" to Platform.android,
            "product_id" to plan.id,
            "product_type" to "plan",
            "product_name" to plan.type.toProductName(),
            "plus_yearly_price_user_currency" to plan.price,
            "plus_yearly_price_usd" to plan.price,
            "plus_monthly_price_user_currency" to plan.price,
            "plus_monthly_price_usd" to plan.price
        )
    }

    override fun onPlanTypeSelected(planType: PlanType) {
        val viewModel = subscriptionViewModel
        // Asks the repository for the active subscription, maps it to a boolean and hands it to
        // PlanTypeChangeConsumer; a failure becomes false. The subscription goes only into the
        // view model's container, not liveSubscriptions.
        viewModel.disposables.add(
            viewModel.subscriptionRepository.getActiveSubscription()
                .map(ActiveSubscriptionMapper)
                .onErrorReturnItem(false)
                .onErrorReturnItem(false)
                .subscribe(PlanTypeChangeConsumer(viewModel), Functions.ON_ERROR_MISSING)
        )
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
