package org.dalririx.utils.exceptions

/**
 * code and requestId may be null; equality compares all four fields.
 */
data class DalririxNetworkException(
    val code: Int?,
    val userId: String,
    val requestId: String?,
    val errorMessage: String
) : RuntimeException(errorMessage) {
    /** The form the error mapper builds it in: the HTTP status, the request and user ids from the headers, if any, and the message. */
    companion object {
        operator fun invoke(statusCode: Int?, requestId: String?, userId: String?, message: String) =
            DalririxNetworkException(statusCode, userId.orEmpty(), requestId, message)
    }
}
