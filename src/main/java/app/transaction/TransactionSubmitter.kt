package app.transaction

import app.purchase.PaymentTransaction
import Da.o_2

/**
 * Sends one PaymentTransaction; ApolloTransactionSubmitter does this as a GraphQL mutation.
 */
interface TransactionSubmitter {
    fun submit(transaction: PaymentTransaction): o_2<*>
}
