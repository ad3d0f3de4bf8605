package api.payment

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.payment4.SaveFailedMobilePaymentTransactionMutation

object SaveFailedPaymentAdapter : a_2<SaveFailedMobilePaymentTransactionMutation.Data> {
  /**
   * saveFailedPaymentTransaction maps to branch 0; any other index ends the loop.
   */
  val FIELD_NAMES = listOf("saveFailedPaymentTransaction")

  override fun a(reader: d_2, customScalarAdapters: y_2): SaveFailedMobilePaymentTransactionMutation.Data {
    // Stays null when the field is never read.
    var saveFailedPaymentTransaction: SaveFailedMobilePaymentTransactionMutation.SaveFailedPaymentTransaction? = null
    while (true) {
      when (reader.I0(FIELD_NAMES)) {
        0 -> saveFailedPaymentTransaction = c_2.a(c_2.b(PaymentErrorResultAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return SaveFailedMobilePaymentTransactionMutation.Data(
      saveFailedPaymentTransaction = saveFailedPaymentTransaction
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2, value: SaveFailedMobilePaymentTransactionMutation.Data) {
    // The name is written unconditionally, and a null value is passed through.
    writer.V0("saveFailedPaymentTransaction")
    c_2.a(c_2.b(PaymentErrorResultAdapter, false)).b(writer, customScalarAdapters, value.saveFailedPaymentTransaction)
  }
}
