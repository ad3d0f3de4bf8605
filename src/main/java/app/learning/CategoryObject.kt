/*
 * Models one content block of a category response: a type and key, a localized title, its list of
 * CategoryDataObject items and an optional AssociatedInstance, all read by Gson and compared by
 * value.
 */
package app.learning

import com.google.gson.annotations.SerializedName

class CategoryObject(
    @SerializedName("type") val type: String? = null,
    @SerializedName("blockKey") val blockKey: String? = null,
    @SerializedName("localizedTitle") val localizedTitle: String? = null,
    @SerializedName("data") val data: List<CategoryDataObject>? = null,
    @SerializedName("associatedInstance") val associatedInstance: AssociatedInstance? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryObject) return false

        if (type != other.type) return false
        if (blockKey != other.blockKey) return false
        if (localizedTitle != other.localizedTitle) return false
        // Lists are equal when they hold equal CategoryDataObject items in the same order, so this
        // comparison descends through every item's properties.
        if (data != other.data) return false
        if (associatedInstance != other.associatedInstance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (blockKey?.hashCode() ?: 0)
        result = 31 * result + (localizedTitle?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (associatedInstance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // localizedTitle is printed under the label title.
        return "CategoryObject(type=$type, blockKey=$blockKey, title=$localizedTitle, data=$data, associatedInstance=$associatedInstance)"
    }
}
