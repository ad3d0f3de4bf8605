/*
 * Renders a course's purchase area and keeps it in step with a CoursePurchaseViewModel taken from
 * the hosting context through Koin. observeViewModel must run first: it stores the landing
 * activity and registers three observers, one mapping purchase states to view changes, one
 * forwarding navigation interactions to the landing, and one starting or stopping the countdown.
 * setCourse and refreshPurchaseAvailability feed the view model, whose answers come back through
 * those observers. A countdown runs on an AlsalorCountdownTimer that calls back through
 * showTimeLeft and onExpired. The activity reference and the timer are shared state, and both are
 * dropped when the view leaves the window.
 */
package org.dalririx.purchase_button.presentation.view

import android.content.ComponentCallbacks
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import eventhandlers.EventsHandler
import org.dalririx.buttons.ButtonStyle
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.purchase_button.R
import org.dalririx.purchase_button.databinding.PurchaseButtonBinding
import org.koin.android.ext.android.get
import org.koin.core.component.KoinComponent
import app.purchase3.AlreadyPurchasedNotPublishedState
import app.purchase3.CountdownFinishedState
import app.purchase3.CountdownState
import app.purchase3.ShowBuyWithCashOrToRedeemCreditsState
import app.purchase3.ShowDiscountState
import app.purchase3.ShowOwnedState
import app.purchase3.ShowPendingState
import app.purchase3.ShowPlusState
import app.purchase3.ShowPurchasedState
import app.purchase3.ShowUnavailableState
import app.purchase3.ShowWithoutDiscountState
import app.purchase3.StartCountdown as StartCountdownState
import app.purchase3.PurchaseStateParcelable as UpsellingCountdownState
import purchasestate.UpsellingInteractions
import rx.observeOnScheduler
import rx.subscribeOnIo
import app.ui.setAutoRotationOrientation
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setQuantityText
import app.ui.setStrikeThrough
import app.ui.setVisible
import app.course.mapping.orFalse
import app.util.unboxOrZero
import app.purchase.viewmodel.CoursePurchaseViewModel

/**
 * The view is its own countdown listener, so each timer it creates reports straight back to it.
 */
class PurchaseButtonView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), KoinComponent, AlsalorCountdownTimer.CountdownListener {

    /**
     * Resolved on first use, and only when the context implements ComponentCallbacks; otherwise it
     * stays null and every viewModel?. call in this view does nothing.
     */
    private val viewModel: CoursePurchaseViewModel? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (context as? ComponentCallbacks)?.get<CoursePurchaseViewModel>()
    }
    private val binding: PurchaseButtonBinding
    /**
     * Set by observeViewModel or callback and cleared on detach; every landing call goes through
     * activity?., so none of them runs while it is null.
     */
    private var activity: MiveRoActivity? = null

    /** The course landing that hosts this button, as the click handlers read it. */
    val landingActivity: MiveRoActivity? get() = activity
    /**
     * Kept so hideCountdown and onDetachedFromWindow can cancel the running timer.
     */
    private var countDownTimer: AlsalorCountdownTimer? = null

    init {
        // Inflating with this view as root attaches the layout's children here, where bind then
        // looks them up.
        LayoutInflater.from(context).inflate(R.layout.purchase_button, this)
        binding = PurchaseButtonBinding.bind(this).apply {

            // The main button goes to onPurchaseClick through a debounced listener given 2000 ms.
            purchaseButton.setDebouncedClickListener(2000L) {
                viewModel?.onPurchaseClick()
            }

        }
        background = ContextCompat.getDrawable(context, R.color.purchase_button_background)
        orientation = VERTICAL
    }

    fun observeViewModel(lifecycleOwner: MiveRoActivity, activity: MiveRoActivity) {
        this.activity = activity
        // stateView drives countdownStateObserver, navigationView drives priceObserver and
        // pricingView drives refreshObserver, each tied to lifecycleOwner.
        viewModel?.stateView?.observe(lifecycleOwner, countdownStateObserver)
        viewModel?.navigationView?.observe(lifecycleOwner, priceObserver)
        viewModel?.pricingView?.observe(lifecycleOwner, refreshObserver)
        // A purchase the button starts is opened by the landing, as its pages' purchases are.
        viewModel?.getPurchaseEvent()?.observe(lifecycleOwner, Observer(EventsHandler(activity, 5)))
    }

    /** Binds the button to the landing, as observeViewModel does, under the name the landing calls. */
    fun bind(lifecycleOwner: MiveRoActivity, activity: MiveRoActivity) = observeViewModel(lifecycleOwner, activity)

    /** The landing the button reports to; the landing clears it when it stops. */
    var callback: MiveRoActivity?
        get() = activity
        set(value) {
            activity = value
        }

    /** Returns the button to what the shown course offers, after a purchase was cancelled or failed. */
    fun reset() = refreshPurchaseAvailability()

    override fun showTimeLeft(timeLeft: String) {
        with(binding) {
            countdownText.text = timeLeft
        }
    }

    /**
     * Hands the end of the countdown to the landing's view model for its current courseId; once
     * the view is detached nothing happens.
     */
    override fun onExpired() {
        activity?.run {
            logger.i("MiveRoActivity", "onCountDownFinished()")
            landingViewModel.onCountdownFinished(courseId)
        }
    }

    fun setCourse(course: Course) {
        // The course is stored on the view model first, because refreshPurchaseAvailability reads
        // it back from there.
        viewModel?.course = course
        refreshPurchaseAvailability()
    }

    fun refreshPurchaseAvailability() {
        val viewModel = viewModel ?: return
        // A missing course counts as not available, so it takes the release-state branch.
        val isAvailableForPurchase = viewModel.course?.availableForPurchaseByUser.orFalse()
        when {
            isAvailableForPurchase.not() -> viewModel.updateReleaseState()
            // A null id becomes 0 before the repository lookup. The subscription is added to the
            // view model's disposables, and its result reaches onCoursePurchaseChecked on the view
            // model's scheduler.
            isAvailableForPurchase -> viewModel.course?.id.unboxOrZero().let { courseId ->
                val isSelvoLia = viewModel.isSelvoLia
                isSelvoLia.repository.isCoursePurchased(courseId)
                    .subscribeOnIo()
                    .observeOnScheduler(isSelvoLia.scheduler)
                    .subscribe(viewModel::onCoursePurchaseChecked)
                    .let(viewModel.disposables::add)
            }
        }
    }

    /** Shows the purchase [state], as the button's own state observer does. */
    fun applyState(state: UpsellingCountdownState) = countdownStateObserver.onChanged(state)

    /** A purchase ended without a result: the validating label goes and the purchase area shows again. */
    fun clearLoadingState() {
        with(binding) {
            purchaseBeingValidated.setGone()
            purchaseContainer.setVisible()
        }
    }

    /**
     * Hides the prices and both buttons, shows the validating label in their place and stops any
     * countdown.
     */
    fun showPurchasedState() {
        activity?.animateShowPurchaseButton()
        with(binding) {
            purchaseContainer.setGone()
            purchaseBeingValidated.setVisible()
            purchaseLayoutPrices.setGone()
            purchaseSeparator.setGone()
            purchaseButton.setGone()
            purchasePlusButton.setGone()
        }
        hideCountdown()
    }

    /**
     * Cancels the timer so it stops calling back, and drops the landing so later callbacks and
     * observer events cannot reach it.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
        activity = null
    }

    fun hideCountdown() {
        with(binding) {
            countdownView.setGone()
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    fun showDiscountedState(
        oldPrice: String,
        currentPrice: String?,
        discountPercent: String?,
        showCountdown: Boolean,
        countdownFinishedAt: Long
    ) {
        setupPriceValues(currentPrice)
        viewModel?.let { viewModel ->
            val millisUntilFinished = countdownFinishedAt - viewModel.timeProvider.now()
            viewModel.pricingEvents.value = when {
                showCountdown && millisUntilFinished > 0 -> StartCountdownState(millisUntilFinished)
                else -> CountdownFinishedState
            }
        }
        with(binding) {
            purchaseButtonOldPrice.setStrikeThrough(oldPrice)
            // discountPercent may be null; it is passed as the format argument of
            // course_purchase_discount.
            purchaseButtonDiscount.text = context.getString(R.string.course_purchase_discount, discountPercent)
        }
    }

    /**
     * Unlike the discounted state, this state always hides the countdown.
     */
    private fun setWithoutDiscountState(currentPrice: String?) {
        setupPriceValues(currentPrice)
        with(binding) {
            purchaseLayoutPrices.setVisible()
            purchaseButtonDiscount.setGone()
            purchaseButtonOldPrice.setGone()
        }
        hideCountdown()
    }

    /**
     * The first step shared by both priced states: it shows the price row and the main button and
     * hides the available-from and validating labels.
     */
    private fun setupPriceValues(currentPrice: String?) {
        activity?.animateShowPurchaseButton()
        with(binding) {
            purchaseButtonAvailableFrom.setGone()
            purchaseSeparator.setVisible()
            purchaseContainer.setVisible()
            purchaseBeingValidated.setGone()
            purchaseLayoutPrices.setVisible()
            purchaseButtonCurrentPrice.setVisible()
            purchaseButton.setVisible()
            purchaseButtonCurrentPrice.text = currentPrice
        }
    }

    private fun setPlusStateViews(plusCreditPrice: Int) {
        with(binding) {
            purchaseSeparator.setVisible()
            purchaseContainer.setVisible()
            purchasePlusButton.setVisible()

            // setMargins takes pixels, so 24 is a pixel value on the left and right, while the top
            // and bottom margins are kept.
            val params = purchasePlusButton.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(24, params.topMargin, 24, params.bottomMargin)
            purchasePlusButton.layoutParams = params

            // Edits the params just assigned, in place, to fill the width and take the height of
            // the m dimension.
            purchasePlusButton.layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
                height = context.resources.getDimensionPixelSize(R.dimen.m)
            }

            // Passes the credit count as text, together with the one and other string resources
            // for its wording.
            purchasePlusButtonCredit.setQuantityText(
                plusCreditPrice.toString(),
                R.string.course_purchase_credits_one,
                R.string.course_purchase_credits_other
            )
            purchaseButtonAvailableFrom.setGone()
            purchaseBeingValidated.setGone()
            purchaseLayoutPrices.setGone()
            purchaseButtonCurrentPrice.setGone()
            purchaseButton.setGone()
        }
    }

    private fun setAlreadyPurchasedNotPublishedState(date: String) {
        // Inside run, binding, setAutoRotationOrientation and navigationViewModel resolve on the
        // landing first, so the landing's price layout is the one hidden; with no landing
        // attached, only the countdown is hidden.
        activity?.run {
            binding.priceLayout.setGone()
            setAutoRotationOrientation()
            navigationViewModel.show(
                R.string.purchase_not_published_title,
                binding.root,
                date,
                5000,
                R.drawable.ic_calendar,
                purchaseButtonSpace
            )
        }
        hideCountdown()
    }

    /**
     * Maps each purchase state to a screen; applyState calls it directly, and stateView calls it
     * once observed.
     */
    private val countdownStateObserver: Observer<UpsellingCountdownState> =
        Observer { state: UpsellingCountdownState ->
            when (state) {
                is ShowOwnedState -> activity?.showPurchaseButton()
                is ShowUnavailableState -> showPurchasedState()
                is ShowPendingState -> {
                    // The pending state reuses the validating layout and only swaps its label
                    // text.
                    showPurchasedState()
                    with(binding) {
                        purchasedLabel.text = context.getString(R.string.purchase_pending_subtitle)
                    }
                }
                is ShowPlusState -> {
                    setPlusStateViews(state.plusCreditPrice)
                    // The listener is set again on every ShowPlusState so it captures that state's
                    // prices; canExchangeCredits picks redeeming credits over a paid purchase.
                    binding.purchasePlusButton.setDebouncedClickListener(2000L) {
                        when {
                            state.canExchangeCredits -> viewModel?.onRedeemCreditsClick()
                            else -> viewModel?.onPurchaseCourseClick(state.title, state.cover, state.plusCreditPrice.toString(), state.currentPrice)
                        }
                    }
                    activity?.animateShowPurchaseButton()
                }
                is ShowDiscountState -> {
                    showDiscountedState(
                        state.oldPrice,
                        state.currentPrice,
                        state.discountPercent,
                        state.isCountdownEnabled,
                        state.countdownFinishedAtTimestamp
                    )
                }
                is ShowWithoutDiscountState -> setWithoutDiscountState(state.currentPrice)
                is ShowBuyWithCashOrToRedeemCreditsState -> {
                    // Starts from the discounted layout, then makes the main button outlined and
                    // shows the plus button.
                    showDiscountedState(
                        state.oldPrice,
                        state.currentPrice,
                        state.discountPercent,
                        state.isCountdownEnabled,
                        state.countdownFinishedAtTimestamp
                    )
                    binding.run {
                        purchaseButton.setButtonStyle(ButtonStyle.BLUE_OUTLINED)
                        purchasePlusButton.setVisible()
                        // One tap calls onPurchaseCourseClick and then onBuyCashClick, both with
                        // plusCurrencyPrice.
                        purchasePlusButton.setDebouncedClickListener(2000L) {
                            viewModel?.onPurchaseCourseClick(state.title, state.cover, state.plusCurrencyPrice, state.currentPrice)
                            viewModel?.onBuyCashClick(state.plusCreditPrice, state.plusCurrencyPrice)
                        }
                        purchasePlusButtonCredit.text = state.plusCreditPrice.toString()
                    }
                }
                is AlreadyPurchasedNotPublishedState -> setAlreadyPurchasedNotPublishedState(state.availableFrom)
                is ShowPurchasedState -> {
                    // Shows the confirmation on the landing, with a close action bound to
                    // onBackPressedCompat.
                    activity?.also { ca ->
                        ca.binding.priceLayout.setGone()
                        ca.setAutoRotationOrientation()
                        ca.navigationViewModel.show(
                            R.string.purchase_confirmation_title,
                            ca.binding.root,
                            ca.getString(R.string.purchase_confirmation_title),
                            5000,
                            actionText = ca.getString(R.string.common_close),
                            action = ca::onBackPressedCompat
                        )
                    }
                    hideCountdown()
                }
            }
        }

    /**
     * Acts on the landing only for the countdown end and the plus purchase request; other
     * interactions, a null interaction or a missing landing do nothing.
     */
    private val priceObserver: Observer<UpsellingInteractions?> = Observer { interaction: UpsellingInteractions? ->
        activity?.run {
            when (interaction) {
                is UpsellingInteractions.OnCountdownFinished -> onCountdownFinished()
                is UpsellingInteractions.OpenPlusPurchase -> showPlusPurchaseDialog(
                    interaction.plusCreditPrice, interaction.title, interaction.cover,
                    interaction.currencyPrice, interaction.plusCurrencyPrice
                )
                else -> {}
            }
        }
    }

    private val refreshObserver = Observer { event: CountdownState? ->
        when (event) {
            is StartCountdownState -> {
                binding.countdownView.setVisible()
                // The new timer gets this view as its listener, so its ticks land in showTimeLeft
                // and its end in onExpired.
                countDownTimer = AlsalorCountdownTimer(context, event.millisUntilFinished, this).apply { start() }
            }
            is CountdownFinishedState -> hideCountdown()
            else -> {}
        }
    }
}
