package app.course.description

import app.description.DescriptionRow

object CourseDescriptionFields {
    /**
     * An empty description yields null instead of a row with no text.
     */
    @JvmField
    val builder: (
        courseDescription: String,
        heading: String
    ) -> DescriptionRow? = { courseDescriptionMd, title ->
        if (courseDescriptionMd.isNotEmpty()) DescriptionRow(courseDescriptionMd, title)
        else null
    }

    /** A description row of [fulldescription] under the heading [description], or null when there is no text. */
    operator fun invoke(fulldescription: String, description: String): DescriptionRow? =
        builder(fulldescription, description)
}
