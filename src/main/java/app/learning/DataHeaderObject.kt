/*
 * Header of a category response, holding an id, a name, cover author details and a nested
 * LearningPathObject, with equality, hashing and text form over all five fields.
 */
package app.learning

import com.google.gson.annotations.SerializedName

class DataHeaderObject(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("coverAuthorFullName") val coverAuthorFullName: String? = null,
    @SerializedName("coverAuthorPermalink") val coverAuthorPermalink: String? = null,
    @SerializedName("learningPath") val learningPath: LearningPathObject? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataHeaderObject) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (coverAuthorFullName != other.coverAuthorFullName) return false
        if (coverAuthorPermalink != other.coverAuthorPermalink) return false
        // learningPath compares through LearningPathObject's own equals, so header equality
        // follows whatever that type treats as equal.
        if (learningPath != other.learningPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (coverAuthorFullName?.hashCode() ?: 0)
        result = 31 * result + (coverAuthorPermalink?.hashCode() ?: 0)
        // learningPath's hash enters last; a null path contributes 0.
        result = 31 * result + (learningPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The author fields appear under the labels authorFullname and authorPermalink rather than
        // their property names.
        return "DataHeaderObject(id=$id, name=$name, authorFullname=$coverAuthorFullName, authorPermalink=$coverAuthorPermalink, learningPath=$learningPath)"
    }
}
