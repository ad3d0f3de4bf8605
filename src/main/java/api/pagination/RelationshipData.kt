/*
 * Gson model of a related resource, given by its id and type strings.
 */
package api.pagination

import com.google.gson.annotations.SerializedName

data class RelationshipData(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String
)
