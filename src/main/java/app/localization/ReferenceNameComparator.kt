package app.localization

import app.course.model.CourseOfPack
import java.util.Comparator

internal class ReferenceNameComparator<T>(private val referenceName: String) : Comparator<Any?> {
    // entries whose id equals the reference name come first
    override fun compare(o1: Any?, o2: Any?): Int {
        val matches2 = (o2 as CourseOfPack).id == referenceName
        val matches1 = (o1 as CourseOfPack).id == referenceName
        // Arguments are swapped because false orders before true, so a matching o1 gives a
        // negative result.
        return compareValues(matches2, matches1)
    }
}
