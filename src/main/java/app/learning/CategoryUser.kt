/*
 * Describes a person inside a category item, used for both user and teacher of CategoryDataObject,
 * as an id, a display string and an avatar reference.
 */
package app.learning

import com.google.gson.annotations.SerializedName

class CategoryUser(@SerializedName("id") val id: Int? = null, @SerializedName("fullNameOrPermalink") val fullNameOrPermalink: String? = null, @SerializedName("s3Avatar") val s3Avatar: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryUser) return false

        if (id != other.id) return false
        if (fullNameOrPermalink != other.fullNameOrPermalink) return false
        if (s3Avatar != other.s3Avatar) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: id 3 with both strings null gives 3, then 31 * 3 = 93, then 31 * 93 = 2883.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (fullNameOrPermalink?.hashCode() ?: 0)
        result = 31 * result + (s3Avatar?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // s3Avatar is printed under the label avatar.
        return "CategoryUser(id=$id, fullNameOrPermalink=$fullNameOrPermalink, avatar=$s3Avatar)"
    }
}
