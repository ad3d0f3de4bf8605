/*
 * Drives a store purchase through its backend steps: saving it as pending, recovering a stored
 * one, checking that the signed-in user owns it, verifying it, saving bought courses and removing
 * the pending record. Each step builds an Rx chain from a use case's repository and schedulers,
 * attaches that use case's success and failure consumers, wraps the outcome as a Result and adds
 * the subscription to disposables. Recovery feeds PurchaseResultConsumer, which calls
 * verifyPurchase on success or onPurchaseError on failure. Verification ends in onPurchaseResult,
 * which a subclass can override to publish screen state instead of the hidden-validation event.
 */
package app.purchase5

import androidx.lifecycle.MutableLiveData
import app.course.mapping.runIf
import app.content3.Result
import app.courses6.CoursesListUseCase
import app.livedata.SingleLiveEvent
import app.logging2.Logger
import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import app.purchase.errors.PurchaseDataException
import app.purchase.errors.PurchaseErrorException
import app.purchase.errors.PurchaseStateException
import app.purchase.tracking.ErrorSource
import app.purchase2.FallbackPurchaseMapper
import app.purchase2.PurchaseErrorListener
import app.purchase2.PurchaseRecovery
import app.purchase2.PurchaseVerifiedListener
import app.purchase2.RecoverFailureConsumer
import app.purchase2.RecoverPurchaseMapper
import app.purchase2.RecoverSuccessConsumer
import app.purchase2.RemoveFailureConsumer
import app.purchase2.RemovePurchaseUseCase
import app.purchase2.RemoveSuccessConsumer
import app.purchase2.SaveFailureConsumer
import app.purchase2.SavePurchaseUseCase
import app.purchase2.SaveSuccessConsumer
import app.purchase2.UserIdFilter
import app.purchase2.VerifyPurchaseUseCase
import app.purchase2.VerifyStrategyMapper
import app.purchase6.PurchaseHiddenValidationSuccessViewEvent
import app.purchase6.PurchaseViewState
import app.rx.RxUtils
import app.tracking.purchase.PurchaseTracker
import app.util.unboxOrZero
import app.viewmodel.BaseViewModel
import java.util.Objects
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The use cases are only reached through their repository, logger and schedulers; the view model
 * assembles each chain itself rather than invoking a use case as a whole.
 */
open class BasePurchaseViewModel(
    verifyPurchase: VerifyPurchaseUseCase,
    savePendingPurchase: SavePurchaseUseCase,
    getPendingPurchases: PurchaseRecovery,
    removePendingPurchase: RemovePurchaseUseCase,
    savePurchasedCourses: CoursesListUseCase,
    val logger: Logger,
    val tracker: PurchaseTracker
) : BaseViewModel() {

    companion object

    val verifyPurchase: VerifyPurchaseUseCase = verifyPurchase
    val savePendingPurchase: SavePurchaseUseCase = savePendingPurchase
    val getPendingPurchases: PurchaseRecovery = getPendingPurchases
    val removePendingPurchase: RemovePurchaseUseCase = removePendingPurchase
    val savePurchasedCourses: CoursesListUseCase = savePurchasedCourses

    /**
     * Written only by this class and its subclasses; state exposes this same object to the screen.
     */
    protected val mutableState = MutableLiveData<PurchaseViewState>()
    /**
     * Carries the hidden-validation success event, which the base onPurchaseResult sends on a
     * verified purchase.
     */
    private val mutableEvents = SingleLiveEvent<PurchaseHiddenValidationSuccessViewEvent>()

    val state: MutableLiveData<PurchaseViewState> = mutableState
    val events: SingleLiveEvent<PurchaseHiddenValidationSuccessViewEvent> = mutableEvents

    /**
     * Retrieves the stored pending transaction information and verifies it again,
     * when the purchase carries all the fields needed for the lookup.
     */
    fun startPurchase(purchase: PurchaseInfo) {
        val tierId = purchase.tierId
        val transactionToken = purchase.transactionToken
        val transactionId = purchase.transactionId
        val userId = purchase.userId
        val isComplete = !(tierId == null || transactionToken == null || transactionId == null || userId == null)
        // isComplete is true only when tierId, transactionToken, transactionId and userId are all
        // non-null. It is handed to runIf together with the recovery block, so the "" fallbacks
        // below are taken only if the block runs for a purchase with missing fields.
        runIf({
            val recovery = getPendingPurchases
            val params = PurchaseRecovery.RecoverParams(
                purchase.tierId ?: "",
                purchase.transactionToken ?: "",
                purchase.transactionId ?: "",
                purchase.timestamp.unboxOrZero()
            )
            // The stored record is looked up by transaction token alone, and RecoverPurchaseMapper
            // turns it into a purchase using the params built above.
            val found = recovery.repository.getPurchase(params.transactionToken)
                .map(RecoverPurchaseMapper(params, recovery))
            // doOnError is placed before onErrorResumeNext, so RecoverFailureConsumer sees the
            // lookup failure before FallbackPurchaseMapper replaces it with its own result.
            val recovered = found.doOnSuccess(RecoverSuccessConsumer(params, recovery)).doOnError(
                    RecoverFailureConsumer(params, recovery)
                ).onErrorResumeNext(
                FallbackPurchaseMapper(params, recovery)
            )
            // PurchaseResultConsumer receives the Result, so a recovered purchase goes straight on
            // to verifyPurchase.
            disposables.add(
                RxUtils.applySchedulers(RxUtils.toResult(recovered), recovery.schedulers)
                    .subscribe(PurchaseResultConsumer(this), Functions.ON_ERROR_MISSING)
            )
        }, isComplete)
    }

    /**
     * Base behaviour: a verified purchase becomes a one-shot hidden-validation event, and a
     * failure is passed to onPurchaseError together with the purchase that was sent.
     */
    protected open fun onPurchaseResult(purchase: PurchaseInfo, result: Result<PurchaseInfo>) {

        if (result is Result.Success) {
            mutableEvents.setValue(PurchaseHiddenValidationSuccessViewEvent(result.value))
        } else if (result is Result.Failure) {
            onPurchaseError(purchase, result.error)
        }
    }

    open fun onPurchaseError(purchase: PurchaseInfo, error: Throwable) {
        // Only these three exception types are tracked; any other error is ignored here.
        if (error is PurchaseDataException
            || error is PurchaseErrorException
            || error is PurchaseStateException) {

            // Built from the class's simple name and message; for example a PurchaseStateException
            // with message "expired" gives "PurchaseStateException :: expired", and a null message
            // appears as "null".
            val events = "${error.javaClass.simpleName} :: ${error.message}"
            val source = ErrorSource.BACKEND

            tracker.trackPaymentError(purchase, source, events)
        }
    }

    /**
     * Removes the stored pending record for token, logging the attempt first.
     */
    fun removePending(token: String) {
        val item = RemovePurchaseUseCase.RemoveParams(token)
        removePendingPurchase.also { pp ->
            pp.logger.logTicketStatus(item.purchaseToken, "RemovePendingPurchase")
            // toSingleDefault(true) turns completion of the removal into a single true value, so
            // the Single-based success consumer can fire.
            val removal = pp.repository.removePurchase(item.purchaseToken).toSingleDefault(true)
            // onErrorComplete ends the chain quietly if an error reaches it, and the empty
            // consumer drops the Result, so a removal never reaches the screen.
            disposables.add(
                RxUtils.applySchedulers(
                    RxUtils.toResult(
                        removal.doOnSuccess(RemoveSuccessConsumer(pp, item)).doOnError(
                            RemoveFailureConsumer(pp, item)
                        )
                    ),
                    pp.schedulers
                )
                    .onErrorComplete()
                    .subscribe(Functions.emptyConsumer())
            )
        }
    }

    /**
     * Stores the purchase as a pending purchase.
     */
    fun savePending(purchase: PurchaseInfo?) {
        // A null purchase saves nothing and subscribes nothing.
        purchase?.run {
            SavePurchaseUseCase.SaveParams(this).also { body ->
                savePendingPurchase.also { pp ->
                    pp.logger.logTicketStatus(body.purchaseDomain.transactionId
                        ?: "",
                        "SavePendingPurchase"
                    )
                    // The outcome only reaches PendingSaveObserver, which logs it; no state or
                    // event changes either way.
                    val saving = pp.repository.savePurchase(body.purchaseDomain)
                    disposables.add(
                        RxUtils.applySchedulers(
                            RxUtils.toResult(
                                saving.doOnSuccess(SaveSuccessConsumer(pp, body)).doOnError(
                                    SaveFailureConsumer(pp, body)
                                )
                            ),
                            pp.schedulers
                        )
                            .subscribe(PendingSaveObserver(this@BasePurchaseViewModel), Functions.ON_ERROR_MISSING)
                    )
                }
            }
        }
    }

    /**
     * Works out the course ids for purchase and saves them; the when must cover every kind of
     * PurchaseInfo because it returns the id list.
     */
    fun savePurchasedCourses(purchase: PurchaseInfo) {
        val id = when (purchase) {
            is BriraVioPurchaseDomain -> {
                // Each pack item id is parsed; a non-numeric id comes out of toIntOrNull as null
                // and is then passed through unboxOrZero.
                purchase.packItemsIds.map { pId ->
                    pId.toIntOrNull().unboxOrZero()
                }
            }
            is CoursePurchaseDomain,
            is UncompletedPurchaseInfo -> {
                // A missing or non-numeric item id takes the same path through unboxOrZero, giving
                // a one-element list.
                val purchaseId = purchase.itemId?.toIntOrNull()
                listOf(purchaseId.unboxOrZero())
            }
            is CreditsPackPurchaseDomain -> {
                // Credits packs hold no courses, so the method ends without subscribing anything.
                return
            }
        }

        RxUtils.applySchedulers(
            RxUtils.toResult(savePurchasedCourses.repository.saveCourses(ArrayList(id))),
            savePurchasedCourses.schedulers
        )
            .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING)
            .also {
                disposables.add(it)
            }

    }

    /**
     * Starts a verification with BE
     */
    fun verifyPurchase(purchase: PurchaseInfo) {
        // Checks that the signed-in user owns purchase, then verifies it with the backend; the
        // outcome goes to onPurchaseResult together with the original purchase.
        val item = VerifyPurchaseUseCase.VerifyParams(purchase)

        verifyPurchase.run {
                logger.logTicketStatus(
                    item.purchaseDomain.transactionId
                        ?: "",
                    "",
                    "Initialize verification with BE."
                )

                // If UserIdFilter rejects the loaded user, the Maybe completes empty and
                // switchIfEmpty turns that into a PurchaseErrorException, which onPurchaseError
                // later tracks as a backend error.
                val owner = getUser.loadUserName(true).filter(UserIdFilter(item)).switchIfEmpty(
                    Single.error(PurchaseErrorException("This userId is not the owner of this purchase."))
                )
                val scheduler = Schedulers.io()
                Objects.requireNonNull(scheduler, "scheduler is null")
                // The ownership result moves to the io scheduler before VerifyStrategyMapper picks
                // and runs the verification; the listeners then report success or failure.
                val verification = owner.observeOn(scheduler).flatMap(VerifyStrategyMapper(this, item)).doOnSuccess(
                        PurchaseVerifiedListener(this, item)
                    ).doOnError(
                    PurchaseErrorListener(this, item)
                )

                // This subscribe call is the last expression of run, so the Disposable it returns
                // is what also adds to disposables.
                RxUtils.applySchedulers(RxUtils.toResult(verification), schedulers)
                    .subscribe(Consumer<Result<PurchaseInfo>> { response ->
                        onPurchaseResult(purchase, response)
                    }, Functions.ON_ERROR_MISSING)
            }
            .also {
                disposables.add(it)
            }
    }

    /**
     * Logs whether saving the pending purchase succeeded.
     */
    class PendingSaveObserver constructor(private val viewModel: BasePurchaseViewModel)
        : Consumer<Result<Boolean>> {

        /**
         * Only logs whether saving the pending purchase worked; the purchase flow itself does not
         * depend on it.
         */
        override fun accept(result: Result<Boolean>) {
            when (result) {
                is Result.Success -> {
                    viewModel.logger.logMessage("handleSavePendingTransaction:True")
                }
                is Result.Failure -> {
                    viewModel.logger.logMessage("handleSavePendingTransaction:False")
                }
            }
        }
    }

    /** The purchase dialog's next step, as the purchase screen model tells it. */
    sealed class FlowPurchaseState {
        /**
         * Carries the purchase the backend returned on validation, as set by
         * PurchaseViewModel.screenAction.
         */
        data class OnValidationSuccess(val purchaseDomain: PurchaseInfo) : FlowPurchaseState()
        /**
         * Carries the purchase the dialog was following, because failure states have no purchase
         * of their own.
         */
        data class OnValidationFailed(val purchaseDomain: PurchaseInfo) : FlowPurchaseState()
        object OnReset : FlowPurchaseState()
        object OnCancel : FlowPurchaseState()
        object OnPurchaseClicked : FlowPurchaseState()
    }
}
