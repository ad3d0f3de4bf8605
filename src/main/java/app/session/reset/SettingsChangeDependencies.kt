package app.session.reset

import app.courses.api.CourseRepository
import app.download.LessonDownloadRepository
import app.settings2.SettingsStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import app.util.supplier.SessionRepositoryPair
import java.io.File
import org.dalririx.downloadmanager.data.entities.LessonDownload

/** One setting's change: the store it is saved in, with results delivered on the main thread. */
open class SettingChangeDependencies(val settingsRepository: SettingsStore) {
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
}

/** Changes the automatic translation of comments ("AUTOMATIC_TRANSLATION"). */
class UserSessionDeps(settingsRepository: SettingsStore) : SettingChangeDependencies(settingsRepository)

/** Changes downloading over Wi-Fi only ("ONLY_WIFI_DOWNLOAD"). */
class UserCoursesDeps(settingsRepository: SettingsStore) : SettingChangeDependencies(settingsRepository)

/** Changes downloading in medium quality ("DOWNLOAD_MEDIUM_QUALITY"). */
class UserProfileDeps(settingsRepository: SettingsStore) : SettingChangeDependencies(settingsRepository)

/** Changes saving downloads on public storage ("PUBLIC_STORAGE"). */
class UserPurchaseDeps(settingsRepository: SettingsStore) : SettingChangeDependencies(settingsRepository)

/** Changes receiving push notifications ("PUSH_NOTIFICATIONS"). */
class UserWishlistDeps(settingsRepository: SettingsStore) : SettingChangeDependencies(settingsRepository)

/** Saves [enabled] under [key] when subscribed, and emits the stored value. */
fun SettingsStore.saveSetting(key: String, enabled: Boolean): Single<Boolean> =
    Single.defer { updateSetting(key, enabled) }

/** Tells whether lessons are saved on the device, before the place they are saved in changes. */
class LessonDownloadErrorHandler(val lessonDownloadRepository: LessonDownloadRepository)

/** One logout step: clear() runs [clearing] when subscribed. */
class Clearable(private val clearing: () -> Completable) {
    fun clear(): Completable = Completable.defer(clearing)
}

/** The signed-in user's own flags on the device. */
class UserCleaner(store: ResetIsFirstWishListAddition) {
    val userRepository = Clearable { Completable.fromAction { store.firstWishListAdditionStorage.storage.remove("FIRST_WISHLIST_ADDITION") } }
}

/** The courses kept on the device, and the record of the courses visited. */
class CoursesCleaner(courses: CourseRepository, val visits: VisitsResetter) {
    val coursesRepository = Clearable { courses.clearCourses() }
}

/** The session: its subscription state and its tokens. */
class SessionCleaner(pair: SessionRepositoryPair) {
    val sessionRepository = Clearable { Completable.fromAction { pair.session.updateIsSubscribed(false) } }
    val tokenRepository = Clearable { pair.session.logout() }
}

/** The downloaded lessons, under the name the logout reads them by. */
val RemoveDownloadedLessons.itemsRepository: DownloadedLessons get() = DownloadedLessons(lessonDownloadRepository)

class DownloadedLessons(private val repository: LessonDownloadRepository) {
    fun getAll(): Single<List<LessonDownload>> = repository.getAllDownloads()

    /** The downloaded lessons, read at once (the per-course download count groups them). */
    fun getUseCaseEntity(): List<LessonDownload>? = getAll().blockingGet()
}

/** A merged action of the courses cleanup; kind 0 clears the visited courses. */
class CoursesCleanupAction(private val cleaner: CoursesCleaner, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> cleaner.visits.repository.clearVisitedCourses().blockingAwait()
            else -> cleaner.coursesRepository.clear().blockingAwait()
        }
    }
}

/** Deletes the files in the app's cache folder. */
class CacheCleanupAction(private val cacheDir: File) : Action {
    override fun run() {
        cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}

/** Hands on the downloaded lessons one by one. */
object ItemSelector : Function<List<LessonDownload>, Iterable<LessonDownload>> {
    override fun apply(items: List<LessonDownload>): Iterable<LessonDownload> = items
}

/** Ends the item cleanup once every lesson's removal has finished. */
object ItemsCompletion : Function<List<Any>, Unit> {
    override fun apply(results: List<Any>) = Unit
}
