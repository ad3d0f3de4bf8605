/*
 * Top-level category payload: the blocks under data and an optional header, with value-based
 * equals and hashCode.
 */
package app.learning

import com.google.gson.annotations.SerializedName

class CategoryResponse(@SerializedName("data") val data: List<CategoryObject> = listOf(), @SerializedName("dataHeader") val dataHeader: DataHeaderObject? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryResponse) return false

        if (data != other.data) return false
        if (dataHeader != other.dataHeader) return false

        return true
    }

    override fun hashCode(): Int {
        // data defaults to an empty list instead of null, so its hash is taken without a null
        // check.
        var result = data.hashCode()
        result = 31 * result + (dataHeader?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryResponse(data=$data, dataHeader=$dataHeader)"
    }
}
