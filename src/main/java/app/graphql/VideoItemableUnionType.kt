package app.graphql

import P3.S_2

class VideoItemableUnionType {
    companion object {
        /**
         * The union's members are exactly these three types; a new member must be added here.
         */
        val type: S_2 = S_2(
            "VideoItemableUnion",
            CourseType.type,
            CourseExerciseType.type,
            CourseLessonType.type
        )
    }
}
