/*
 * Sealed base type for the custom-field payloads that a Ticket carries.
 */
package support.ticket

sealed class CustomFields
