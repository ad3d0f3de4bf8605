package app.compose

import app.course4.CourseLabelHolder

/** The tracked type of a course: basic, specialization, guided project or a plain course. */
fun courseTypeOf(isBasic: Boolean, isSpecialization: Boolean, isGuidedProject: Boolean): String =
    CourseLabelHolder.labelFunction(isBasic, isSpecialization, isGuidedProject)
