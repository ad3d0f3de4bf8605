package app.realm.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute

object VisitedSelvoLiaMigrations {
    val migration = VisitedSelvoLiaMigration

    object VisitedSelvoLiaMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schema = realm.schema
            // id is the primary key. courseId is REQUIRED but not unique, so many rows may share
            // one course.
            schema.f(VisitedSelvoLiaRealm::class.java.simpleName)
                .a(VisitedSelvoLiaRealm::id.name, Int::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .a(VisitedSelvoLiaRealm::courseId.name, Int::class.java, FieldAttribute.REQUIRED)

            // Each lesson row has a unique id and needs both courseId and lessonId set.
            schema.f(VisitedLessonRealm::class.java.simpleName)
                .a(VisitedLessonRealm::id.name, Int::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .a(VisitedLessonRealm::courseId.name, Int::class.java, FieldAttribute.REQUIRED)
                .a(VisitedLessonRealm::lessonId.name, Int::class.java, FieldAttribute.REQUIRED)

            // Always returns exactly one version above oldVersion.
            return oldVersion + 1
        }
    }
}
