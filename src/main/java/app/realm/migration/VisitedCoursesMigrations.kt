package app.realm.migration

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm
import org.dalririx.persistence.persistence.entities.CoverRealm
import org.dalririx.persistence.persistence.entities.ProjectUserRealm
import org.dalririx.persistence.persistence.entities.FeaturedProjectRealm

object VisitedCoursesMigrations {
    val migration = VisitedCoursesMigration

    object VisitedCoursesMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schema = realm.schema

            // categoryId and timeStamp map to primitive int and long and get no setNullable call,
            // so both columns are required.
            schema.create(VisitedCourseRealm::class.java.simpleName)
                .addField(
                    VisitedCourseRealm::courseId.name,
                    Int::class.java,
                    FieldAttribute.PRIMARY_KEY,
                    FieldAttribute.REQUIRED,
                )
                .addField(VisitedCourseRealm::categoryId.name, Int::class.java)
                .addField(VisitedCourseRealm::timeStamp.name, Long::class.java)
            schema.create(ProjectUserRealm::class.java.simpleName)
                .addField(
                    ProjectUserRealm::id.name,
                    Int::class.java,
                    FieldAttribute.PRIMARY_KEY,
                    FieldAttribute.REQUIRED,
                )
                .addField(ProjectUserRealm::fullNameOrPermalink.name, String::class.java)
                .addField(ProjectUserRealm::s3Avatar.name, String::class.java)
            // The builder result is kept in a variable because the user link can be added only
            // after the project user class exists, which the create call above ensures.
            val featuredProjectSchema = schema.create(FeaturedProjectRealm::class.java.simpleName)
                .addField(
                    FeaturedProjectRealm::id.name,
                    Int::class.java,
                    FieldAttribute.PRIMARY_KEY,
                    FieldAttribute.REQUIRED,
                )
                .addField(FeaturedProjectRealm::coverUrl.name, String::class.java)
                .addField(FeaturedProjectRealm::name.name, String::class.java)
            // This lookup returns the class created a few lines earlier. The let only guards the
            // nullable return type, and addRealmObjectField makes user a single reference to a
            // project user.
            schema.get(ProjectUserRealm::class.java.simpleName)?.let {
                featuredProjectSchema.addRealmObjectField(FeaturedProjectRealm::user.name, it)
            }

            // The cover class is changed only if it already exists, and its new string column
            // starts out nullable.
            schema.get(CoverRealm::class.java.simpleName)
                ?.addField(CoverRealm::loggedHomeCoverUrl.name, String::class.java)

            return oldVersion + 1
        }
    }
}
