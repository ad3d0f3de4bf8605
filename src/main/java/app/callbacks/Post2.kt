/*
 * Routes many unrelated RxJava, ads and cast callbacks through one class. Each instance holds a
 * target object and an integer kind, and each entry point casts its argument and the target to the
 * types it expects before acting. accept turns Outcome results or UI events into states pushed
 * onto view model holders. apply runs mapping steps that return a new value or a repository call.
 * zzb, zza_3 and onSessionEnded serve the ads and cast interfaces without reading kind. A kind
 * paired with a target of the wrong type fails with ClassCastException at the first cast.
 */
package app.callbacks

import account.PasswordRecoveryViewModel
import account.SignUpViewModel
import accountstate.RecoveryInProgress
import addcard.AddCardEvent
import childcourse.ChildCourseViewModel
import childcourse.VisitErrorConsumer
import childcoursedata.ChildCourseData
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.google.android.gms.internal.ads.Eh_2
import com.google.android.gms.internal.ads.Rt_2
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.Zh_2
import com.google.android.gms.internal.ads.ko_2
import com.google.android.gms.internal.ads.lo_2
import app.course.mapping.runIf
import connectivity.NoConnectionException
import common.Outcome
import core.PurchaseOrigin
import app.util.orZero
import countdown.startOpenForPlusCountdown
import app.community.CourseAccessInteractor
import coursedetail.ChildCourseContentUiModel
import coursedetail.ChildCourseHeaderUiModel
import coursedetail.ChildCourseType
import coursedetail.OpenForPlusHeaderUiModel
import destinations.ErrorDestination
import destinations.SuccessDestination
import discover.DiscoverRepository
import app.remote.dto.DiscoverResponse
import downloadformat.DownloadTimeFormatter
import downloadprogress.DownloadProgress
import downloadsize.DownloadedCoursesSizeMapper
import downloadui.DownloadProgressUiModel
import kotlin.math.max
import lessonfiles.LessonAudioCleaner
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.Software
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.downloadmanager.data.entities.CourseDownload
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.plus.subscription.payment.presentation.ui.AddCardFragment
import org.dalririx.signInUp.presentation.views.SignInFragment
import planevents.PurchaseFailed
import planevents.PurchaseReady
import plans.PlansViewModel
import progress.CourseProgressScreen
import progressmapping.ApplyCourseProgress
import purchases.PurchaseToken
import quoting.QuotedTextMapper
import redeem.RedeemViewModel
import redeemstate.RedeemLoading
import requests.RequestViewModel
import requeststate.RequestFailed
import requeststate.RequestSucceeded
import resultnavigation.ResultNavigationViewModel
import rxextensions.completeInBackground
import rx.observeOnScheduler
import rx.subscribeInBackground
import screens.ContentScreen
import sizes.toIntSize
import app.course.api.SoftwareResponse
import softwaremapping.SoftwareMapper
import teachers.TeacherUiModel
import textevents.TextChangeEvent
import timestamps.millisOrZero
import toggles.ToggleInteractor
import tokens.TextToken
import upsellevents.AlreadyOwned
import upsellevents.PurchaseCancelled
import upsellevents.PurchaseInterrupted
import upsellevents.PurchaseUnsupported
import upsellevents.Purchased
import upsellevents.RetryPurchase
import upsellevents.UpsellEvent
import usercourses.UserCoursesInteractor
import username.UserNameInteractor
import validation.EmailValidator
import validation.EmailValidityMapper
import visitmapping.CourseToVisitedCourse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

// One instance stands for one callback; kind selects which one and target is the object it works on.
class Post2(val target: Any?, val kind: Int) : Consumer<Any?>, ko_2<Any?>, Function<Any?, Any?>, X30<Any?>, com.google.android.gms.cast.framework.SessionManagerListener<com.google.android.gms.cast.framework.CastSession> {
    /**
     * Consumer entry point. The case is chosen by kind, and any kind not listed falls to the final
     * branch, which expects an Outcome and a nullable lambda target.
     */
    override fun accept(value: Any?) {
        when (kind) {
            2 -> {
                val result = value as Outcome<*>
                val viewModel = target as PlansViewModel
                // A success must carry a PurchaseToken in data. If the view model has no
                // subscription plan, the pack id falls back to an empty string, so PurchaseReady
                // is still sent.
                val event = when (result) {
                    is Outcome.Success -> PurchaseReady(
                        (result.data as PurchaseToken).token,
                        viewModel.subscriptionPlan?.packId.orEmpty()
                    )

                    is Outcome.Failure -> PurchaseFailed
                }
                viewModel.planEvents.k(event)
            }

            6 -> {
                val result = value as Outcome<*>
                val navigation = (target as ResultNavigationViewModel).mutableNavigation
                // Outcome is matched with two explicit checks, so any other subtype sends no
                // navigation at all.
                if (result is Outcome.Success) {
                    navigation.k(SuccessDestination)
                } else if (result is Outcome.Failure) {
                    navigation.k(ErrorDestination)
                }
            }

            7 -> {
                val event = value as UpsellEvent
                val dialog = target as AlsalorBundlePurchaseDialog
                // Each purchase outcome dismisses the dialog before opening the result.
                // Interrupted and cancelled both pass -1, and already-owned and cancelled pass no
                // product id. RetryPurchase keeps the dialog open and only asks the billing client
                // to retry.
                when (event) {
                    is RetryPurchase -> dialog.billingClient.retry()
                    is Purchased -> {
                        dialog.dismiss()
                        dialog.alsalorViewModel.openPurchaseResult(event.productId, 0, null, PurchaseOrigin.UPSELL, dialog.listener, null)
                    }

                    is PurchaseUnsupported -> {
                        dialog.dismiss()
                        dialog.alsalorViewModel.openPurchaseResult(event.productId, -2, null, PurchaseOrigin.UPSELL, dialog.listener, null)
                    }

                    is PurchaseInterrupted -> {
                        dialog.dismiss()
                        dialog.alsalorViewModel.openPurchaseResult(event.productId, -1, null, PurchaseOrigin.UPSELL, dialog.listener, null)
                    }

                    is AlreadyOwned -> {
                        dialog.dismiss()
                        dialog.alsalorViewModel.openPurchaseResult(null, 7, null, PurchaseOrigin.UPSELL, dialog.listener, null)
                    }

                    is PurchaseCancelled -> {
                        dialog.dismiss()
                        dialog.alsalorViewModel.openPurchaseResult(null, -1, null, PurchaseOrigin.UPSELL, dialog.listener, null)
                    }

                    else -> Unit
                }
            }

            8 -> {
                // The loading flag is wrapped unchanged in LoadingChanged, so true and false both
                // reach the add-card events.
                val isLoading = value as Boolean
                (target as AddCardFragment).checkoutViewModel.value.addCardEvents.k(AddCardEvent.LoadingChanged(isLoading))
            }

            17 -> {
                val result = value as Outcome<*>
                val viewModel = target as ChildCourseViewModel
                // Only a success fills the screen. A failure takes the branch at the end of this
                // case, which looks only at whether a course was stored earlier.
                if (result is Outcome.Success) {
                    val data = result.data as ChildCourseData
                    val course = data.course
                    // The course is stored before anything else. A later failed load then sees a
                    // non-null currentCourse.
                    viewModel.currentCourse = course
                    // The type is picked in order. A non-empty aldaRen list means Bundle, even if
                    // the course is also a specialization. Otherwise isSpecialization must be
                    // exactly true, and null counts as false. For a specialization, a missing
                    // teachers list becomes an empty one.
                    val childCourseType = if (!course.aldaRen.isNullOrEmpty()) {
                        ChildCourseType.Bundle
                    } else if (course.isSpecialization == true) {
                        ChildCourseType.Specialization(
                            (course.teachers ?: emptyList()).map { teacher ->
                                TeacherUiModel(
                                    teacher.id.orEmpty(),
                                    teacher.aboutMe,
                                    teacher.fullNameOrPermalink,
                                    teacher.avatar
                                )
                            }
                        )
                    } else {
                        ChildCourseType.Standalone
                    }

                    // The open-for-plus header is only shown while the course is still open and not already purchased.
                    val headerMapper = viewModel.openCourseForPlusHeaderMapper
                    // This stays null unless startOpenForPlusCountdown calls one of the two
                    // lambdas before the header model below is built. A call made later only
                    // changes this local variable and not the model already sent.
                    var openForPlusHeader: OpenForPlusHeaderUiModel? = null
                    if (data.isPlusEligible && course.isOpenForPlus) {
                        val timeProvider = headerMapper.timeProvider
                        val now = timeProvider.currentTimeMillis()
                        // openForPlusUntil is scaled by 1000 before it is compared with
                        // currentTimeMillis. For example, a value of 1700000000 becomes
                        // 1700000000000 ms.
                        val openUntilMillis = course.openForPlusUntil?.let { it * 1000L }
                        if (now < openUntilMillis.millisOrZero() && !data.isPurchased) {
                            startOpenForPlusCountdown(
                                course.openForPlusUntil,
                                timeProvider,
                                { header -> openForPlusHeader = header },
                                { header -> openForPlusHeader = header }
                            )
                        }
                    }

                    val mostRecentViewedVideo = data.mostRecentViewedVideo
                    // Missing title, cover, placeholder colour and teacher fields become empty
                    // strings, and a missing aldaRen list gives a count of zero.
                    viewModel.childCourseLiveData.k(
                        ChildCourseHeaderUiModel(
                            course.title.orEmpty(),
                            course.cover.orEmpty(),
                            course.colorPlaceHolder.orEmpty(),
                            course.teacher?.avatar.orEmpty(),
                            course.teacher,
                            course.teacher?.id.orEmpty(),
                            course.aldaRen?.size.orZero(),
                            childCourseType,
                            openForPlusHeader,
                            mostRecentViewedVideo
                        )
                    )
                    val contentCourse = data.course
                    viewModel.courseContentLiveData.k(
                        ChildCourseContentUiModel(
                            contentCourse,
                            mostRecentViewedVideo,
                            data.isVideoDownloaded,
                            data.isLoading
                        )
                    )
                    // The visit is saved as a Completable built from the repository's Single.
                    // Errors go to VisitErrorConsumer and completion does nothing. Adding the
                    // observer to the view model's disposables ties the save to that view model's
                    // disposables.
                    if (data.shouldRecordVisit) {
                        val visitedCourse = CourseToVisitedCourse(contentCourse)
                        val saveVisit = viewModel.recordCourseVisitUseCase.repository.saveVisitedCourse(visitedCourse)
                        val completable = Completable.fromSingle(saveVisit).completeInBackground()
                        val observer = CallbackCompletableObserver(VisitErrorConsumer, {})
                        completable.subscribe(observer)
                        viewModel.disposables.add(observer)
                    }
                } else {
                    // runIf receives the error display together with the condition that no course
                    // has been stored. This keeps the error case apart from a reload where content
                    // already exists.
                    runIf({ viewModel.showLoadError() }, viewModel.currentCourse == null)
                }
            }

            20 -> {
                // The value only has to be a Disposable. The in-progress state is pushed whatever
                // that Disposable is.
                value as Disposable
                (target as PasswordRecoveryViewModel)._recovery.k(RecoveryInProgress)
            }

            21 -> {
                val event = value as TextChangeEvent
                // Emptiness is read from the view that raised the event. The continue check below
                // reads the fragment's own email and password fields.
                val isEmailEmpty = event.view.text.isEmpty()
                val fragment = target as SignInFragment
                runIf({ fragment.clearEmailError() }, isEmailEmpty)
                val canContinue = fragment.email.isNotEmpty() && fragment.password.isNotEmpty()
                runIf({ fragment.enableContinueButton() }, canContinue)
                val viewModel: SignUpViewModel = fragment.signUpViewModel.value
                val params = EmailValidator.Params(fragment.email)
                val validator = viewModel.emailValidator
                val email = params.email
                // Single.just evaluates its argument at once on the calling thread, so the pattern
                // match runs here. Only the mapping and delivery move to other schedulers. An
                // empty email is invalid without reaching the matcher. With ON_ERROR_MISSING, an
                // error is not handled in this subscribe call.
                val disposable = Single.just(email.isNotEmpty() && validator.emailPattern.matcher(email).matches())
                    .map(EmailValidityMapper)
                    .subscribeInBackground()
                    .observeOnScheduler(validator.resultScheduler)
                    .subscribe({ isValid -> viewModel.onEmailValidated(isValid) }, Functions.ON_ERROR_MISSING)
                // The subscription is kept in the sign-up view model's disposables rather than in
                // the fragment.
                viewModel.disposables.add(disposable)
            }

            23 -> {
                val result = value as Outcome<*>
                val screen = target as CourseProgressScreen
                // A failure leaves the shown courses unchanged. On success, the progress is
                // applied to the courses currently on screen.
                if (result is Outcome.Success) {
                    val progress = result.data as CourseProgress
                    screen.showCourses(ApplyCourseProgress(screen.currentCourses(), progress))
                }
            }

            24 -> {
                val error = value as Throwable?
                val screen = target as ContentScreen
                val showError = { screen.showError() }
                // Only NoConnectionException is kept silent. A null value also reaches showError,
                // because null is not a NoConnectionException.
                if (error !is NoConnectionException) {
                    showError()
                }
            }

            27 -> {
                val result = value as Outcome<*>
                val viewModel = target as RequestViewModel
                val state = viewModel._state
                // Success and failure set opposite request states. Any other Outcome leaves the
                // state unchanged.
                if (result is Outcome.Success) {
                    state.k(RequestSucceeded)
                } else if (result is Outcome.Failure) {
                    state.k(RequestFailed)
                }
            }

            28 -> {
                // As in kind 20, the Disposable is only cast, and the loading state is set each
                // time this runs.
                value as Disposable
                (target as RedeemViewModel)._state.k(RedeemLoading)
            }

            else -> {
                // The cast makes the call fail for anything other than an Outcome. The target
                // lambda is invoked only when it is non-null.
                value as Outcome<*>
                (target as (() -> Unit)?)?.invoke()
            }
        }
    }

    override fun zza(throwable: Throwable?) {

    }

    /**
     * The incoming value must be a String, passed as the query when the URL list is built. Each
     * returned element is cast to String before it is handed on.
     */
    override fun zzb(value: Any?) {
        val query = value as String
        val owner = target as Rt_2
        val settings = owner.t
        val extras = settings.c
        val urls = owner.u.b(owner.s, settings, false, "", query, extras)
        val isEnabled = zzt.zzo().h(owner.o)
        // isEnabled may be null, so it is compared with true. Null and false both keep the value
        // 1, and only true gives 2.
        var pingType = 1
        if (true == isEnabled) {
            pingType = 2
        }
        val reporter = owner.v
        for (url in urls) {
            reporter.b(pingType, url as String)
        }
    }

    /**
     * Logs the request, then takes a session from the engine passed in and hands it on through the
     * target.
     */
    override fun zza_3(value: Any?) {
        val engine = value as Eh_2
        zze.zza("Getting a new session for JS Engine.")
        val engineTask: lo_2 = target as Zh_2
        val session = engine.zzj()
        engineTask.a.zzd(session)
    }

    /**
     * Function entry point, chosen by kind. Unlisted kinds fall to the final branch, which needs a
     * Boolean input and a ToggleInteractor target.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        4 -> {
            // The String input is only type-checked. The user name is loaded without using it.
            input as String
            (target as UserNameInteractor).repository.loadUserName()
        }

        5 -> {
            // Integer.parseInt throws NumberFormatException for a course id that is not a plain
            // decimal integer, such as "12a" or an empty string.
            val courseId = input as String
            (target as CourseAccessInteractor).repository.isCourseInAccess(Integer.parseInt(courseId))
        }

        9 -> {
            val download = input as LessonDownload
            val cleaner = target as LessonAudioCleaner
            // Deletes the downloaded file of every audio asset that has a path. A missing video
            // item or asset list skips the deletion. The same download object is returned, so the
            // next step receives it.
            download.videoItem?.audioAsset
                ?.mapNotNull { it.downloadPath }
                ?.forEach {
                    cleaner.fileManager.deleteFile(it)
                }
            download
        }

        11 -> {
            val discoverResponse = input as DiscoverResponse
            (target as DiscoverRepository).responseMapper.map(discoverResponse)
        }

        12 -> {
            val response = input as SoftwareResponse
            target as SoftwareMapper
            // A null software list maps to an empty list. Each entry keeps a null id when none is
            // given, and a missing name becomes an empty string.
            response.softwareList()?.map { item ->
                Software(item.id()?.toInt(), item.info()?.name().orEmpty())
            } ?: emptyList<Software>()
        }

        13 -> {
            val progress = input as DownloadProgress
            val formatter = target as DownloadTimeFormatter
            val cur = progress.current
            val total = progress.total
            // The total is clamped to at least 1 before dividing. For example, current 30 and
            // total 120 give 3000 / 120 = 25 percent. A total of 0 divides by 1 instead of
            // throwing.
            DownloadProgressUiModel(
                currentDownloadTime = formatter.format(cur),
                totalDownloadTime = formatter.format(total),
                currentDownloadPercentage = ((cur * 100) / max(1L, total)).toInt()
            )
        }

        16 -> {
            val userId = input as String
            (target as UserCoursesInteractor).repository.getCoursesAvailable(userId)
        }

        18 -> {
            val coursesDownloaded = input as List<CourseDownload>
            target as DownloadedCoursesSizeMapper
            // Each course's lesson sizes are summed in Int and then added to the total. For
            // example, two courses with lessons of 10 and 5 and of 7 give 22. The input list is
            // returned alongside the sum.
            var totalSize = 0
            for (courseDownload in coursesDownloaded) {
                var courseSize = 0
                for (lessonDownload in courseDownload.lessonsList) {
                    courseSize += lessonDownload.sizeDownload.toIntSize()
                }
                totalSize += courseSize
            }
            Pair(totalSize, coursesDownloaded)
        }

        19 -> {
            val token = input as TextToken
            val text: String = token.text()
            target as QuotedTextMapper
            // Appends one double quote to the token text. For example, Hello becomes Hello".
            text + "\""
        }

        else -> {
            // The Boolean input is passed straight to the repository as the new enabled value.
            val enabled = input as Boolean
            (target as ToggleInteractor).repository.setEnabled(enabled)
        }
    }

    /**
     * Ending the cast session always closes the expanded controller activity, whatever the reason
     * code.
     */
    override fun onSessionEnded(session: com.google.android.gms.cast.framework.CastSession, reason: Int) {
        (target as ExpandedControllerActivity).finish()
    }

    override fun onSessionStarting(session: com.google.android.gms.cast.framework.CastSession) {
    }

    override fun onSessionStartFailed(session: com.google.android.gms.cast.framework.CastSession, error: Int) {
    }

    override fun onSessionResumeFailed(session: com.google.android.gms.cast.framework.CastSession, error: Int) {
    }

    override fun onSessionResumed(session: com.google.android.gms.cast.framework.CastSession, wasSuspended: Boolean) {
    }

    override fun onSessionSuspended(session: com.google.android.gms.cast.framework.CastSession, reason: Int) {
    }

    override fun onSessionEnding(session: com.google.android.gms.cast.framework.CastSession) {
    }

    override fun onSessionStarted(session: com.google.android.gms.cast.framework.CastSession, sessionId: String) {
    }

    override fun onSessionResuming(session: com.google.android.gms.cast.framework.CastSession, sessionId: String) {
    }
}
