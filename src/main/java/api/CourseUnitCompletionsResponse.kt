package api

import app.course.api.CourseUnitsCompleteResponseData
import com.google.gson.annotations.SerializedName

/**
 * Body of GET /api/course-unit-completions: one entry per course unit the user has completed.
 */
data class CourseUnitCompletionsResponse(
    @SerializedName("data") val data: List<CourseUnitsCompleteResponseData>? = null
)
