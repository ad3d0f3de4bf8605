/*
 * Upgrades a Realm schema by running migration steps in ascending order. Each entry pairs the
 * version a step starts from with a function that changes the DynamicRealm and returns the version
 * it reached. The migrate method walks the list once and runs only the entry whose key matches the
 * current version. The latest version is one past the last entry's key, and every instance counts
 * as equal to every other.
 */
package app.realm.migrations

import app.realm.migration.AudioMigrations
import app.realm.migration.CalendarReminderRemovalMigrations
import app.realm.migration.CategoryMigrations
import app.realm.migration.ContentRealmRemovalMigrations
import app.realm.migration.CourseAudioLanguageMigrations
import app.realm.migration.CourseMigrations
import app.realm.migration.CourseSpecializationMigrations
import app.realm.migration.LessonDownloadMigrations
import app.realm.migration.PurchaseColumnsMigrations
import app.realm.migration.PurchaseRealmDropMigrations
import app.realm.migration.PurchaseTimestampMigrations
import app.realm.migration.PurchaseUserIdMigrations
import app.realm.migration.RealmMigrations
import app.realm.migration.StateAndCourseMigrations
import app.realm.migration.TeacherDedupMigrations
import app.realm.migration.TeacherMigrations
import app.realm.migration.TitleMigrations
import app.realm.migration.TransactionSchemaMigrations
import app.realm.migration.UserCoverMigrations
import app.realm.migration.UserProPlusMigrations
import app.realm.migration.UserRealmDropMigrations
import app.realm.migration.VideoProgressMigrations
import app.realm.migration.VideoSubtitleMigrations
import app.realm.migration.VisitedCoursesMigrations
import app.realm.migration.VisitedSelvoLiaMigrations
import io.realm.DynamicRealm
import io.realm.RealmMigration

class RealmMigrationChain : RealmMigration {

    /**
     * Runs each step from [oldVersion] on, every step handing the next one the version it
     * returns, until [newVersion] is reached.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var version = oldVersion
        for ((from, step) in migrations) {
            // One pass in list order, so a step's returned version must key a later entry; an
            // earlier key is never revisited. Example: going from 3 to 6 with steps that each add
            // one runs steps 3, 4 and 5, then stops because 6 is not below 6. If oldVersion is
            // already at or above newVersion, nothing runs.
            if (from == version && version < newVersion) version = step(realm, version)
        }
    }

    /**
     * The chain has no per-instance state, so any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean = other is RealmMigrationChain

    /**
     * A constant hash, 26 with the current list, keeps hashing consistent with the equality above.
     */
    override fun hashCode(): Int = latestVersion.toInt()

    companion object {
        // Keys must stay ascending for the single pass to chain steps; appending a step with the
        // next key also raises latestVersion.
        private val migrations = listOf<Pair<Long, (DynamicRealm, Long) -> Long>>(
            0L to { _: DynamicRealm, lastVersion: Long -> lastVersion + 1 },
            1L to PurchaseColumnsMigrations.migration,
            2L to PurchaseUserIdMigrations.migration,
            3L to VideoProgressMigrations.migration,
            4L to UserCoverMigrations.migration,
            5L to PurchaseTimestampMigrations.migration,
            6L to VisitedCoursesMigrations.migration,
            7L to VisitedSelvoLiaMigrations.migration,
            8L to RealmMigrations.migration,
            9L to VideoSubtitleMigrations.migration,
            10L to CategoryMigrations.migration,
            11L to TeacherMigrations.migration,
            12L to AudioMigrations.migration,
            13L to LessonDownloadMigrations.migration,
            14L to CourseAudioLanguageMigrations.migration,
            15L to CourseMigrations.migration,
            16L to TitleMigrations.migration,
            17L to ContentRealmRemovalMigrations.migration,
            18L to CalendarReminderRemovalMigrations.migration,
            19L to TeacherDedupMigrations.migration,
            20L to UserProPlusMigrations.migration,
            21L to UserRealmDropMigrations.migration,
            22L to TransactionSchemaMigrations.migration,
            23L to PurchaseRealmDropMigrations.migration,
            24L to CourseSpecializationMigrations.migration,
            25L to StateAndCourseMigrations.migration,
        )

        // The last key is 25, so this is 26, the version the final step is expected to reach.
        val latestVersion: Long = migrations.last().first + 1
    }
}
