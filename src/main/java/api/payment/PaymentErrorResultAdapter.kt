package api.payment

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.payment4.SaveFailedMobilePaymentTransactionMutation

object PaymentErrorResultAdapter : a_2<SaveFailedMobilePaymentTransactionMutation.SaveFailedPaymentTransaction> {
  /**
   * error maps to branch 0; any other index ends the loop.
   */
  val FIELD_NAMES = listOf("error")

  override fun a(reader: d_2, customScalarAdapters: y_2):
      SaveFailedMobilePaymentTransactionMutation.SaveFailedPaymentTransaction {
    // Stays null unless error is read, so the result may hold no error.
    var error: SaveFailedMobilePaymentTransactionMutation.Error? = null
    while (true) {
      when (reader.I0(FIELD_NAMES)) {
        0 -> error = c_2.a(c_2.b(PaymentErrorAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return SaveFailedMobilePaymentTransactionMutation.SaveFailedPaymentTransaction(
      error = error
    )
  }

  override fun b(writer: e_2, customScalarAdapters: y_2,
      value: SaveFailedMobilePaymentTransactionMutation.SaveFailedPaymentTransaction) {
    // error is written every time, even when it is null.
    writer.V0("error")
    c_2.a(c_2.b(PaymentErrorAdapter, false)).b(writer, customScalarAdapters, value.error)
  }
}
