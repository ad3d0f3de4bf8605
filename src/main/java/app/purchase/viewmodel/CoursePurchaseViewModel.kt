/*
 * Chooses what the course purchase button shows and turns its taps into purchase and navigation
 * events. loadPurchaseState first asks whether a purchase of the course waits for validation. If
 * none does, it zips the credits-pending check with the user's Plus status and hands the pair to
 * PlusStatusObserver. That observer calls updatePriceState, which picks the Plus, cash-or-credits,
 * discount or fallback state. updateReleaseState sets the state from the course's aasmState
 * instead. All of these read the mutable course field, so it must be set first; results reach the
 * view through purchaseState, purchaseEvent and navigationView.
 */
package app.purchase.viewmodel

import billing.BillingManager
import org.koin.core.context.GlobalContext
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content3.Result
import app.course.IsSelvoLia
import app.course.mapping.orFalse
import Bq.DispatchingCallback
import common.Outcome
import purchasestate.UpsellingInteractions
import app.credits2.ProPlusEligibilityUseCase
import app.locale.LocaleProvider
import app.order.CreateOrder
import app.purchase.validation.IsPurchasePendingValidation
import app.purchase.validation.PendingValidationCheck
import app.purchase3.AlreadyPurchasedNotPublishedState
import app.purchase3.CountdownState
import app.purchase3.PendingValidationState
import app.action.PurchaseEvent
import app.action.StartPurchase
import app.action.NavigateBackAction
import app.purchase8.CartItem
import app.purchase.CoursePurchaseDomain
import app.purchase3.PurchaseStateParcelable
import app.purchase3.ShowBuyWithCashOrToRedeemCreditsState
import app.purchase3.ShowDiscountState
import app.purchase3.ShowOwnedState
import app.purchase3.ShowPendingState
import app.purchase3.ShowPlusState
import app.purchase3.ShowPurchasedState
import app.purchase3.ShowWithoutDiscountState
import app.rx.runInBackground
import rx.withSchedulers
import app.storage4.CountryCurrencyStore
import app.util.unboxOrZero
import app.util.supplier.NonBlankFilter
import app.util.supplier.UserPlusRepository
import app.util.supplier.UserPlusRepository.UserPlusStatus
import app.util.supplier.UserPlusStatusMapper
import app.util.unboxOrZero
import app.util3.PriceUtils
import app.util3.RelativeDateFormatter
import gd.SingleLiveEvent
import kd.BaseViewModel
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.user.data.exceptions.UserNotLoggedException
import session.auth.SessionManager
import util.text.TextUtils2
import at.TimeProvider
import java.text.DateFormat
import java.util.Date
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * session is used only in init to keep isSubscribed current; the other dependencies feed order
 * creation, the pending-purchase and credit checks, the Plus status and date formatting.
 */
class CoursePurchaseViewModel(
    session: SessionManager,
    private val getUser: UserPlusRepository,
    val isSelvoLia: IsSelvoLia,
    private val createOrder: CreateOrder,
    private val currencyUtils: PriceUtils,
    private val isPurchasePendingValidation: IsPurchasePendingValidation,
    private val dateUtils: RelativeDateFormatter,
    private val languageUtils: LocaleProvider,
    private val currencyStorage: CountryCurrencyStore,
    val timeProvider: TimeProvider,
    private val areCreditsPendingPurchases: ProPlusEligibilityUseCase,
) : BaseViewModel() {

    /**
     * Mirrors the session's subscription stream; it stays false until the first value arrives and
     * becomes false if that stream errors.
     */
    var isSubscribed: Boolean = false
    /**
     * Must be set before any load or tap: with a null course, updatePriceState finds no prices and
     * shows the owned state, and onPurchaseClick does nothing.
     */
    var course: Course? = null
    /**
     * Holds the latest state, replaced on each load; onRedeemCreditsClick reads it back and acts
     * only while a ShowPlusState is current.
     */
    private val purchaseState: MutableLiveData<PurchaseStateParcelable> = MutableLiveData()
    /**
     * One-shot events that start or abandon a purchase, set by onPurchaseClick.
     */
    private val purchaseEvent: SingleLiveEvent<PurchaseEvent> = SingleLiveEvent()
    /**
     * pricingView, pricingEvents and getHacktoberFestLiveData all return this same object, so
     * every observer of the three gets the same events.
     */
    private val hacktoberFestLiveData: SingleLiveEvent<CountdownState> = SingleLiveEvent()

    /** The purchase button's names for the state and countdown above, and its own interactions. */
    val stateView: LiveData<PurchaseStateParcelable> get() = purchaseState
    val pricingView: SingleLiveEvent<CountdownState> get() = hacktoberFestLiveData
    val pricingEvents: SingleLiveEvent<CountdownState> get() = hacktoberFestLiveData
    /**
     * Receives the Plus offer navigations from onRedeemCreditsClick and onPurchaseCourseClick.
     */
    val navigationView: SingleLiveEvent<UpsellingInteractions> = SingleLiveEvent()

    /**
     * A bought course shows its release state; one not bought, or a failed check, loads the
     * purchase state.
     */
    fun onCoursePurchaseChecked(outcome: Outcome<Boolean>) {
        DispatchingCallback(this, 3).accept(outcome)
    }

    init {
        // Added to disposables so it ends with the view model; errors become false, so the
        // subscriber never sees one.
        disposables.add(session.observeIsSubscribed().onErrorReturnItem(false).subscribe({ isSubscribed = it }, Functions.ON_ERROR_MISSING))
    }

    /**
     * Chooses by aasmState: "released" shows the already-purchased-not-published message with the
     * start date, "published" the purchased state, and anything else, including a null course, the
     * owned state.
     */
    fun updateReleaseState() {
        val aasmState = course?.aasmState
        if (aasmState == "released") {
            // startsAt is taken as seconds and scaled to milliseconds for Date, e.g. 1,000 becomes
            // 1,000,000; a missing value gives 0.
            val startDate = course?.startsAt?.toLong().unboxOrZero() * 1000
            val locale = languageUtils.getLocale()
            // The date is formatted at medium length in the provider's locale, then title-cased
            // for that same locale before it fills the string resource.
            val localeDate = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(Date(startDate))
            // If the formatter has no context, the message is empty rather than null.
            val dateFormatted = dateUtils.context?.getString(R.string.already_purchased_not_published_message, TextUtils2.toTitleCase(localeDate, locale))
                .orEmpty()
            purchaseState.value = AlreadyPurchasedNotPublishedState(dateFormatted)
        } else if (aasmState == "published") {
            purchaseState.value = ShowPurchasedState.instance
        } else {
            purchaseState.value = ShowOwnedState.instance
        }
    }

    fun loadPurchaseState() {
        val params = IsPurchasePendingValidation.Params(course?.id.unboxOrZero())
        val validation = isPurchasePendingValidation
        val purchases = validation.purchaseRepository.getPurchases(false)
        val pendingCheck = PendingValidationCheck(validation, params)
        // The pending check runs in the background on the user's purchases; its result is observed
        // on the check's schedulers.
        disposables.add(
            purchases.flatMap(pendingCheck).runInBackground().withSchedulers(validation.schedulers).subscribe({ result ->
                if (result is Result.Success<*>) {
                    // A true result means a purchase of this course waits for validation, which
                    // outranks any price state.
                    if (result.value as Boolean) {
                        purchaseState.value = PendingValidationState.instance
                    } else {
                        val creditsPending = areCreditsPendingPurchases.checkEligibility()
                        // Only a non-blank token counts as a logged user
                        val loggedUser = Single.just(getUser.tokenStorage.getToken()).filter(NonBlankFilter.instance).switchIfEmpty(
                            Single.error(UserNotLoggedException),
                        )
                        // Any failure, including no logged user, falls back to
                        // UserPlusStatus.NONE, so a missing login does not stop the zip below.
                        val plusStatus = loggedUser.flatMap(getUser::fetchUser).map(UserPlusStatusMapper.instance).onErrorReturn(
                            { UserPlusStatus.NONE },
                        ).runInBackground()
                        // PlusStatusCombiner zips the two into (credits pending, Plus status),
                        // flag first; PlusStatusObserver then turns that pair into an
                        // updatePriceState call.
                        disposables.add(
                            Single.zip(creditsPending, plusStatus, PlusStatusCombiner.instance).withSchedulers(validation.schedulers)
                                .subscribe(PlusStatusObserver(this), Functions.ON_ERROR_MISSING)
                        )
                    }
                } else if (result is Result.Error<*>) {
                    // A failed pending check is priced as a non-Plus user without credits; a
                    // result of any other type sets nothing.
                    updatePriceState(false, false, false)
                }
            }, Functions.ON_ERROR_MISSING)
        )
    }

    /**
     * Builds the shown state from the course's prices and the three flags; the branch taken sets
     * purchaseState.
     */
    fun updatePriceState(isPlus: Boolean, canExchangeCredits: Boolean, areCreditsPendingPurchase: Boolean) {
        val title = course?.title.orEmpty()
        // The logged-home cover wins unless null or empty; otherwise the plain cover, or an empty
        // string.
        val cover = course?.loggedHomeCoverUrl.takeIf { !it.isNullOrEmpty() } ?: course?.cover.orEmpty()
        val originalRetailPrice = course?.tierInApp?.retailPrice
        val priceDiscount = course?.realTier?.retailPrice
        // The course's in-app currency wins; the stored country currency is the fallback.
        val currencyCode = course?.tierInApp?.currencyCode ?: currencyStorage.getCurrency()
        val planPrice = TextUtils2.formatPrice("0.00", currencyCode)
        val plusPrice = course?.plusPrice ?: 1
        val originalRetailFormat = PriceUtils.formatPrice(originalRetailPrice, currencyCode)
        val priceDiscountFormat = PriceUtils.formatPrice(priceDiscount, currencyCode)

        try {
            // Without both an in-app and a real-tier price there is nothing to compare, so the
            // course is shown as owned.
            if (originalRetailPrice == null || priceDiscount == null) {
                purchaseState.value = ShowOwnedState.instance
                return
            }
            val discount = PriceUtils.calculateDiscountPercent(originalRetailPrice.toString(), priceDiscount.toString())
            // saleExpirationDate is in seconds, e.g. 1,000 becomes 1,000,000 ms; a null date gives
            // 0.
            val expirationTimestamp = course?.saleExpirationDate?.times(1000L).unboxOrZero()
            // The countdown shows only when the course enables it and the expiry is positive, so a
            // missing date turns it off.
            val hasSaleExpirationCountDown = course?.isSaleExpirationDateCountdownEnabled.orFalse() && expirationTimestamp > 0

            if (isPlus) {
                // A Plus user with a pending credit purchase and no credits to exchange sees the
                // pending state: flags (true, false, true) give ShowPendingState.
                if (areCreditsPendingPurchase && !canExchangeCredits) {
                    purchaseState.value = ShowPendingState.instance
                } else {
                    // Other Plus users get the Plus offer: retail price against the zero plan
                    // price and the Plus price.
                    purchaseState.value =
                        ShowPlusState(title, cover, originalRetailFormat, planPrice, plusPrice, canExchangeCredits, areCreditsPendingPurchase)
                }
            } else if (isPlus) {
            } else if (canExchangeCredits) {
                // Non-Plus users with credits to exchange get the cash-or-credits choice, with
                // discount and countdown.
                purchaseState.value =
                    ShowBuyWithCashOrToRedeemCreditsState(title, cover, priceDiscountFormat, originalRetailFormat, planPrice, plusPrice, discount, hasSaleExpirationCountDown, expirationTimestamp)
            } else {
                // Everyone else sees the discounted price against retail; flags (false, false,
                // false), as a Plus free trialist without credits gets from PlusStatusObserver,
                // land here.
                purchaseState.value = ShowDiscountState(priceDiscountFormat, originalRetailFormat, discount, hasSaleExpirationCountDown, expirationTimestamp)
            }
        } catch (ex: RuntimeException) {
            // Any RuntimeException above, such as one thrown while computing the discount, falls
            // back to the plain retail price with no discount.
            purchaseState.value = ShowWithoutDiscountState(originalRetailFormat)
        }
    }

    /**
     * The same LiveData that stateView returns.
     */
    fun getPurchaseState(): LiveData<PurchaseStateParcelable> = purchaseState

    fun getPurchaseEvent(): SingleLiveEvent<PurchaseEvent> = purchaseEvent

    fun getHacktoberFestLiveData(): SingleLiveEvent<CountdownState> = hacktoberFestLiveData

    /**
     * The main button: the backend makes an order for the shown course, and its purchase starts
     * with that order (the landing hands it to the store's purchase flow). When no order can be
     * made, or the store's billing isn't ready, the landing shows its purchase error.
     */
    fun onPurchaseClick() {
        val course = course ?: return
        // Ordered as a COURSE cart item under the course id, with the in-app tier stem, which may
        // be null.
        val params = checkout.TierPurchase.Params(course.id.toString(), CartItem.ProductType.COURSE, course.tierInApp?.tierStem)
        // The started purchase carries the course's purchase record, with only orderId filled in
        // from the new order.
        disposables.add(
            createOrder.purchaseTier(params).withSchedulers(isSelvoLia.scheduler).subscribe({ result ->
                purchaseEvent.value = when (result) {
                    // As the presentation's price change does, the purchase starts only when the store's billing is ready.
                    is Result.Success -> if (GlobalContext.get().get<BillingManager>().isBillingReady()) StartPurchase(coursePurchaseDomain(course).copy(orderId = result.value.orderId)) else NavigateBackAction
                    else -> NavigateBackAction
                }
            }, Functions.ON_ERROR_MISSING)
        )
    }

    /** The user pays the course in cash rather than with credits: its purchase starts as from the main button. */
    fun onBuyCashClick(plusCreditPrice: Int, plusCurrencyPrice: String) = onPurchaseClick()

    /** A Plus user with credits redeems one for the course: the landing offers it at the Plus prices shown. */
    fun onRedeemCreditsClick() {
        // Only a current ShowPlusState carries the Plus prices; any other state makes the tap a
        // no-op.
        val state = purchaseState.value as? ShowPlusState ?: return
        navigationView.value = UpsellingInteractions.OpenPlusPurchase(
            state.plusCreditPrice, state.title, state.cover, state.currentPrice, state.plusCurrencyPrice
        )
    }

    /** The course is taken with Plus: the landing shows the Plus offer, priced at [plusPrice] against [currentPrice]. */
    fun onPurchaseCourseClick(title: String, cover: String, plusPrice: String, currentPrice: String) {
        // The course's own plusPrice wins; otherwise the plusPrice text is parsed, and a
        // non-numeric value falls back through unboxOrZero.
        navigationView.value = UpsellingInteractions.OpenPlusPurchase(
            course?.plusPrice ?: plusPrice.toIntOrNull().unboxOrZero(), title, cover, currentPrice, plusPrice
        )
    }

    /** The purchase record of [course] as its purchase starts: no order, transaction or user yet. */
    private fun coursePurchaseDomain(course: Course) = CoursePurchaseDomain(
        orderId = null,
        areaIds = course.area?.mapNotNull { it.id },
        categoryId = course.mainCategory,
        audioLanguage = course.language,
        subtitleLanguages = course.availableSubtitleLanguages,
        originalLanguage = course.language,
        courseType = null,
        courseTitle = course.title,
        courseEducationalLevel = course.educationalLevel,
        categoryName = course.mainCategoryName,
        courseTotalDuration = course.overallVideoDuration,
        coursePositiveReviewsPct = course.votesUpRate,
        courseTotalReviews = course.reviewsCount,
        courseNumberOfStudents = course.purchasesCount,
        courseLessonsCount = course.courseLessonsCount,
        teacherId = course.teacher?.id,
        teacherName = course.teacher?.fullNameOrPermalink,
        packId = null,
        transactionToken = null,
        transactionId = null,
        itemId = course.id.toString(),
        timestamp = null,
        tierId = course.tierInApp?.tierStem,
        currencyCode = course.tierInApp?.currencyCode,
        currencyAmount = course.tierInApp?.retailPrice,
        paymentMethod = null,
        priceUSA = course.realTierUSA?.retailPrice,
        salePriceUSA = course.tierInAppUSA?.retailPrice,
        userId = null,
        validationStatus = null
    )

    companion object
}
