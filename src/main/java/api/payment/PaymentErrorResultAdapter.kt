/*
 * Reads and writes the saveFailedPaymentTransaction value, whose only field is an optional error.
 * SaveFailedPaymentAdapter calls it for the top-level data, and it calls PaymentErrorAdapter
 * through obj(false).nullable() for the error object itself. Through that wrapper, a JSON null
 * error becomes a null field.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.SaveFailedMobilePaymentTransactionMutation

object PaymentErrorResultAdapter : Adapter<SaveFailedMobilePaymentTransactionMutation.SaveFailedPaymentTransaction> {
  val FIELD_NAMES = listOf("error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveFailedMobilePaymentTransactionMutation.SaveFailedPaymentTransaction {
    var error: SaveFailedMobilePaymentTransactionMutation.Error? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> error = PaymentErrorAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SaveFailedMobilePaymentTransactionMutation.SaveFailedPaymentTransaction(
      error = error
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SaveFailedMobilePaymentTransactionMutation.SaveFailedPaymentTransaction) {
    // The error key is written even when the value is null.
    writer.name("error")
    PaymentErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
  }
}
