/*
 * Maps store result codes onto purchase screen states, and publishes verification results as state
 * rather than as the base class's hidden event. Each code decides whether the purchase is saved as
 * pending, verified directly, recovered first or dropped. screenAction then follows one purchase
 * at a time, set by setPurchaseState and cleared by resetState, and turns success and failure
 * states into dialog steps. setPurchaseState must store the purchase before the state changes it
 * triggers, or those changes are not matched to it.
 */
package app.purchase5

import app.content3.Result
import app.courses6.CoursesListUseCase
import app.logging2.Logger
import app.purchase.PurchaseInfo
import app.purchase.errors.PurchaseStateException
import app.purchase2.PurchaseRecovery
import app.purchase2.RemovePurchaseUseCase
import app.purchase2.SavePurchaseUseCase
import app.purchase2.VerifyPurchaseUseCase
import app.purchase6.ErrorAuthState
import app.purchase6.ErrorState
import app.purchase6.InitializingState
import app.purchase6.PendingState
import app.purchase6.PlusNoopViewState
import app.purchase6.PurchaseValidationSuccessViewState
import app.tracking.purchase.PurchaseTracker
import app.util.supplier.UserPlusRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData

class PurchaseViewModel(
    verifyPurchase: VerifyPurchaseUseCase,
    savePendingPurchase: SavePurchaseUseCase,
    getPendingPurchases: PurchaseRecovery,
    removePendingPurchase: RemovePurchaseUseCase,
    savePurchasedCourses: CoursesListUseCase,
    logger: Logger,
    tracker: PurchaseTracker,
    getUser: UserPlusRepository
) : BasePurchaseViewModel(
    verifyPurchase,
    savePendingPurchase,
    getPendingPurchases,
    removePendingPurchase,
    savePurchasedCourses,
    logger,
    tracker
) {

    /** The user's pending Plus credits, once loaded, for the Pro+ purchase sheet. */
    val creditsLiveData = MutableLiveData<Int>()

    /** Whether the credit balance is being loaded. */
    val isLoading = MutableLiveData<Boolean>()

    /** Loads the credit balance. */
    val creditsUseCase = PlusCreditsUseCase(getUser)

    /**
     * Replaces the base event with PurchaseValidationSuccessViewState, which is the state
     * screenAction listens for.
     */
    override fun onPurchaseResult(purchase: PurchaseInfo, result: Result<PurchaseInfo>) {
        if (result is Result.Success) {
            mutableState.setValue(PurchaseValidationSuccessViewState(result.value))
        } else if (result is Result.Failure) {
            onPurchaseError(purchase, result.error)
        }
    }

    /**
     * super runs first so that tracking still happens; a PurchaseStateException then shows
     * ErrorAuthState, and every other error shows the no-op state.
     */
    override fun onPurchaseError(purchase: PurchaseInfo, error: Throwable) {
        super.onPurchaseError(purchase, error)
        mutableState.setValue(
            if (error is PurchaseStateException) ErrorAuthState else PlusNoopViewState.instance
        )
    }

    /**
     * Unlisted codes change nothing: no logging, no save and no state.
     */
    fun handleResultCode(resultCode: Int, purchase: PurchaseInfo?) {
        when (resultCode) {
            // pending
            -2 -> {
                // purchase?.transactionId.toString() logs the text "null" when purchase or its id
                // is missing, unlike the "" used for code 0.
                logger.logTicketStatus(purchase?.transactionId.toString(), "PENDING")
                savePending(purchase)
                mutableState.setValue(PendingState)
            }
            // purchased
            0 -> {
                logger.logTicketStatus(purchase?.transactionId ?: "", "PURCHASED", "Initializing purchase process...")
                savePending(purchase)
                mutableState.setValue(InitializingState)
                // Direct verification needs every field below; "no-defined-item-id" as the item id
                // counts as missing.
                if (purchase != null
                    && !purchase.currencyCode.isNullOrEmpty()
                    && purchase.itemId != "no-defined-item-id"
                    && !purchase.tierId.isNullOrEmpty()
                    && purchase.currencyAmount != null
                    && !purchase.transactionToken.isNullOrBlank()
                    && !purchase.transactionId.isNullOrEmpty()
                ) {
                    verifyPurchase(purchase)
                } else if (purchase != null
                    && purchase.transactionToken != null
                    && purchase.transactionId != null
                ) {
                    // Example: a purchase with a token and an id but an empty tierId fails the
                    // check above and goes through recovery, which verifies it once the stored
                    // record is found.
                    startPurchase(purchase)
                } else {
                    mutableState.setValue(PlusNoopViewState.instance)
                }
            }
            // error
            -1 -> {
                logger.logTicketStatus(purchase?.transactionId.toString(), "ERROR")
                savePending(purchase)
                mutableState.setValue(PlusNoopViewState.instance)
            }
            // item already owned
            7 -> {
                // An owned item shows ErrorState without saving anything as pending.
                logger.logTicketStatus("", "ITEM_ALREADY_OWNED")
                mutableState.setValue(ErrorState)
            }
            else -> {
            }
        }
    }

    /** The purchase the bundle dialog follows, as set by [setPurchaseState]. */
    private var flowPurchase: PurchaseInfo? = null

    /** The token of the last validated purchase the dialog showed. */
    val transactionToken = MutableLiveData<String>()

    /** The bundle dialog's next step for the purchase it follows, from each screen state. */
    val screenAction: MediatorLiveData<FlowPurchaseState> = MediatorLiveData<FlowPurchaseState>().apply {
        // Ignored while no purchase is being followed; Pending and Initializing states produce no
        // step.
        addSource(state) { viewState ->
            val purchase = flowPurchase ?: return@addSource
            when (viewState) {
                is PurchaseValidationSuccessViewState -> value = FlowPurchaseState.OnValidationSuccess(viewState.purchaseDomain)
                // The success step takes the purchase from the state, while failure states fall
                // back to the followed purchase.
                ErrorAuthState, ErrorState, PlusNoopViewState.instance -> value = FlowPurchaseState.OnValidationFailed(purchase)
                else -> Unit
            }
        }
    }

    /** Follows [purchase] through the store's result code [status] (see [handleResultCode]). */
    fun setPurchaseState(status: Int, purchase: PurchaseInfo?) {
        // Set before handleResultCode, because that call sets state synchronously and screenAction
        // reads flowPurchase when the state arrives.
        flowPurchase = purchase
        handleResultCode(status, purchase)
    }

    /** The dialog has shown [purchase]'s result, so the flow stops following it. */
    fun resetState(purchase: PurchaseInfo) {
        // Clears only on a matching transaction id, so a later call for a different purchase
        // leaves the current one followed; two null ids also count as a match.
        if (flowPurchase?.transactionId == purchase.transactionId) flowPurchase = null
    }

    fun setTransactionToken(token: String) {
        transactionToken.value = token
    }
}
