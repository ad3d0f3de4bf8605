package app.realm.migration

import io.realm.DynamicRealm
import org.dalririx.persistence.persistence.entities.VideoItemProgressRealm

object VideoProgressMigrations {
    val migration = VideoProgressStateMigration

    object VideoProgressStateMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            val schema = realm.schema
            schema.get(VideoItemProgressRealm::class.java.simpleName)?.apply {
                // As a String column it is nullable, so existing progress rows simply hold null.
                addField(VideoItemProgressRealm::state.name, String::class.java)
            }
            return oldVersion + 1
        }
    }
}
