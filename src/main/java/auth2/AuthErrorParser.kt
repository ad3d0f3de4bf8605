package auth2

import auth.ErrorAuth
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * Reads the OAuth error type (such as "invalid_grant") from the body of a failed token request.
 */
class AuthErrorParser(private val gson: Gson) {

    /**
     * The body's "error" value, or null when the response has no body or the body is no OAuth
     * error.
     */
    fun parseAuthError(exception: HttpException): String? =
        try {
            gson.fromJson(exception.response()?.errorBody()?.string(), ErrorAuth::class.java)?.errorType
        } catch (e: Exception) {
            null
        }
}
