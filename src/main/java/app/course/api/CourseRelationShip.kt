/*
 * Holds a course reference parsed from a relationship's data key.
 */
package app.course.api

import api.pagination.RelationshipData
import com.google.gson.annotations.SerializedName

data class CourseRelationShip(
    @SerializedName("data") val data: RelationshipData
)
