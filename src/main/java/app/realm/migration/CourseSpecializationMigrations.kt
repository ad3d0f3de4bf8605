/*
 * Adds a nullable boolean specialization column to the course class and returns the next schema
 * version. When the course class is absent, the schema stays unchanged but the version still
 * advances.
 */
package app.realm.migration

import io.realm.DynamicRealm
import org.dalririx.persistence.persistence.entities.CourseRealm

object CourseSpecializationMigrations {
    val migration = CourseSpecializationMigration

    object CourseSpecializationMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            realm.schema.get(CourseRealm::class.java.simpleName)?.apply {
                addField(CourseRealm::specialization.name, Boolean::class.java)
                setNullable(CourseRealm::specialization.name, true)
            }
            return oldVersion + 1
        }
    }
}
