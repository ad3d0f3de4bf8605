/*
 * Builds the payment screen's rows from two loads zipped together: the plan subscription from
 * PlanPricesUseCase and the saved payment methods from the gateway repository. loadPaymentState
 * starts the load, and init starts it again each time the sync channel emits DefaultHeaders. The
 * success callback unpacks the zipped pair. Only a Subscribed subscription yields RenderSuccess
 * with rows; NotSubscribed, an unreadable subscription or a Failure result post RenderLoading.
 * Every state goes to mutableState, and each Rx subscription is added to the base class's
 * disposables.
 */
package app.subscription.upgrade

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.content3.Result
import app.util3.RelativeDateFormatter
import app.domain.model.PlanSubscriptionStatus
import app.domain.model.SubscriptionDetails
import app.domain.model.SubscriptionDetails.NotSubscribed
import app.domain.model.SubscriptionDetails.Subscribed
import usecases.PaymentGatewayUseCases
import app.payment2.Medium
import app.payment3.PaymentGatewayRenderableMapper
import app.presentation.util.DateAwareStringsHolder
import app.presentation.util.EnumSwitchMaps
import app.profile.items.UsedPaymentMethodRow
import app.purchase8.MediumType
import app.purchases.ui.LoadingRow
import app.purchases.ui.PaymentMethodErrorRow
import app.purchases.ui.ProgressRow
import app.result.handleErrors
import app.result.success
import app.result.toResult
import app.subscription.state.RenderState
import app.subscription.state.RenderState.RenderEmpty
import app.subscription.state.RenderState.RenderLoading
import app.subscription.state.RenderState.RenderSuccess
import app.domain.usecase.ItemLoader
import app.paging.Labeled as Renderable
import domain.subscription.PlanPricesUseCase
import app.network.headers.BaseHeaders
import app.network.headers.DefaultHeaders
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

internal class PlanPaymentViewModel(
        private val getPlanSubscriptionAndPrice: PlanPricesUseCase,
        private val getPaymentGateways: PaymentGatewayUseCases,
        private val planSubscriptionAndPriceToRenderableMapper: EnumSwitchMaps,
        private val paymentGatewayToRenderableMapper: PaymentGatewayRenderableMapper,
        private val planSubscriptionToPaymentMethodErrorRenderableMapper: DateAwareStringsHolder,
        syncEventChanges: ItemLoader) : BaseViewModel() {

    private val mutableState = MutableLiveData<RenderState>()
    /**
     * This is the same MutableLiveData instance as mutableState, so observers see every post, and
     * holders of it can also set it.
     */
    val state: MutableLiveData<RenderState> = mutableState

    init {
        // The channel's stream of sync events: only DefaultHeaders items trigger a reload, and any
        // other BaseHeaders is ignored.
        val syncEventData = syncEventChanges.loadItem("PAYMENT_METHOD_REPLACEMENT_CHANNEL")
        // The empty error consumer drops a channel error, and this subscription then ends, so no
        // later reloads are triggered.
        val onPaymentMethodReplaced = syncEventData.subscribe(
                Consumer<BaseHeaders> {
                    when (it) {
                        is DefaultHeaders -> {
                            loadPaymentState()
                        }
                        else -> {}
                    }
                }, Consumer<Throwable> { })
        disposables.add(onPaymentMethodReplaced)
    }

    fun loadPaymentState() {

        val planAndPrice   = getPlanSubscriptionAndPrice.getPlans()
        val paymentgateays = getPaymentGateways.paymentGatewaysRepository.getPaymentMethods().toResult()
        // Single.zip waits for both loads. PaymentPairCombiner wraps the two Results as a Success
        // pair, so a failed load still reaches the success callback, while an error signal
        // reaching the zip goes to ON_ERROR_MISSING.
        val paymentGat = Single.zip(planAndPrice, paymentgateays.handleErrors(getPaymentGateways.errorParser), PaymentPairCombiner)

        // doOnSubscribe posts RenderEmpty on the subscribing thread before either load starts, and
        // LiveData.setValue allows only the main thread, so call loadPaymentState there.
        val subscription = paymentGat.doOnSubscribe { mutableState.setValue(RenderEmpty) }
                .subscribe(
                    {
                        when (it) {
                            is Result.Success -> {
                                val zipEmitable = it.value
                                // A failed plan load, or a value that is not SubscriptionDetails,
                                // gives null here and takes the null branch, which posts
                                // RenderLoading.
                                val SubscriptionSingle = (zipEmitable.first as? Result.Success<*>)?.value as? SubscriptionDetails
                                // A failed gateway load becomes an empty list, so only the gateway
                                // rows are dropped and the plan rows still render.
                                val PaymentGateway = ((zipEmitable.second as? Result.Success<*>)?.value ?: emptyList<Nothing>()) as List<Nothing>
                                when (SubscriptionSingle) {
                                    is Subscribed -> {

                                        val domainModel = SubscriptionSingle

                                        val renderState = with(planSubscriptionAndPriceToRenderableMapper) {
                                            val mapToRenderableList = mutableListOf<Renderable>()

                                            var usedPaymentMethodRow: UsedPaymentMethodRow? = null

                                            // With no payment method, no used-method row is built,
                                            // and the error row below carries the expired-plan
                                            // message instead.
                                            val nonNullPaymentMethod = domainModel.paymentMethodData
                                            if (nonNullPaymentMethod != null) {

                                                val mappedPaymentMedium = nonNullPaymentMethod.run {
                                                    Medium(email = email, cardType = cardType, lastFourDigits = lastFourDigits)
                                                }

                                                val mappedPaymentMediumType = nonNullPaymentMethod.run {
                                                    // A payment method without a card type counts as
                                                    // PayPal; any card type makes it a credit card.
                                                    if (cardType == null) MediumType.PAYPAL else MediumType.CREDIT_CARD
                                                }
                                                val isPaymentMethodPostponed = domainModel.state == PlanSubscriptionStatus.POSTPONED

                                                // The row shows the current method read-only: a
                                                // fixed id, unchecked, no checkbox, and marked
                                                // postponed when the state is POSTPONED.
                                                usedPaymentMethodRow = UsedPaymentMethodRow(
                                                        medium = mappedPaymentMedium,
                                                        paymentMethodId = "CURRENT_PAYMENT_METHOD_ID",
                                                        isChecked = false,
                                                        mediumType = mappedPaymentMediumType,
                                                        isCheckboxVisible = false,
                                                        isPostponedState = isPaymentMethodPostponed)
                                            }
                                            if (usedPaymentMethodRow != null) {
                                                // ProgressRow is added only together with the
                                                // used-method row, directly before it.
                                                mapToRenderableList += ProgressRow
                                                mapToRenderableList += usedPaymentMethodRow
                                            }

                                            val paymentMethodErrorMessage = planSubscriptionToPaymentMethodErrorRenderableMapper.strings

                                            val paymentMethodErrorRow: PaymentMethodErrorRow?

                                            paymentMethodErrorRow = if (domainModel.paymentMethodData != null) {
                                                // With a payment method, an error row appears only
                                                // for a POSTPONED subscription, with the
                                                // failed-renewal text; any other state shows none.
                                                if (domainModel.state == PlanSubscriptionStatus.POSTPONED) PaymentMethodErrorRow(paymentMethodErrorMessage.getString(R.string.subscription_content_error_failed_renewal)) else null
                                            } else {
                                                // Without a payment method, an error row is always
                                                // added, with renewalAt formatted by the dd/MM/yyyy
                                                // pattern and inserted into the expired-plan text.
                                                val formattedDate = RelativeDateFormatter.formatZonedDate(domainModel.renewalAt, "dd/MM/yyyy")

                                                PaymentMethodErrorRow(paymentMethodErrorMessage.getFormattedString(R.string.subscription_content_error_expired_individual_plan, formattedDate))
                                            }

                                            if (paymentMethodErrorRow != null) {
                                                mapToRenderableList += paymentMethodErrorRow
                                            }

                                            val paymentGatewayRows = paymentGatewayToRenderableMapper.mapPaymentGateways(PaymentGateway)

                                            // LoadingRow heads the gateway rows only if the mapper
                                            // returned any. Example: a POSTPONED subscription with
                                            // a card and two gateways gives ProgressRow,
                                            // UsedPaymentMethodRow, PaymentMethodErrorRow,
                                            // LoadingRow and the two gateway rows, in that order.
                                            if (paymentGatewayRows.isNotEmpty()) {
                                                mapToRenderableList += LoadingRow
                                                mapToRenderableList += paymentGatewayRows
                                            }
                                            RenderSuccess(mapToRenderableList)
                                        }

                                        mutableState.setValue(renderState)
                                    }
                                    is NotSubscribed -> {
                                        // Not being subscribed shows the same state as a failed
                                        // load.
                                        mutableState.setValue(RenderLoading)
                                    }
                                    null -> {
                                        mutableState.setValue(RenderLoading)
                                    }
                                }
                            }

                            is Result.Failure -> {
                                mutableState.setValue(RenderLoading)
                            }

                        }
                    }, Functions.ON_ERROR_MISSING)
        // Each call adds its own subscription, so loads started by sync events and by callers run
        // side by side, and each one posts when it finishes.
        disposables.add(subscription)
    }

    /**
     * The same pairing as PlanPairCombiner: both Results, failed or not, go into one successful
     * Result.
     */
    object PaymentPairCombiner : BiFunction<Result<*>, Result<*>, Result<Pair<*, *>>> {
        override fun apply(planSubscriptionAndPrice: Result<*>, paymentGateways: Result<*>): Result<Pair<*, *>> {
            return Pair(planSubscriptionAndPrice, paymentGateways).success()
        }
    }

}
