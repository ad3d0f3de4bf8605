/*
 * Gson model pairing a total item count with its nested page details.
 */
package api.pagination

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("totalItems") val totalItems: Int,
    @SerializedName("page") val page: Page
)
