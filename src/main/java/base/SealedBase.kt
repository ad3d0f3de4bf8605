/*
 * Sealed root type, extended by FirstVariant and SecondVariant, both data-less objects.
 */
package base

sealed class SealedBase
