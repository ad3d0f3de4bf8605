/*
 * Exposes only a zero compile-time constant through its named companion object.
 */
package payment.mapper

internal class ProviderTypeMapper {
  companion object DefaultsHolder {
    const val DEFAULT_VALUE = 0
  }
}
