package org.dalririx.utils.exceptions

/**
 * code and requestId may be null; equality compares all four fields.
 */
data class DalririxNetworkException(
    val code: Int?,
    val userId: String,
    val requestId: String?,
    val errorMessage: String
) : RuntimeException(errorMessage)
