package app.plus.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.payment3.PaymentRenderableMapper
import app.payment3.UsedPaymentMethodsMapper
import app.profile.items.OtherPaymentGatewaysRow
import app.profile.items.UsedPaymentMethodRow
import app.domain.model.PlanPrice
import app.payment2.PaymentMethod
import app.payment2.PaymentGatewayType
import app.purchase9.PurchaseCompletion
import app.purchase9.Ready
import app.purchase9.SubscriptionViewState
import app.paging.Labeled
import checkout.CheckoutDependencies
import app.livedata.SingleLiveEvent
import app.base.BaseViewModel
import io.reactivex.rxjava3.subjects.PublishSubject
import payment.nonce.PaymentMethodNonce
import usecases.PaymentGatewayUseCases
import usecases.PaymentSetupUseCase
import usecases.SubscriptionPlanUseCase

class YourPurchaseViewModel(
    private val getPlanPriceById: SubscriptionPlanUseCase,
    private val getUsedPaymentMethods: PaymentSetupUseCase,
    private val getPaymentGateways: PaymentGatewayUseCases,
    private val getCurrentOrder: CheckoutDependencies,
    private val yourPurchaseMainRenderableMapper: PaymentRenderableMapper,
    private val yourPurchaseLoadDataMapper: UsedPaymentMethodsMapper,
) : BaseViewModel() {

    val mutableState = MutableLiveData<SubscriptionViewState>()
    val state: LiveData<SubscriptionViewState>
        get() = mutableState

    private val mutableEvents = SingleLiveEvent<PurchaseCompletion>()
    val events: SingleLiveEvent<PurchaseCompletion>
        get() = mutableEvents

    /**
     * A PublishSubject reaches only current subscribers. Lists emitted before someone subscribes
     * are lost.
     */
    val purchaseItems = PublishSubject.create<List<PaymentMethodNonce>>()

    /** The plan being bought. */
    val plansRepository: SubscriptionPlanUseCase get() = getPlanPriceById

    /** The gateways the user can pay through. */
    val gatewaysUseCase: PaymentGatewayUseCases get() = getPaymentGateways

    /** The payment methods the user has paid with before. */
    val paymentMethodsUseCase: PaymentSetupUseCase get() = getUsedPaymentMethods

    /** The current order. */
    val checkoutUseCase: CheckoutDependencies get() = getCurrentOrder

    /**
     * Rows to show in place of the loaded ones; each emission rebuilds the state, and an empty list
     * (the first one) shows the loaded rows.
     */
    val refreshSubject = PublishSubject.create<List<Labeled>>()

    /**
     * The screen's rows: [refreshed] when it holds rows, else the plan, the user's saved payment
     * methods and one row per gateway; the buy button shows once a payment method is checked.
     */
    fun toState(plan: PlanPrice, gateways: List<PaymentGatewayType>, paymentMethods: List<PaymentMethod>, refreshed: List<Labeled>): SubscriptionViewState {
        val rows = refreshed.ifEmpty { yourPurchaseMainRenderableMapper.map(plan, paymentMethods, gateways) }
        return Ready(rows, canPurchase(rows))
    }

    init {
        // A payment method a gateway has just tokenized (PayPal) joins the rows checked, before the gateways.
        disposables.add(purchaseItems.subscribe { nonces ->
            val rows = (state.value as? Ready)?.items.orEmpty().map { if (it is UsedPaymentMethodRow) it.copy(isChecked = false) else it }
            val added = yourPurchaseLoadDataMapper.map(nonces)
            val at = rows.indexOfFirst { it is OtherPaymentGatewaysRow }.let { if (it < 0) rows.size else it }
            refreshSubject.onNext(rows.take(at) + added + rows.drop(at))
        })
    }



    companion object {

        /** A purchase can go ahead once one of the payment method rows in [items] is checked. */
        fun canPurchase(items: List<Labeled>): Boolean = items.any { it is UsedPaymentMethodRow && it.isChecked }

        // Returns true as soon as any element is a UsedPaymentMethodRow. An empty list gives
        // false.
        fun containsSpecialItem(list: ArrayList<Labeled>): Boolean {
            if (!list.isEmpty()) {
                for (adpaterItem in list) {
                    if (adpaterItem is UsedPaymentMethodRow) {
                        return true
                    }
                }
            }
            return false
        }
    }


}
