package org.dalririx.signInUp.domain.exceptions

/**
 * Equality covers only reference, so two instances with the same value are equal.
 */
data class DataValidationException(
    val reference: Int
): Exception() {
    /** The reference of the field's error, under the name the sign-up validation reads it by. */
    val errorCode: Int get() = reference

    /** The reference of the field's error, under the name the sign-up's result reads it by. */
    val errors: Int get() = reference
}
