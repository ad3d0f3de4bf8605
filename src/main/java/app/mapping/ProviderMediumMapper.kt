/*
 * Declares a class built from provider and medium defaults objects and keeps neither one.
 */
package app.mapping

internal class ProviderMediumMapper(
    providerResponseToDomainMapper: ProviderMapperDefaults,
    mediumResponseToMediumTypeMapper: MediumMapperDefaults,
)
