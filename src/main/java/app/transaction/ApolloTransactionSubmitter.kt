package app.transaction

import Da.o_2
import O3.b_2
import P3.N_2
import app.graphql.FailedPaymentTransactionArgument
import app.payment4.SaveFailedMobilePaymentTransactionMutation
import app.purchase.PaymentTransaction
import android.util.Base64
import mapping.mapPagingData
import java.nio.charset.Charset

class ApolloTransactionSubmitter(private val apolloClient: b_2) : TransactionSubmitter {

    companion object {

        /**
         * Platform value sent with every failed transaction report.
         */
        private const val ANDROID = "android"

    }

    override fun submit(transaction: PaymentTransaction): o_2<*> {
        // internalId is wrapped in the optional input type the mutation argument expects.
        val optionalInternalId = N_2.b_2.a(transaction.internalId)
        // Flag 0 is Base64.DEFAULT, which wraps lines and ends with a newline: "abc" becomes
        // "YWJj\n".
        val response = Base64.encodeToString(transaction.response.toByteArray(Charset.forName("UTF-8")), 0) ?: ""
        val failedPaymentTransactionArgument = FailedPaymentTransactionArgument(
            ANDROID,
            optionalInternalId,
            transaction.aasmState,
            response
        )
        val mutation = SaveFailedMobilePaymentTransactionMutation(failedPaymentTransactionArgument)

        // ResponseSuccessFilter decides whether the mutation response counts as success.
        return apolloClient.mapPagingData(mutation, ResponseSuccessFilter)
    }
}
