package app.realm.migration

import io.realm.DynamicRealm
import org.dalririx.persistence.persistence.entities.StateRealm
import org.dalririx.persistence.persistence.entities.CourseRealm

object StateAndCourseMigrations {
    val migration = StateCourseMigration

    object StateCourseMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schemaLastUpdated = realm.schema
            schemaLastUpdated.get(StateRealm::class.java.simpleName)?.apply {
                addField(StateRealm::current.name, String::class.java)
                // The strField column and its data are dropped, and nothing copies its values into
                // current.
                removeField("strField")
            }
            schemaLastUpdated.get(CourseRealm::class.java.simpleName)?.apply {
                addField(CourseRealm::guidedProject.name, Boolean::class.java)
                // Boolean maps to a primitive and would otherwise be a required column.
                setNullable(CourseRealm::guidedProject.name, true)
            }
            return oldVersion + 1
        }
    }
}
