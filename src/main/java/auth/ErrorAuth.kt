/*
 * Holds an OAuth error reply, read by Gson from error and error_description.
 */
package auth

import com.google.gson.annotations.SerializedName

data class ErrorAuth (
    @SerializedName("error") val errorType: String,
    @SerializedName("error_description") val errorDescription: String
)
