/*
 * Converts a throwable into the one the app should handle, and for some network failures first
 * records a DalririxNetworkException through the logger before passing the original on. Retrofit
 * HTTP errors become a plain Exception whose message messageFormatter builds from the JSON error
 * body, which gson parses into ApiError. Apollo HTTP errors take their request and user ids from
 * the response headers. IllegalStateException becomes StorageException, while everything else, and
 * any Retrofit error whose body cannot be parsed, is returned unchanged.
 */
package apierror

import app.errors.StorageException
import app.logging2.Logger2
import app.storage4.KeyValueStorage
import app.course.mapping.invokeIf
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.dalririx.utils.exceptions.DalririxNetworkException
import java.net.SocketTimeoutException

/**
 * Class responsible for transforming Exceptions that have their own meaning within the app.
 */
class ErrorMapper(
    private val gson: Gson,
    private val logger: Logger2,
    private val localStorage: KeyValueStorage,
) {
    /**
     * For a 401 whose body is {"error":"invalid_grant","error_description":"expired"}, this yields
     * "error: invalid_grant - errorDescription: expired - httpCode: 401".
     */
    private val messageFormatter = { error: String, errorDescription: String, httpCode: String ->
        "error: $error - errorDescription: $errorDescription - httpCode: $httpCode"
    }

    fun mapException(exception: Throwable): Throwable =
        when (exception) {
            is retrofit2.HttpException -> {
                // Any failure in this block, such as malformed JSON or a null body making fromJson
                // return null so that the field access throws, falls back to returning the
                // original exception.
                try {
                    val body = exception.response()?.errorBody()?.string()
                    // With no response, the nullable code is printed as the text "null".
                    val httpCode = exception.response()?.raw()?.code.toString()
                    val apiError = gson.fromJson(body, ApiError::class.java)
                    Exception(messageFormatter(apiError.error, apiError.getErrorDescription(), httpCode))
                } catch (ex: Exception) {
                    exception
                }
            }

            is java.net.SocketTimeoutException -> {
                logger.record(
                    DalririxNetworkException(
                        statusCode = null,
                        requestId = localStorage.getString2(key = userIdKey),
                        userId = null,
                        message = exception.message.orEmpty()
                    )
                )
                exception
            }

            is ApolloNetworkException -> {
                // Only logged when the network failure was caused by a timeout
                invokeIf(
                    {
                        logger.record(
                            DalririxNetworkException(
                                statusCode = null,
                                requestId = localStorage.getString2(key = userIdKey),
                                userId = null,
                                message = exception.message.orEmpty()
                            )
                        )
                    },
                    exception.cause is SocketTimeoutException
                )
                exception
            }

            is ApolloHttpException -> {
                // Header names are compared exactly, and a missing header yields an empty string.
                val requestId = exception.headers.find { it.name == requestIdHeaderKey }?.value.orEmpty()
                val userId = exception.headers.find { it.name == userIdKey }?.value.orEmpty()
                logger.record(
                    DalririxNetworkException(
                        statusCode = exception.statusCode,
                        requestId = requestId,
                        userId = userId,
                        message = exception.localizedMessage.orEmpty()
                    )
                )
                exception
            }

            is IllegalStateException -> StorageException()

            else -> exception
        }

    /**
     * Shape of the Retrofit error body, where the JSON field error_description is mapped by
     * SerializedName and read through getErrorDescription.
     */
    internal data class ApiError(
        val error: String,
        @SerializedName("error_description") private val errorDescription: String
    ) {
        fun getErrorDescription(): String = errorDescription
    }

    companion object {
        const val userIdKey = "user_id"
        const val requestIdHeaderKey = "x-request-id"
    }
}
