/*
 * Gson request body holding two email entries, serialized under the keys primary and secondary.
 */
package valvonor.params

import com.google.gson.annotations.SerializedName

data class ValvoNorParamsRequest(
    @SerializedName("primary")
    private val primary: ValvoNorUserEmail,
    @SerializedName("secondary")
    private val secondary: ValvoNorUserEmail
)
