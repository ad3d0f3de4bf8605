package app.realm.migration

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import util.text.hasText
import org.dalririx.persistence.persistence.entities.TeacherRealm

object TeacherDedupMigrations {
    val migration = TeacherDedupMigration


    object TeacherDedupMigration : Function2<DynamicRealm, Long, Long> {
        override fun invoke(realm: DynamicRealm, oldVersion: Long): Long {
            // Deduplication must run first, because a primary key needs a distinct value in each
            // row.
            realm.removeDuplicateById()
            val schema = realm.schema
            schema.get(TeacherRealm::class.java.simpleName)?.removePrimaryKey()
            schema.get(TeacherRealm::class.java.simpleName)?.addPrimaryKey(TeacherRealm::id.name)
            return oldVersion + 1
        }

        // Deletes every teacher that has no id or whose id was already seen
        private fun DynamicRealm.removeDuplicateById() {
            // The first teacher seen with a given id is kept, so ids a, blank, a, b keep the first
            // a and the b and delete the blank and the second a.
            val idList = hashSetOf<String>()
            val duplicateIdList = mutableListOf<DynamicRealmObject>()
            where(TeacherRealm::class.java.simpleName).findAll().forEach {
                val id: String? = it.get(TeacherRealm::id.name)
                if (!id.hasText() || idList.contains(id)) {
                    duplicateIdList.add(it)
                } else if (id != null) {
                    idList.add(id)
                }
            }
            // Deletion waits until the scan ends, so the loop never removes objects from the
            // results it is walking.
            duplicateIdList.forEach { it.deleteFromRealm() }
        }
    }
}
