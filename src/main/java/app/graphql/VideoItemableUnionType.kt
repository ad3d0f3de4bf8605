/*
 * Defines the union VideoItemableUnion, whose possible members are the Course, CourseExercise and
 * CourseLesson object types read from their companions.
 */
package app.graphql

import com.apollographql.apollo3.api.UnionType

class VideoItemableUnionType {
    companion object {
        val type: UnionType = UnionType(
            "VideoItemableUnion",
            CourseType.type,
            CourseExerciseType.type,
            CourseLessonType.type
        )
    }
}
