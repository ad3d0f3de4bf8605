/*
 * Holds a course unit reference; its data is private, without accessor.
 */
package app.course.api

import api.pagination.RelationshipData
import com.google.gson.annotations.SerializedName

data class CourseUnitRelationShip(
    @SerializedName("data") private val data: RelationshipData
)
