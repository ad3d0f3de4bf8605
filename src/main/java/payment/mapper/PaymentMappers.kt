package payment.mapper

/**
 * Takes the mappers that map domain enum values to data types
 *
 */
internal class PaymentMappers(
  providerTypeDomainToDataMapper: ProviderTypeMapper,
  mediumTypeDomainToDataMapper: MediumTypeMapper
) {
  companion object
}
