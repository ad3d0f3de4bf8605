package org.dalririx.signInUp.domain.exceptions

/**
 * Equality covers only reference, so two instances with the same value are equal.
 */
data class DataValidationException(
    val reference: Int
): Exception()
