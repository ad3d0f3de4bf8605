/*
 * One class serves as an RxJava Consumer and Function, a Facebook login callback and an io_2, and
 * the integer kind picks which body runs. Each body casts target to the type that branch expects,
 * so a target whose type does not match its kind fails with a ClassCastException at the cast.
 * accept pushes results into view-model LiveData, trackers or a subject, and apply turns its input
 * into a mapped value or an Rx stream. The Facebook callbacks forward to a login listener. The
 * secondary constructors keep only one of their arguments as target and fix kind.
 */
package Bq

import course.landing.listeners.DeferredAction

import android.widget.TextView

import app.mivero.usecase.CallbackDispatcher

import checkout.ApiErrorParser

import transaction.api.ApiErrorData

import app.purchase8.ApiError

import com.facebook.FacebookCallback

import com.facebook.FacebookException

import com.facebook.login.LoginResult

import com.google.android.gms.internal.ads.Zh_2

import com.google.android.gms.internal.ads.io_2

import dravetia.DraveTiaViewModel

import app.viewstate2.ErrorViewState

import download.CourseDownloadManager

import app.course.mapping2.CourseRealmMappers2

import app.purchase.viewmodel.CoursePurchaseViewModel

import app.course.mapper3.ApolloCourseRepository

import app.course.mapper3.CourseRepositoryImpl

import app.course.api.SearchCoursesResponse

import Rh.EmailLinkProcessor

import app.courses.ui.DownloadStateHolder

import download.state.DownloadManagerResult

import functions.DispatchingFunction

import app.lesson.download.RefreshMegabytesDownloadedState

import app.downloads.viewmodel.MyCoursesViewModel

import app.state4.StateIdle

import app.viewstate.MyCoursesViewState

import options.OptionItem

import org.dalririx.buttons.PrimaryButton

import org.dalririx.downloadmanager.data.entities.LessonDownload

import org.dalririx.persistence.persistence.entities.CourseRealm

import org.dalririx.progress.ProgressView

import org.dalririx.signInUp.presentation.customViews.CustomEditTextPassword

import org.dalririx.toolbar.ToolbarCustom

import common.Outcome

import domain.subscription.PlanPricesUseCase

import app.plus.PlusFaqOpened

import app.plus.subscription.PlusSubscriptionViewModel

import app.dorvonor.ProjectItemRow

import app.dorvonor.ProjectsTitleRow

import projects2.TelvoNiaSkeletonState

import app.events4.SelvoLiaLoadingState

import app.courses.downloads.SelvoLiaViewModel

import purchaseerrors.ErrorSource

import app.purchase.PurchaseInfo

import app.purchase2.PurchaseDependencies

import io.reactivex.rxjava3.core.Completable

import io.reactivex.rxjava3.core.Single

import retrofit2.HttpException

import rxfactories.SingleFactory

import sociallogin.FacebookLogin

import app.subscription3.SubscriptionDependencies

import io.reactivex.rxjava3.functions.Consumer

import io.reactivex.rxjava3.functions.Function

import projects.list.UserProjectsViewModel

import user.User2

import app.webview.RedirectedUrlState

import app.webview.WebViewState

// Shared callback class: [kind] selects which body runs against [target].
class DispatchingCallback(
    val target: Any,
    val kind: Int,
) : Consumer<Any?>, Function<Any?, Any?>, FacebookCallback<LoginResult>, io_2 {

  /**
   * Only the third option is kept as target, and the first two are dropped.
   */
  constructor(first: OptionItem, second: OptionItem, third: OptionItem) : this(third, 1)

  /**
   * Of the reset-password form's views, only the toolbar is kept, under kind 10.
   */
  constructor(
      button: PrimaryButton,
      password: CustomEditTextPassword,
      progressView: ProgressView,
      secondPassword: CustomEditTextPassword,
      textView: TextView,
      toolbar: ToolbarCustom,
  ) : this(toolbar, 10)

  /** The toolbar stored by the reset-password form's constructor, null for every other kind. */
  val toolbar: ToolbarCustom? get() = if (kind == 10) target as ToolbarCustom else null

  @Suppress("UNCHECKED_CAST")
  override fun accept(o: Any?) {
    // Kinds 0, 2, 3, 7, 14, 15, 16 and 17 have their own branch, and every other kind runs the
    // else branch against a PlusSubscriptionViewModel. Each branch consumes the value and returns
    // nothing.
    when (kind) {
      0 -> {
        val outcome = o as Outcome<Pair<Int, *>>
        with(target as LessonDownloadViewModel) {
          when (outcome) {
            is Outcome.Success -> {
              // Only the pair's first component is used, as the downloaded amount. A Failure
              // outcome leaves the download events untouched.
              val (amount) = outcome.value
              downloadEvents.value = RefreshMegabytesDownloadedState(amount)
            }
            is Outcome.Failure -> {}
          }
        }
        return
      }
      2 -> {
        val list = o as List<PurchaseInfo>
        // Each purchase is tracked as a separate STORE payment error, so an empty list tracks
        // nothing.
        for (purchaseInfo in list) {
          (target as PurchaseDependencies).tracker.trackPaymentError(purchaseInfo, ErrorSource.STORE, "Hidden Purchase error")
        }
        return
      }
      3 -> {
        val outcome = o as Outcome<Boolean>
        with(target as CoursePurchaseViewModel) {
          when (outcome) {
            is Outcome.Success -> {
              val inPendingReleaseRollout = outcome.value
              // Only a successful true runs updateReleaseState. A false result and a failure both
              // fall back to loadPurchaseState.
              if (inPendingReleaseRollout) {
                updateReleaseState()
              } else {
                loadPurchaseState()
              }
            }
            is Outcome.Failure -> {
              loadPurchaseState()
            }
          }
        }
        return
      }
      7 -> {
        val result = o as DownloadManagerResult
        (target as DownloadStateHolder).progressSubject.publish(result)
        return
      }
      14 -> {
        with(target as SelvoLiaViewModel) {
          mutableCourse.value = SelvoLiaLoadingState()
        }
        return
      }
      15 -> {
        val booleanValue = o as Boolean
        with(target as MyCoursesViewModel) {
          if (booleanValue) refreshMyCourses() else {
            mutableEvents.value = StateIdle
            // A null state stays null, and any other state is replaced by a view state holding an
            // empty course list.
            mutableState.value = mutableState.value?.run { MyCoursesViewState(emptyList()) }
          }
        }
        return
      }
      16 -> {
        val outcome = o as Outcome<*>
        with(target as DraveTiaViewModel) {
          when (outcome) {
            is Outcome.Success -> {
              val tag = DraveTiaViewModel::class.java.simpleName
              // The logger tag is the view model's simple class name.
              this.logger.log(tag, "Like comment succeeded")
            }
            is Outcome.Failure -> {
              val throwable = outcome.error
              mutableState.value = ErrorViewState(throwable)
            }
          }
        }
      }
      17 -> {
        with(target as UserProjectsViewModel) {
          mutableProjects.value = TelvoNiaSkeletonState(
              buildList {
                add(ProjectsTitleRow(0, true))
                // The skeleton holds one title row followed by 12 placeholder project rows, so 13
                // rows in all.
                repeat(12) { add(ProjectItemRow("DEFAULT", "", true)) }
              })
        }
      }
      else -> {
        with(target as PlusSubscriptionViewModel) {
          mutableEvents.value = PlusFaqOpened
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun apply(o: Any?): Any? {
    // Kinds 4, 5, 6, 8, 11 and 12 have their own branch, and every other kind treats its input as
    // a User2 for SubscriptionDependencies.
    return when (kind) {
      4 -> {
        var error = o as Throwable
        val parser = target as ApiErrorParser
        // Only an HTTP 422 has its error body parsed with the parser's gson. The first listed
        // error is rebuilt as an ApiError with its message and code, and if the list is empty the
        // original throwable stays. The branch always returns an erroring Completable.
        if (error is HttpException && error.code() == 422) {
          val body = error.response()?.errorBody()?.string()
          val item = parser.gson.fromJson(body, ApiErrorData::class.java).errors.firstOrNull()
          error = if (item != null) ApiError(item.message, item.code) else error
        }
        Completable.error(error)
      }
      5 -> {
        val user = o as User2
        with(target as PlanPricesUseCase) {
          // A null user id is sent as an empty string. The course lookup and the cache clear are
          // zipped into one Single, with CallbackDispatcher kind 7 combining their results.
          Single.zip(
              subscriptionsRepository.findCourse(user.id.orEmpty()),
              subscriptionsRepository.clearCache(),
              CallbackDispatcher(this, 7))
        }
      }
      6 -> {
        val viewState = o as WebViewState
        // Only a redirect state is processed, and any other web view state maps to
        // Single.just(false).
        if (viewState is RedirectedUrlState) {
          with(target as EmailLinkProcessor) {
            val url = viewState.urlRedirected
            // The first sub-processor whose matches accepts the URL handles it with the router.
            // When none match, a deferred action built from the URL runs instead.
            if (subProcessors.any { it.matches(url) }) {
              subProcessors.first { it.matches(url) }.handle(url, router)
            } else {
              SingleFactory.fromAction(DeferredAction(this, 2, url))
            }
          }
        } else {
          Single.just(false)
        }
      }
      8 -> {
        val download = o as LessonDownload
        with(target as CourseDownloadManager) {
          // Only the first video asset with a non-null download path has its file deleted. With no
          // video item or no such asset, nothing is deleted.
          download.videoItem?.videoAssets?.firstOrNull { it.downloadPath != null }?.downloadPath
              ?.let { deleteFile.delete(it) }
        }
        // The download is returned unchanged so the stream continues with the same item after the
        // file is removed.
        download
      }
      11 -> {
        val courses = o as List<CourseRealm>
        with(target as CourseRepositoryImpl) {
          // Each course is mapped with the repository's locale, so an empty list maps to an empty
          // list.
          courses.map { CourseRealmMappers2.courseRealmMapper(it, locale) }
        }
      }
      12 -> {
        val response = o as SearchCoursesResponse
        with(target as ApolloCourseRepository) {
          searchCoursesResponseToPaginatedCourseMapper.map(response)
        }
      }
      else -> {
        val user = o as User2
        with(target as SubscriptionDependencies) {
          subscriptionsRepository.findCourse(user.id.orEmpty()).map(
              DispatchingFunction(this, 9, user))
        }
      }
    }
  }

  /**
   * A cancelled login is reported to the listener as a failure whose message is "onCancel".
   */
  override fun onCancel() {
    with(target as FacebookLogin.Listener) { onFailure(Throwable("onCancel")) }
  }

  override fun onError(error: FacebookException) {
    with(target as FacebookLogin.Listener) { onFailure(error) }
  }

  override fun onSuccess(result: LoginResult) {
    // The listener receives only the access token string, not the whole login result.
    with(target as FacebookLogin.Listener) { onToken(result.accessToken.token) }
  }

  override fun zza() {
    (target as Zh_2).d.e()
  }
}
