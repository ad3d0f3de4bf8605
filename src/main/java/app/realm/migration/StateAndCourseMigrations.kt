package app.realm.migration

import io.realm.DynamicRealm

object StateAndCourseMigrations {
    val migration = StateCourseMigration

    object StateCourseMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schemaLastUpdated = realm.schema
            schemaLastUpdated.g(StateRealm::class.java.simpleName)?.apply {
                a(StateRealm::current.name, String::class.java)
                // "strField" is a literal, not a property reference, so renaming a model property
                // will not update it.
                i("strField")
            }
            // This block runs even when the State lookup above returns null.
            schemaLastUpdated.g(CourseRealm::class.java.simpleName)?.apply {
                a(CourseRealm::guidedProject.name, Boolean::class.java)
                j(CourseRealm::guidedProject.name)
            }
            return oldVersion + 1
        }
    }
}
