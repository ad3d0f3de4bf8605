/*
 * Creates orders through a GraphQL mutation and completes payment transactions through
 * CartService. createOrder rebuilds the Apollo client on each call to add a visitor currency
 * header, converts the order argument's enums to fixed strings, and maps the reply with
 * CompleteTransactionMapper. completeTransaction sends version and store country headers with a
 * body that links the transaction to its order, and routes any failure through the JsonConfig
 * parser. Both methods read the CountryCurrencyStore at call time, not at construction.
 */
package checkout.order

import app.graphql.CreateOrderArgument
import app.graphql.UserArgument
import app.graphql.OrderItemArgument
import app.payment4.CreateOrderMutation
import app.purchase8.CompletedOrderArguments
import app.purchase8.Order
import app.purchase8.OrderItemType
import app.purchase8.TransactionType
import app.order.OrderArgument
import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import transaction.api.CompletedTransactionBodyRequest
import com.apollographql.apollo3.api.http.HttpHeader
import json.JsonConfig
import network.rx.toSingle
import payment.mapper.OrderDataMapper
import payment.mapper.OrderStateHolder
import payment.mapper.PaymentMappers
import payment.mapper.mediumTypeToString
import app.storage4.CountryCurrencyStore
import io.reactivex.rxjava3.core.Completable
import org.dalririx.payments.cart.data.service.CartService

/**
 * createOrder sends its request through a client rebuilt from apolloClient, not through
 * apolloClient itself.
 */
internal class ApolloOrderDataSource(
    private val apolloClient: ApolloClient,
    private val cartService: CartService,
    orderArgumentToDataMapper: OrderDataMapper,
    private val orderDataToDomainMapper: OrderStateHolder,
    completedOrderArgumentsToBodyRequestMapper: PaymentMappers,
    private val transactionErrorParser: JsonConfig,
    private val currencyStorage: CountryCurrencyStore
) : OrderDataSource {

    /**
     * Resolves with the Order mapped from the mutation reply; CompleteTransactionMapper throws
     * when the reply carries errors or no order.
     */
    override fun createOrder(orderArgument: OrderArgument): Single<Order> {
        // Copy of the client's configuration with the visitor currency header appended
        val builder = apolloClient.newBuilder()
        // Overwrites the headers copied above: the client's existing headers (empty if null) plus the
        // currency header.
        builder.httpHeaders((apolloClient.httpHeaders ?: emptyList()) +
                HttpHeader("X-Dmstk-Visitor-Currency-Code", currencyStorage.getCurrency()))
        // A new client is built on every call, so the currency header carries the store's value at
        // the moment the order is created.
        val client = builder.build()

        // The argument fields in order are the state string, the platform "android", the user id
        // wrapped in Optional.Present, and the item list, which is always Present even when empty.
        return CreateOrderMutation(
                CreateOrderArgument(
                        orderArgument.state.let {
                            // This when is exhaustive with no else branch, so a new OrderState
                            // value stops compilation until it gets a string here; for example,
                            // PENDING sends "pending".
                            when (it) {
                                Order.OrderState.PENDING -> "pending"
                                Order.OrderState.UNDEFINED -> "undefined"
                            }
                        },
                        "android",
                        UserArgument(
                                Optional.Present(orderArgument.userId)
                        ),
                        orderArgument.orderItemArguments.map {
                            OrderItemArgument(
                                    it.itemId,
                                    it.itemType.let { type ->
                                        when (type) {
                                            // Item type strings are sent exactly as written,
                                            // casing included: a Course item goes out as "course",
                                            // while a Plan item goes out as "Plan".
                                            OrderItemType.Plan -> "Plan"
                                            OrderItemType.Course -> "course"
                                            OrderItemType.BriraVio -> "BriraVio"
                                            OrderItemType.TelvaDex -> "telvaDex"
                                        }
                                    }
                            )
                        }.run {
                            Optional.Present(this)
                        }
                )
        ).run {
            // The mutation runs on the per-call client, which is what attaches the currency
            // header.
            toSingle(client, this, CompleteTransactionMapper())
        }
    }

    /**
     * Always reports the transaction to the server as "pending". Blank token, nonce and CVV nonce
     * values become null, so "" and "  " are treated the same as a missing value.
     */
    override fun completeTransaction(arguments: CompletedOrderArguments): Completable {
        // orderId travels both as the path argument and, parsed with toInt, as the relationship
        // id. A non-numeric or out-of-range id such as "abc" throws NumberFormatException while
        // the request is still being built, before any Completable exists, so that exception
        // bypasses the onErrorResumeNext below.
        val completable = cartService.completeTransaction(
                hashMapOf(
                        "X-Dmstk-Accept-Version" to "paymentTransaction.v1",
                        "X-Dmstk-App-Store-Country-Code" to currencyStorage.getCountry()
                ),
                arguments.orderId,
                CompletedTransactionBodyRequest(
                        data = CompletedTransactionBodyRequest.Data(
                                type = "paymentTransaction",
                                attributes = CompletedTransactionBodyRequest.Data.Attributes(
                                        internalId = arguments.transactionId,
                                        state = "pending",
                                        provider = arguments.provider.let {
                                            // GOOGLE_PAY is reported with provider "android" and
                                            // BRAINTREE with "braintree". The when has no else
                                            // branch, so a new TransactionType needs a mapping
                                            // here.
                                            when (it) {
                                                TransactionType.BRAINTREE -> "braintree"
                                                TransactionType.GOOGLE_PAY -> "android"
                                            }
                                        },
                                        medium = arguments.medium.mediumTypeToString(),
                                        receipt = arguments.receipt,
                                        paymentMethodToken = arguments.paymentMethodToken?.takeIf { it.isNotBlank() },
                                        paymentMethodNonce = arguments.paymentMethodNonce?.takeIf { it.isNotBlank() },
                                        paymentMethodCvvNonce = arguments.paymentMethodCvvNonce?.takeIf { it.isNotBlank() }
                                ),
                                relationships = CompletedTransactionBodyRequest.Data.RelationShips(
                                        order = CompletedTransactionBodyRequest.Data.RelationShips.Order(
                                                data = CompletedTransactionBodyRequest.Data.RelationShips.Order.Data(
                                                        id = arguments.orderId.toInt(),
                                                        type = "order"
                                                )
                                        )
                                )
                        )
                )
        )
        // Errors are turned into parsed transaction errors
        return completable.onErrorResumeNext { throwable -> transactionErrorParser.parse(throwable) }
    }

}
