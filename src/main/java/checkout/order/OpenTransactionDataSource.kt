package checkout.order

import app.purchase8.OpenTransaction
import Da.o_2
import ra.b_2
import za.h_2

/**
 * Local store for open transactions, looked up and deleted by order id.
 */
interface OpenTransactionDataSource {

    fun saveOpenTransaction(openTransaction: OpenTransaction): h_2<*>

    fun getOpenTransaction(orderId: String): o_2<OpenTransaction?>

    fun deleteOpenTransaction(orderId: String): b_2

}
