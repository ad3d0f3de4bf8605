package app.session.reset

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.ixretra.ValvoNorManager
import app.storage4.UserUuidStore
import app.util.supplier.SessionRepositoryPair
import app.util.supplier.TextSupplier
import apierror.ErrorMapper
import java.io.File

/**
 * valvoNorWrapper has no val, so it is only a constructor argument and is not kept as a
 * property.
 */
class LogoutDependencies(
    val removeDownloadedLessons: RemoveDownloadedLessons,
    val removeUser: SessionRepositoryPair,
    val removeCoursesData: RepositoryHolder,
    val resetVisitsData: VisitsResetter,
    val resetIsFirstWishListAddition: ResetIsFirstWishListAddition,
    val userUUIDStorage: UserUuidStore,
    val generateUUID: TextSupplier,
    valvoNorWrapper: ValvoNorManager,
    val errorParser: ErrorMapper
)
{
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    /** The members below are the logout steps, under the names the settings screen reads them by. */
    val userUuidProvider: TextSupplier get() = generateUUID
    val userUuidStore: UserUuidStore get() = userUUIDStorage
    val userCleaner: UserCleaner get() = UserCleaner(resetIsFirstWishListAddition)
    val coursesCleaner: CoursesCleaner get() = CoursesCleaner(removeCoursesData.repository, resetVisitsData)
    val cacheCleaner: File = valvoNorWrapper.application.cacheDir
    val itemsCleaner: RemoveDownloadedLessons get() = removeDownloadedLessons
    val sessionCleaner: SessionCleaner get() = SessionCleaner(removeUser)
}
