/*
 * Gson model of a page's number, size and last values, read from the JSON keys of the same names.
 */
package api.pagination

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("number") val number: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("last") val last: Int
)
