/*
 * Converts the error object returned when a failed mobile payment transaction is saved into
 * SaveFailedMobilePaymentTransactionMutation.Error and back, with a nullable integer code and a
 * nullable description. PaymentErrorResultAdapter calls it inside obj(false).nullable(), which
 * handles the object braces, so these methods deal only with the two fields.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.SaveFailedMobilePaymentTransactionMutation

object PaymentErrorAdapter : Adapter<SaveFailedMobilePaymentTransactionMutation.Error> {
  val FIELD_NAMES = listOf("code", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveFailedMobilePaymentTransactionMutation.Error {
    var code: Int? = null
    var description: String? = null
    // The when branches depend on the order of FIELD_NAMES.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SaveFailedMobilePaymentTransactionMutation.Error(
      code = code,
      description = description
    )
  }

  /**
   * Writes code and then description, each as JSON null when the value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SaveFailedMobilePaymentTransactionMutation.Error) {
    writer.name("code")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
