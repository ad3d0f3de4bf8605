/*
 * Reports a payment transaction to the server as a GraphQL mutation sent through Apollo, and
 * returns the result as a Single filtered by ResponseSuccessFilter.
 */
package app.transaction

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import app.graphql.FailedPaymentTransactionArgument
import app.payment4.SaveFailedMobilePaymentTransactionMutation
import app.purchase.PaymentTransaction
import android.util.Base64
import mapping.mapPagingData
import java.nio.charset.Charset

class ApolloTransactionSubmitter(private val apolloClient: ApolloClient) : TransactionSubmitter {

    companion object {

        private const val ANDROID = "android"

    }

    override fun submit(transaction: PaymentTransaction): Single<*> {
        // A null internalId becomes Optional.Absent, so the field is left out of the argument
        // rather than sent as null.
        val optionalInternalId = Optional.presentIfNotNull(transaction.internalId)
        // The UTF-8 bytes of the raw response are encoded with flag 0, which is Base64.DEFAULT and
        // breaks long output into lines.
        val response = Base64.encodeToString(transaction.response.toByteArray(Charset.forName("UTF-8")), 0) ?: ""
        val failedPaymentTransactionArgument = FailedPaymentTransactionArgument(
            ANDROID,
            optionalInternalId,
            transaction.aasmState,
            response
        )
        val mutation = SaveFailedMobilePaymentTransactionMutation(failedPaymentTransactionArgument)

        return apolloClient.mapPagingData(mutation, ResponseSuccessFilter)
    }
}
