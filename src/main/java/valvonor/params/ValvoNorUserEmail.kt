/*
 * Gson body that wraps one email, which may be null, serialized under the key email.
 */
package valvonor.params

import com.google.gson.annotations.SerializedName

data class ValvoNorUserEmail(
    @SerializedName("email")
    private val email: String?
)
