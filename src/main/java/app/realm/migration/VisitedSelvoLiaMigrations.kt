package app.realm.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import org.dalririx.persistence.persistence.entities.VisitedSelvoLiaRealm
import org.dalririx.persistence.persistence.entities.VisitedLessonRealm

object VisitedSelvoLiaMigrations {
    val migration = VisitedSelvoLiaMigration

    object VisitedSelvoLiaMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schema = realm.schema
            // The id primary key and the courseId column are both required, so each row must carry
            // an integer for each of them. The lesson class below also adds a required lessonId.
            schema.create(VisitedSelvoLiaRealm::class.java.simpleName)
                .addField(VisitedSelvoLiaRealm::id.name, Int::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField(VisitedSelvoLiaRealm::courseId.name, Int::class.java, FieldAttribute.REQUIRED)

            schema.create(VisitedLessonRealm::class.java.simpleName)
                .addField(VisitedLessonRealm::id.name, Int::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                .addField(VisitedLessonRealm::courseId.name, Int::class.java, FieldAttribute.REQUIRED)
                .addField(VisitedLessonRealm::lessonId.name, Int::class.java, FieldAttribute.REQUIRED)

            return oldVersion + 1
        }
    }
}
