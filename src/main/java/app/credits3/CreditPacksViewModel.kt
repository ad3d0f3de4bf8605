package app.credits3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.BillingProcessState
import app.billing.ContentState
import app.billing.ContentSuccess
import app.credits.tracking.ProductAttributesTracker
import app.credits2.CreditRedemptionDeps
import app.telvadex.TelvaDex
import app.livedata.SingleLiveEvent
import app.util.supplier.UserPlusRepository
import app.viewmodel.BaseViewModel
import checkout.TierPurchase
import currency.CurrencyConfig

class CreditPacksViewModel(
    val getCreditPacksPrices: CreditRedemptionDeps,
    val createOrder: TierPurchase,
    val getUser: UserPlusRepository,
    val telvaDexPriceEntityToRenderableMapper: CurrencyConfig,
    val creditsPacksTracking: ProductAttributesTracker
) : BaseViewModel() {
    /**
     * Only mutableState is written; observers read state, which has the same value.
     */
    val mutableState = MutableLiveData<ContentState>()
    val state: LiveData<ContentState> = mutableState
    val mutableOrder = SingleLiveEvent<BillingProcessState>()
    val order: SingleLiveEvent<BillingProcessState> = mutableOrder

    /** The user repository, under the name the order step reads the user's id from. */
    val creditsRepository: UserPlusRepository get() = getUser

    /** The credit packs and their prices, under the name the credit packs sheet reads them by. */
    val getCreditPacks: CreditRedemptionDeps get() = getCreditPacksPrices

    /**
     * Null unless the state is ContentSuccess with a selected TelvaDex; if several are selected,
     * the first in list order wins.
     */
    val defaultPack: TelvaDex?
        get() = (mutableState.value as? ContentSuccess)?.renderables?.filterIsInstance<TelvaDex>()?.firstOrNull { it.isSelected }

    /** How buying the selected pack ended. */
    val purchaseState = MutableLiveData<creditpurchase.CreditPurchaseState>()

    /** The pack the user selected, if any: [defaultPack]. */
    fun selectedPack(): TelvaDex? = defaultPack
}
