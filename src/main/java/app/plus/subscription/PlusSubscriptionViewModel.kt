/*
 * Backs the Plus subscription landing. It loads plan prices, turns them into plan rows followed by
 * a subscribe button, and publishes them through LiveData together with the benefits text and the
 * raw prices. Navigation goes out through mutableEvents (retry, close, go to buy), and the
 * header's collapse goes out through subscriptionState. Buying starts in buyPlan, while
 * SubscribeToPlanAction and PlanSelectedObserver read plans and mutableRawPlans to find the
 * selected plan and its price. Most writes use setValue, so callers and the plan scheduler must be
 * on the main thread, and every subscription is kept in disposables.
 */
package app.plus.subscription

import C0.PriceConverter
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.MutableLiveData
import app.R
import app.content3.Result
import app.domain.model.PlanPrice
import app.domain.model.PlanType
import app.plus.ClosePlusScreen
import app.plus.GoToBuySubscription
import app.plus.PlusAction
import app.plus.PlusBenefitsViewState
import app.plus.PlusPlansViewState
import app.plus.RetryPlusLoad
import app.plus.TogglePlusBenefits
import app.plus.ToolbarViewState
import app.purchase8.CartItem
import app.strings.StringsProviderHolder
import app.util.supplier.UserPlusRepository
import app.util3.PriceUtils
import analytics5.PurchaseEventFactory
import app.domain.usecase.ItemLoader
import checkout.TierPurchase
import checkout.TierPurchaseParams
import domain.subscription.SubscriptionErrorUseCase
import domain.subscription.SubscriptionStatusUseCase
import domain.subscription.SubscriptionUseCase
import kd.BaseViewModel
import renderable.RenderableRow
import session.auth.SessionManager
import subscription2.SubscriptionEvent
import ui.currency.CurrencyFormatter
import ui.currency.FeaturedFirstComparator
import ui.currency.PlusSubscribeButtonRowFactory
import app.plus2.PlusSubscriptionPlanRow
import gd.SingleLiveEvent
import cd.RxUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import analytics3.EventStreamRegistry
import app.live.LiveEvent
import app.resources.ResourceProvider
import org.koin.core.context.GlobalContext
import plusstate.PlusPurchaseState
import tracking.PlusSubscriptionTracker

/**
 * getPlusSubscriptionPlans supplies both the plans repository and the scheduler that plan results
 * arrive on. plusBenefitsProvider's strings also back errorMessages.
 */
class PlusSubscriptionViewModel constructor(
    private val session: SessionManager,
    private val getPlusSubscriptionPlans: SubscriptionErrorUseCase,
    private val plusSubscriptionPlanToRenderablesMapper: CurrencyFormatter,
    private val plusSubscribeButtonRowFactory: PlusSubscribeButtonRowFactory,
    private val getUser: UserPlusRepository,
    private val createOrder: TierPurchase,
    private val plusBenefitsProvider: StringsProviderHolder,
    val plusLandingTracking: PurchaseEventFactory,
    private val getPendingSubscriptionToBuy: SubscriptionUseCase,
    val savePendingSubscriptionToBuy: SubscriptionStatusUseCase,
    private val syncEventChanges: ItemLoader
) : BaseViewModel() {

    /* LiveData exposed to the View */

    private val mutableSubscriptionState = MutableLiveData<ToolbarViewState>()

    /**
     * Observers get a new toolbar state only when it is not equal to the last one, so repeated
     * scroll reports that produce an equal ToolbarViewState reach them once.
     */
    val subscriptionState = mutableSubscriptionState.distinctUntilChanged()

    /**
     * The landing's header scrolled: [collapsedFraction] is 0 while it shows whole and 1 once it is
     * collapsed, and the plan tabs' square background shows as much.
     */
    fun onHeaderScrolled(collapsedFraction: Float) {
        // Uses setValue, so scroll callbacks must arrive on the main thread.
        mutableSubscriptionState.value = ToolbarViewState(collapsedFraction)
    }

    /**
     * This is public because PlanSelectedObserver reads the rows back from it. It holds the sorted
     * plan rows, followed by at most one subscribe button row.
     */
    val mutablePlans = MutableLiveData<PlusPlansViewState>()

    /**
     * This is the same object as mutablePlans, so a value set on either one is seen through both.
     */
    val plans: MutableLiveData<PlusPlansViewState> = mutablePlans

    /**
     * Holds the unformatted prices from the last successful load, including plan types that get no
     * row. SubscribeToPlanAction looks up a plan's sale price here by its id.
     */
    val mutableRawPlans = MutableLiveData<List<PlanPrice>>()

    /**
     * Set on each successful load, after the plan rows.
     */
    private val mutableBenefits = MutableLiveData<PlusBenefitsViewState>()

    /**
     * This is the same object as mutableBenefits.
     */
    val benefits: MutableLiveData<PlusBenefitsViewState> = mutableBenefits

    /* LiveData for Navigation Events */

    val mutableEvents = SingleLiveEvent<PlusAction>()

    /**
     * This is the same instance as mutableEvents, so every navigation action posted by this class
     * reaches observers of events.
     */
    val events: SingleLiveEvent<PlusAction> = mutableEvents

    /* LiveData for Side Effects */

    private val mutableSideEffects = SingleLiveEvent<SubscriptionEvent>()

    /**
     * This is the same instance as mutableSideEffects.
     */
    val sideEffects: SingleLiveEvent<SubscriptionEvent> = mutableSideEffects

    /* Buying a plan */

    /** Where buying the plan stands: Completed, or Error with the message to show. */
    val uiState = LiveEvent<PlusPurchaseState>()

    /** True while the plan's order or payment runs. */
    val loading = MutableLiveData<Boolean>()

    /** The plan being bought (set by buyPlan), which purchase errors are tracked for. */
    var planId: String? = null

    /** The app's change channels: a bought plan is published on PLUS_SUBSCRIPTION_CHANGES_CHANNEL. */
    val channels: EventStreamRegistry by lazy { GlobalContext.get().get<EventStreamRegistry>() }

    /** The texts of the purchase errors. */
    val errorMessages = ErrorMessages(plusBenefitsProvider.stringsProvider)

    /** The landing's and the purchase's tracking. */
    val tracker = PlusSubscriptionTracker(
        plusLandingTracking.eventTracker,
        PlusSubscriptionTracker.PlanLookup(getPlusSubscriptionPlans.subscriptionsRepository),
        disposables
    )

    /** The plans' prices, as loaded (see [mutableRawPlans]). */
    val membershipPlans: MutableLiveData<List<PlanPrice>> get() = mutableRawPlans

    /** The signed-in user, whose Plus status the landing reads. */
    val userRepository: UserPlusRepository get() = getUser

    /** The app's change channels the landing listens to. */
    val eventBus: ItemLoader get() = syncEventChanges

    /** The subscribe button row of a plan type. */
    val subscribeButtonMapper = SubscribeButtonMapper(plusSubscribeButtonRowFactory)

    /** Loads and shows the plans, as [loadPlans] does. */
    fun renderPlans() = loadPlans()

    /** Loads the plans again, as when the dialog is refreshed. */
    fun refresh() = loadPlans()

    /** A user who is already a Plus member has nothing to subscribe to: the landing closes. */
    fun onPlusStatusLoaded(isPlusUser: Boolean) {
        // A false status leaves the landing as it is. setValue means this must run on the main
        // thread.
        if (isPlusUser) mutableEvents.setValue(ClosePlusScreen)
    }

    /** Maps a plan type to its subscribe button row (none for a type without one). */
    class SubscribeButtonMapper(private val factory: PlusSubscribeButtonRowFactory) {
        /**
         * The result can be null, which loadPlans treats as no button.
         */
        fun map(planType: PlanType) = factory.create(planType)
    }

    /** The signed-in user's Plus subscription. */
    val subscriptionRepository = ActiveSubscriptionRepository(getPendingSubscriptionToBuy)

    /** Reads the signed-in user's Plus subscription through [useCase]'s repositories. */
    class ActiveSubscriptionRepository(private val useCase: SubscriptionUseCase) {
        // Reads the signed-in user first, then looks up the subscription by that user's id, using
        // an empty id when it is null.
        fun getActiveSubscription(): Single<app.domain.model.SubscriptionStatus> =
            useCase.userRepository.getUserFlow()
                .flatMap { signedIn -> useCase.subscriptionsRepository.findCourse((signedIn as user.User).id.orEmpty()) }
    }

    /** The strings ([context]) the purchase error messages are read from. */
    class ErrorMessages(val context: ResourceProvider)

    /**
     * The helper writes loading with value, so it must be called on the main thread.
     */
    companion object {
        /** Shows or hides the purchase's progress on [viewModel]. */
        fun setLoading(viewModel: PlusSubscriptionViewModel, isLoading: Boolean) {
            // Observers see the new flag at once, on the calling thread.
            viewModel.loading.value = isLoading
        }
    }

    /**
     * Orders the plan as a PLAN product. A successful order navigates to buying that same plan id,
     * and a failed one closes the landing. postValue lets the result arrive on any thread;
     * observers get it later on the main thread.
     */
    fun buyPlan(planId: String) {
        // This is stored before the order starts, so purchase errors raised during it are tracked
        // against this plan.
        this.planId = planId
        // The returned disposable goes into disposables along with the view model's other
        // subscriptions.
        createOrder
                .purchaseTier(TierPurchaseParams(planId, CartItem.ProductType.PLAN))
                .subscribe({
                    // Any result other than Success or Failure does nothing.
                    when (it) {
                        is Result.Success -> mutableEvents.postValue(GoToBuySubscription(planId))
                        is Result.Failure -> mutableEvents.postValue(ClosePlusScreen)
                    }
                }, Functions.ON_ERROR_MISSING)
                .let(disposables::add)
    }

    /**
     * Fetches the plans on the IO scheduler and delivers them on the use case's scheduler.
     * TogglePlusBenefits is set when subscribing, which happens on the calling thread, so the
     * caller must be on the main thread. On success this sets the plan rows, then the benefits,
     * then the raw prices. On failure it asks for a retry through RetryPlusLoad. Calling it again
     * reloads everything and replaces all three values.
     */
    fun loadPlans() {
        RxUtils.observeOn(
                        RxUtils.subscribeOnIo(getPlusSubscriptionPlans.repository.getPlans()),
                        getPlusSubscriptionPlans.scheduler
                ).doOnSubscribe(
                { mutableEvents.setValue(TogglePlusBenefits) }
        )
                .subscribe({ result ->
                    when (result) {
                        is Result.Success -> {
                            // Builds one row per monthly or yearly price, in the order received.
                            // Other plan types are skipped, so an empty or unsupported list gives
                            // an empty plans state with no button.
                            result.value
                                    .fold(mutableListOf<PlusSubscriptionPlanRow>()) { acc: MutableList<PlusSubscriptionPlanRow>, next: PlanPrice ->
                                        val currency = next.currency
                                        // The row keeps the plan id, so a later selection can be
                                        // traced back to this price.
                                        val planId = next.planId
                                        // This plan type picks the row's layout below and later
                                        // the subscribe button.
                                        val planType = next.planType
                                        // enr is the plan's sale price for its whole period, so a
                                        // year's price for the yearly types.
                                        val enr = next.salePrice
                                        // Monthly rows get both trailing flags false, and yearly
                                        // rows get both true. Whichever flag is isSelected, only
                                        // yearly rows start selected.
                                        when (planType) {
                                            // The headline shows the full monthly price, and the
                                            // disclaimer is a fixed in-app purchase note.
                                            PlanType.MONTHLY -> {
                                                // Added to the accumulator; the order is fixed later
                                                // by the comparator.
                                                acc.add(
                                                        PlusSubscriptionPlanRow(
                                                                planId,
                                                                planType,
                                                                plusSubscriptionPlanToRenderablesMapper.stringsProvider
                                                                        .getFormattedString(R.string.plus__plan_monthly, PriceUtils.formatPrice(PriceConverter.roundPrice(enr), currency)),
                                                                plusSubscriptionPlanToRenderablesMapper.stringsProvider
                                                                        .getString(R.string.plus__plan_monthly_iap_disclaimer),
                                                                false,
                                                                false
                                                        ))
                                            }
                                            // The headline shows a per-month price, enr / 12, so
                                            // 60 becomes 5 before rounding and formatting. The
                                            // disclaimer shows the full yearly price. If both
                                            // YEARLY and PLUS_YEARLY are present, both rows start
                                            // selected.
                                            PlanType.YEARLY, PlanType.PLUS_YEARLY -> {
                                                // Both flags are true, which FeaturedFirstComparator
                                                // uses to place this row ahead of the monthly one.
                                                acc.add(
                                                        PlusSubscriptionPlanRow(
                                                                planId,
                                                                planType,
                                                                plusSubscriptionPlanToRenderablesMapper.stringsProvider
                                                                        .getFormattedString(R.string.plus__plan_yearly, PriceUtils.formatPrice(PriceConverter.roundPrice(enr / 12), currency)),
                                                                plusSubscriptionPlanToRenderablesMapper.stringsProvider
                                                                        .getFormattedString(R.string.plus__plan_yearly_price_disclaimer, PriceUtils.formatPrice(PriceConverter.roundPrice(enr), currency)),
                                                                true,
                                                                true
                                                        ))
                                            }
                                            else -> {}
                                        }
                                        // Returning the same list carries the rows into the next
                                        // step of the fold.
                                        acc
                                    }
                                    .sortedWith(FeaturedFirstComparator<PlusSubscriptionPlanRow>())
                                    .toMutableList<RenderableRow>()
                                    .also { list ->
                                        list
                                            .filterIsInstance<RenderableRow>()
                                            .filterIsInstance<PlusSubscriptionPlanRow>()
                                            .firstOrNull { planRow -> planRow.isSelected }
                                            ?.let {
                                                // Only the first selected row after sorting chooses
                                                // the button. If no row is selected (only monthly
                                                // plans), or the factory returns null, the list gets
                                                // no button.
                                                plusSubscribeButtonRowFactory
                                                        .create(it.planType)
                                                        ?.let(list::add)
                                            }
                                        // The button, when there is one, is always the last item
                                        // in the list.
                                        mutablePlans.setValue(PlusPlansViewState(list))
                                    }

                            // The title and three benefit strings, in a fixed order, are rebuilt
                            // on every successful load.
                            mutableBenefits.setValue(PlusBenefitsViewState(
                                    plusBenefitsProvider.stringsProvider.getString(R.string.plus__benefits_title),
                                    listOf(R.string.plus__benefit_1, R.string.plus__benefit_2, R.string.plus__benefit_3)
                                            .map(plusBenefitsProvider.stringsProvider::getString)
                            ))

                            // Set last, so when an observer sees new raw prices, the rows built
                            // from them are already in plans.
                            mutableRawPlans.setValue(result.value)
                        }
                        is Result.Failure -> mutableEvents.setValue(RetryPlusLoad)
                    }
                }, Functions.ON_ERROR_MISSING)
                .let(disposables::add)
    }
}
