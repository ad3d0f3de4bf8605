package transaction.api

import com.google.gson.annotations.SerializedName

/**
 * Error body parsed by Gson; each entry carries a detail message and a numeric code.
 */
data class ApiErrorData(@SerializedName("errors") val errors: List<Error>) {

    data class Error(@SerializedName("detail") val detail: String,
                     @SerializedName("code") val code: Int) {
        /** The detail message, under the name the error parsers read it by. */
        val message: String get() = detail
    }

}
