/*
 * Maps each payment medium enum value to the fixed string key used for it in data form.
 */
package payment.mapper

import app.purchase8.MediumType

internal class MediumTypeMapper {

  companion object DefaultsHolder {


    /**
     * Because this `when` is exhaustive, adding a MediumType value fails compilation until it is
     * mapped here.
     */
    fun mediumTypeToString(mediumType: MediumType) = when (mediumType) {
      MediumType.CREDIT_CARD -> "credit_card"
      MediumType.PAYPAL -> "paypal"
      MediumType.TRANSACTION -> "android_transaction"
    }
  }
}
