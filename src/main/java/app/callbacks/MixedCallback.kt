/*
 * Bundles many small Rx callbacks and one animation lookup into one class, with the branch chosen
 * by the type number fixed at construction. apply acts as an Rx Function for mapping steps:
 * subscription mapping, filtering lesson downloads, carousel mapping, saving a course and
 * observing a download state. accept acts as a Consumer that pushes view states into view models,
 * and get returns one spring spec from the list built by the float constructor. Each branch casts
 * target to the type it expects. A type number unlisted for a method, such as 19, falls into that
 * method's else branch, which expects a LessonDownloadService or UserProjectsViewModel target.
 * Both fields are read-only after construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import kotlin.collections.firstOrNull
import kotlin.collections.removeAll
import android.net.Uri
import app.viewmodel.CategoryCoursesCountViewModel
import categorystate.CoursesCountState
import courses.data.CoursesRepositoryImpl
import creditpurchase.PurchaseErrorState
import creditpurchase.PurchaseSuccessState
import app.credits3.CreditPacksViewModel
import discover.DiscoverCarouselSourceImpl
import app.remote.dto.DiscoverResponse
import downloads4.LessonDownloadRepositoryImpl
import imagemapping.ImageListMapper
import downloads2.LessonDownloadService
import app.loading2.LoadingRow
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm
import org.dalririx.presentation.MainActivity
import org.dalririx.signInUp.presentation.views.ResetPasswordFragment
import org.dalririx.utils.exceptions.UriException
import auth3.AccountConfirmationViewModel
import follow.viewmodel.ImagesViewModel
import follow.viewmodel.ProfileViewModel
import profilestate.EmptyImagesViewState
import profilestate.ImagesErrorViewState
import profilestate.ImagesLoadedViewState
import profilestate.ProfileLoadingViewState
import review.rows.FeaturedReviewPredicate
import review.rows.VideoRowPredicate
import projectstate.ProjectsLoadedState
import app.purchase8.Order
import io.reactivex.rxjava3.core.Single
import recoverystate.RecoveryError
import recoverystate.RecoverySuccess
import app.content3.Result
import app.subscription2.PlanSubscriptionDataResponse
import plus.subscription.SubscriptionRepositoryImpl
import terms.presentation.TermsViewModel
import termsstate.TermsErrorState
import termsstate.TermsLoadedState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import projects.list.UserProjectsViewModel
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import java.io.File
import java.net.URI

class MixedCallback: Function<Any?, Any?>, Consumer<Any?>, Animations {

    /**
     * Untyped; each branch casts it to its own collaborator, and the float constructor stores its
     * list of spring specs here.
     */
    val target: Any?
    // Selects which of the merged callbacks this instance runs
    val type: Int

    /**
     * type should be a number handled by the method this instance will be used through; any other
     * number reaches that method's else branch.
     */
    constructor(target: Any?, type: Int) {
        this.target = target
        this.type = type
    }

    /**
     * This constructor always sets type 19, the case get() indexes. Example: if factory.size is 3,
     * target holds three FloatSpringSpec items built from factory[0] to factory[2].
     */
    constructor(f: Float, alpha: Float, factory: AnimationVector) {
        this.type = 19
        // One item per index of the source
        this.target = (0 until factory.size).map { i ->
            FloatSpringSpec(f, alpha, factory[i])
        }
    }

    override fun apply(t: Any?): Any? {
        return when (type) {
            // Returns the result of the repository's plan subscription mapper unchanged.
            2 -> {
                val new = t as PlanSubscriptionDataResponse
                (target as SubscriptionRepositoryImpl).planSubscriptionMapper.map(new)
            }
            3 -> {
                // Keeps every download except completed ones whose file can't be found; those are
                // deleted and left out, and order is preserved. Example: A completed with its
                // file, B completed without one, and C in another state without one give [A, C],
                // and a deletion of B is started.
                val lesson = t as List<LessonDownloadRealm>
                val repository = target as LessonDownloadRepositoryImpl
                val validLessons = ArrayList<LessonDownloadRealm>()
                for (download in lesson) {
                    val videoAssets = download.videoItem?.videoAssets
                    // Only the first video asset's path is checked; with no assets or no path,
                    // exists stays false.
                    val downloadPath = if (videoAssets != null) videoAssets.firstOrNull()?.downloadPath else null
                    val uriResolver = repository.uriResolver
                    var exists = false
                    if (downloadPath != null) {
                        try {
                            // If the parsed URI's path names an existing file, the download counts
                            // as present without any query.
                            if (File(URI.create(downloadPath).path).exists()) {
                                exists = true
                            } else {
                                // Content uris are checked through the content resolver
                                val cursor = uriResolver.context?.contentResolver
                                    ?.query(Uri.parse(downloadPath), null, null, null, null)
                                // Present only if the query returns a cursor with at least one
                                // row; a null context or null cursor leaves it missing.
                                val found = cursor != null && cursor.moveToFirst()
                                cursor?.close()
                                exists = found
                            }
                        } catch (e: Exception) {
                            // On any exception, including a path that URI.create rejects, the
                            // error is logged and exists stays false. A completed download with
                            // such a path is therefore deleted too.
                            uriResolver.logger.logError(UriException("Uri doesn't exists or file can't be found"))
                        }
                    }
                    val missing = !exists
                    val stateName = download.state?.enumField?.name
                    if (missing && stateName == "Completed") {
                        // subscribe() starts the deletion without waiting, so the list can be
                        // returned before the record is gone.
                        repository.deleteDownload(download.lessonId).subscribe()
                        continue
                    }
                    validLessons.add(download)
                }
                // The filtered list is returned inside a Single, not as a plain list.
                Single.just(validLessons)
            }
            6 -> {
                // Only the first element of data is mapped; first() throws NoSuchElementException
                // when data is empty.
                val discover = t as DiscoverResponse
                (target as DiscoverCarouselSourceImpl).carouselMapper.map(discover.data.first())
            }
            9 -> {
                val course = t as Course
                (target as CoursesRepositoryImpl).cacheSource.saveCourse(course)
            }
            else -> {
                // Default branch, also reached by unlisted types: t must be a LessonDownload,
                // whose lessonId selects the state to observe.
                val download = t as LessonDownload
                (target as LessonDownloadService).lessonDownloadRepository.observeDownloadState(download.lessonId)
            }
        }
    }

    override fun accept(t: Any?) {
        when (type) {
            4 -> {
                val result = t as Result<*>
                val imagesViewModel = target as ImagesViewModel
                val state = imagesViewModel.state
                if (result is Result.Success<*>) {
                    val images = result.value as List<*>
                    // An empty success list gives the empty state, not a loaded state with no
                    // images.
                    val viewState = when (images.isEmpty()) {
                        true -> EmptyImagesViewState
                        false -> ImagesLoadedViewState(ImageListMapper(images))
                    }
                    state.k(viewState)
                } else if (result is Result.Failure<*>) {
                    // A null error or null message becomes an empty string.
                    state.k(ImagesErrorViewState(result.error?.localizedMessage ?: ""))
                }
            }
            // t is ignored; this only switches the profile to its loading state.
            5 -> {
                (target as ProfileViewModel).state.k(ProfileLoadingViewState)
            }
            10 -> {
                val result = t as Result<*>
                val countViewModel = target as CategoryCoursesCountViewModel
                if (result is Result.Success<*>) {
                    // Failures are ignored, leaving the previous count. The success value may be
                    // any Number; for example, 12L becomes 12.
                    countViewModel.state.k(CoursesCountState((result.value as Number).toInt()))
                }
            }
            11 -> {
                val result = t as Result<*>
                val state = (target as AccountConfirmationViewModel).state
                if (result is Result.Success<*>) {
                    state.k(RecoverySuccess)
                } else if (result is Result.Failure<*>) {
                    state.k(RecoveryError)
                }
            }
            12 -> {
                val result = t as Result<*>
                val creditPacksViewModel = target as CreditPacksViewModel
                val purchaseState = when (result) {
                    is Result.Success<*> -> {
                        val orderId = (result.value as Order).id
                        // Carries the order id and the selected pack's name, or an empty string
                        // when no pack is selected.
                        PurchaseSuccessState(orderId, creditPacksViewModel.selectedPack()?.name ?: "")
                    }
                    is Result.Failure<*> -> PurchaseErrorState
                }
                creditPacksViewModel.purchaseState.k(purchaseState)
            }
            13 -> {
                // t is ignored; both password fields are read when this runs and passed to the
                // view model as they stand.
                val fragment = target as ResetPasswordFragment
                val resetPasswordViewModel = fragment.viewModel
                val password = fragment.passwordView?.password?.text.toString()
                val repeatedPassword = fragment.repeatPasswordView?.password?.text.toString()
                resetPasswordViewModel.resetPassword(password, repeatedPassword)
            }
            14 -> {
                val result = t as Result<*>
                val state = (target as TermsViewModel).state
                val termsState = when (result) {
                    is Result.Success<*> -> TermsLoadedState(result.value as String)
                    is Result.Failure<*> -> TermsErrorState
                }
                state.k(termsState)
            }
            15 -> {
                // t must be a Throwable; only its localized message is logged, under the
                // MainActivity tag.
                val error = t as Throwable
                (target as MainActivity).logger.log(
                    "MainActivity",
                    "=> Error log in billing client emissions: " + error.localizedMessage
                )
            }
            else -> {
                // Default branch, also reached by unlisted types. It rebuilds the rows on a new
                // mutable copy, so the list from loadedProjects() is not changed. Example: [P1, a
                // featured-review row, P2, a video row] becomes [P1, P2, LoadingRow].
                val projectsViewModel = target as UserProjectsViewModel
                val state = projectsViewModel.state
                val projects = projectsViewModel.loadedProjects()
                val rows = projects.toMutableList()
                rows.removeAll(FeaturedReviewPredicate)
                rows.removeAll(VideoRowPredicate)
                // The loading row is added after both removeAll calls, so it is always the last row.
                rows.add(LoadingRow())
                state.k(ProjectsLoadedState(rows))
            }
        }
    }

    /**
     * Meaningful only for instances built by the float constructor; position must lie within 0
     * until factory.size.
     */
    override fun get(position: Int): FloatAnimationSpec {
        return (target as ArrayList<FloatSpringSpec>)[position]
    }
}
