/*
 * Holds a type and id pair read from JSON by Gson, compared by value over both fields. Hash
 * example: type null and id 7 gives 31 * 0 + 7 = 7.
 */
package app.learning

import com.google.gson.annotations.SerializedName

class AssociatedInstance(@SerializedName("type") private val type: String?, @SerializedName("id") val id: Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssociatedInstance) return false

        if (type != other.type) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AssociatedInstance(type=$type, id=$id)"
    }
}
