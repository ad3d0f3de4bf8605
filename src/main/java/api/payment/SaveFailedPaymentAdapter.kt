/*
 * Reads and writes the top-level data of the mutation that saves a failed mobile payment
 * transaction. Its single saveFailedPaymentTransaction field goes to PaymentErrorResultAdapter,
 * which hands its error on to PaymentErrorAdapter, so data passes through three nested adapters.
 * At each step, obj(false).nullable() supplies the object braces and accepts JSON null.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.SaveFailedMobilePaymentTransactionMutation

object SaveFailedPaymentAdapter : Adapter<SaveFailedMobilePaymentTransactionMutation.Data> {
  val FIELD_NAMES = listOf("saveFailedPaymentTransaction")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveFailedMobilePaymentTransactionMutation.Data {
    var saveFailedPaymentTransaction: SaveFailedMobilePaymentTransactionMutation.SaveFailedPaymentTransaction? = null
    // A response without the field leaves it null, because the local starts null and is set only
    // on a match.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> saveFailedPaymentTransaction = PaymentErrorResultAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SaveFailedMobilePaymentTransactionMutation.Data(
      saveFailedPaymentTransaction = saveFailedPaymentTransaction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveFailedMobilePaymentTransactionMutation.Data) {
    writer.name("saveFailedPaymentTransaction")
    PaymentErrorResultAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.saveFailedPaymentTransaction)
  }
}
