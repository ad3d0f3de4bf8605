/*
 * Lets one class stand in for many RxJava callbacks. It implements both Function and Consumer, and
 * the integer field picks a branch that casts target to the type that branch expects. The apply
 * branches build values or Rx sources for stream chains: checking purchases, deleting subtitle
 * files, spotting credits packs, updating platform alerts, or writing asset copies to Realm. The
 * accept branches push results into view-model holders, record analytics milestones, or drive
 * billing through MainActivity. Each field must be paired with the right target type when built; a
 * mismatch only fails with ClassCastException once the callback runs.
 */
package app.callbacks

import app.lesson.download.CloseAction
import discover2.IncompatiblePlatformAlert
import analytics.AnalyticsProvider
import androidx.recyclerview.widget.RecyclerView
import auth3.AccountConfirmationViewModel
import auth3.ResetPasswordViewModel
import billing.BillingManager
import app.purchase6.BillingHiddenPurchasedSuccessEvent
import billingevents.BillingPurchasesQuery
import billingevents.BillingRetryConnection
import discover.carousels.CarouselDependencies
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import app.coursepage.MiveRoViewModel
import Bq.DispatchingCallback
import download.CourseDownloadManager
import app.downloads.viewstate.PeldeRoEmptyViewState
import downloads.PeldeRoErrorViewState
import app.feed.FeedUpdaters
import dravetia.DraveTiaViewModel
import legal.LoadingViewState
import lessons.LessonDownloadsViewModel
import app.misc.ProxyCallback
import app.purchase8.Order
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.AudioAssetRealm
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm
import org.dalririx.persistence.persistence.entities.VideoAssetRealm
import org.dalririx.persistence.persistence.entities.VideoSubtitleRealm
import org.dalririx.presentation.MainActivity
import org.dalririx.signInUp.presentation.views.ResetPasswordFragment
import app.course4.PageType
import app.purchase.viewmodel.PlanPickerViewModel
import app.player.viewmodel.PlayerViewModel
import app.player.state.VideoProgressViewState
import comments.model.Project
import app.purchase.CreditsPackPurchaseDomain
import app.purchase2.PurchaseDependencies
import purchases.PurchaseInconsistencyHandler
import realm.writeToRealm
import recovery.RecoveryFailed
import recovery.RecoverySent
import app.content3.Result
import terms.presentation.TermsViewModel
import app.topic.TopicViewModel
import app.player.tracking.VideoPlayerTrackingStatus
import app.purchase3.PurchaseAlsalorPackCanStartEvent
import app.purchase3.AlsalorPackEventDismissed
import app.mivero.usecase.CallbackDispatcher
import app.util.unboxOrZero
import app.presentation.state.EmptyState
import app.presentation.state.ErrorState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

// One class for many small callbacks; [field] selects which body runs on [target].
class DispatchingCallback2(
    val target: Any,
    val field: Int
) :
    Function<Any, Any>, Consumer<Any>
{
    /**
     * The first view is not stored: target is the second view and field is 1, which neither when
     * block names, so both methods take their else branches.
     */
    constructor(view: RecyclerView, recyclerView: RecyclerView) : this(recyclerView, 1)

    /** The chip of a top word row, whose holder builds this with field 5. */
    val topWord: org.dalririx.chips.ChipTextIconView get() = target as org.dalririx.chips.ChipTextIconView

    /**
     * Fields 2, 9, 12 and 15 have their own branches and every other field falls to else. The
     * result is typed Any, so the caller must know what the field returns: a Completable, the same
     * LessonDownload, a Boolean, or a Single.
     */
    override fun apply(t: Any): Any
    {
        when (field)
        {
            2 ->
            {
                // Smart-casts t for the rest of the branch, so t.isEmpty() compiles; a non-list
                // input throws here.
                t as List<*>
                    // An empty list short-circuits to Completable.complete(), so billing is never queried when
                    // there is nothing to check.
                    return if (t.isEmpty()) Completable.complete()
                    else {
                        // The target is read only on the non-empty path, so an empty list needs no
                        // PurchaseDependencies.
                        val productPurchase = target as PurchaseDependencies
                        val inAppObservable = productPurchase.billingRepository.queryPurchases()
                            .map(CallbackDispatcher(t, 3))
                        // The doOnSuccess side effect runs on each successful query result before
                        // flatMapCompletable hands the mapped value to
                        // PurchaseInconsistencyHandler, which also gets the original list.
                        inAppObservable.doOnSuccess(DispatchingCallback(productPurchase, 2)).flatMapCompletable(
                            PurchaseInconsistencyHandler(productPurchase, 0, t)
                        )
                    }
            }

            9 ->
            {
                // Deletes the downloaded subtitle files of the lesson
                val lesson = t as LessonDownload
                val manager = target as CourseDownloadManager
                // Any null videoItem or vtts list skips deletion, and filterNotNull drops
                // subtitles without a path. For example, three subtitles where one path is null
                // lead to two delete calls.
                lesson.videoItem?.vtts?.map { it.downloadPath }?.filterNotNull()?.forEach {
                    manager.deleteFile.delete(
                        it
                    )
                }
                // Returns the same lesson so a map step can pass it on down the chain.
                return lesson
            }

            12 ->
            {
                val purchases = t as List<*>
                // Stops at the first CreditsPackPurchaseDomain element; an empty list gives false.
                return purchases.any { it is CreditsPackPurchaseDomain }
            }

            15 ->
            {
                val alert = t
                // Other alerts pass through unchanged. An IncompatiblePlatformAlert is re-emitted
                // only after updateAlert(id) completes, so an update error becomes the Single's
                // error.
                return if (alert !is IncompatiblePlatformAlert) Single.just(alert)
                else {
                    val alertsRepository = (target as CarouselDependencies).alertsRepository
                    alertsRepository.updateAlert(alert.id).toSingleDefault(alert)
                }
            }

            else ->
            {
                // One completable per video asset, subtitle and audio asset, each writing a copy without its third field
                val lessonDownloadRealm = t as LessonDownloadRealm
                // Each null step in the chain gives an empty list, so a lesson with no video item
                // adds no writes.
                val videoAssetCompletables = lessonDownloadRealm.videoItem?.videoAssets?.map { asset ->
                    Completable.fromSingle(
                        writeToRealm(
                            VideoAssetRealm(asset.id, asset.url, null, asset.width, asset.height),
                            true
                        )
                    )
                } ?: emptyList()
                val subtitleCompletables = lessonDownloadRealm.videoItem?.vtts?.map { subtitle ->
                    Completable.fromSingle(
                        writeToRealm(
                            VideoSubtitleRealm(subtitle.url, subtitle.name, null, subtitle.locale),
                            true
                        )
                    )
                } ?: emptyList()
                val audioAssetCompletables = lessonDownloadRealm.videoItem?.audioAssets?.map { audio ->
                    Completable.fromSingle(
                        writeToRealm(
                            AudioAssetRealm(audio.id, audio.url, null, audio.locale, audio.name, audio.original),
                            true
                        )
                    )
                } ?: emptyList()
                // merge subscribes to every write together and completes when all finish. With no
                // assets at all, the merged Completable completes at once; the first failed write
                // ends it with that error.
                return Completable.merge(videoAssetCompletables + subtitleCompletables + audioAssetCompletables)
            }
        }
    }

    /**
     * Consumer callbacks: fields 3, 7, 8, 10, 11, 13, 14, 16, 17 and 18 have their own branches,
     * and any other field is handled as a DraveTiaViewModel result.
     */
    override fun accept(t: Any)
    {
        // Each branch casts t itself, so the caller must emit the type that field's branch
        // expects.
        when (field)
        {
            3 ->
            {
                val t = t as Result<*>
                val viewModel = target as PlanPickerViewModel
                // Result has only Success and Failure here, so every input sets an event. On
                // success the value must be an Order, and a missing plan or pack id still produces
                // an event.
                val event = when (t) {
                    is Result.Success -> PurchaseAlsalorPackCanStartEvent(
                        (t.value as Order).orderId,
                        viewModel.selectedPlan?.packId ?: ""
                    )
                    is Result.Failure -> AlsalorPackEventDismissed
                }
                viewModel.purchaseEvents.setValue(event)
            }

            7 ->
            {
                val t = t as Result<Boolean>
                val viewModel = target as TopicViewModel
                if (t is Result.Success) {
                    // Failure results leave the posts unchanged; only success rebuilds the list
                    // from the current posts and publishes it.
                    val posts = FeedUpdaters.insertSeparatorUpdater(viewModel.currentPosts(), viewModel.topicId.unboxOrZero(), t.value)
                    viewModel.publishPosts(posts)
                }
            }

            8 ->
            {
                val dialog = target as AlsalorBundlePurchaseDialog
                // t must be a Throwable; logging is the branch's only effect.
                dialog.logger.logError(
                    "AlsalorBundlePurchaseDialog",
                    "=> Error log in billing client emissions: ${(t as Throwable).localizedMessage}"
                )
            }

            10 ->
            {
                val videoProgress = t as VideoProgressViewState
                val viewModel = target as PlayerViewModel

                // Progress is published before the milestone checks, so every tick reaches the
                // view state whether or not tracking fires.
                viewModel.mutableProgressState.setValue(videoProgress)

                val currentState = viewModel.currentState
                val eventsHandler = viewModel.playerTracker
                val progressPct = videoProgress.videoProgressPercent

                // Each milestone is tracked only once per video
                when {
                    // Equality is exact, so progress that jumps from 49 to 51 never records the
                    // half milestone. At 50 with state (false, false), the event is tracked and
                    // the state becomes (true, false); later ticks at 50 are skipped.
                    progressPct == 50 && !currentState.videoHalfViewedTracked -> {
                        eventsHandler.analytics.track(AnalyticsProvider, "video_half_viewed")
                        // A new status is built that keeps the other flag, so the two milestones
                        // are tracked independently.
                        viewModel.currentState = VideoPlayerTrackingStatus(true, currentState.video90PctViewedTracked)
                    }
                    progressPct == 90 && !currentState.video90PctViewedTracked -> {
                        eventsHandler.analytics.track(AnalyticsProvider, "video_90pct_viewed")
                        viewModel.currentState = VideoPlayerTrackingStatus(currentState.videoHalfViewedTracked, true)
                    }
                }

            }

            11 ->
            {
                val t = t as Result<*>
                val viewModel = target as MiveRoViewModel
                // Every result sets exactly one effect; success and failure each map to a fixed
                // state.
                val presentationState = when (t) {
                    is Result.Success -> ErrorState
                    is Result.Failure -> EmptyState
                }
                viewModel.mutableEffects.setValue(presentationState)
            }

            13 ->
            {
                val t = t as Result<*>
                val viewModel = target as AccountConfirmationViewModel
                // The else-if covers the only other Result case, so every input sets a recovery
                // value.
                if (t is Result.Success) {
                    viewModel.mutableRecovery.setValue(RecoverySent)
                } else if (t is Result.Failure) {
                    viewModel.mutableRecovery.setValue(RecoveryFailed)
                }
            }

            // The emitted value is ignored: the branch reads both password fields at call time.
            14 ->
            {
                val fragment = target as ResetPasswordFragment
                fragment.viewModel.let {
                    it as ResetPasswordViewModel
                    val password1 = fragment.passwordField?.password?.text
                    val password2 = fragment.confirmPasswordField?.password?.text
                    // A missing field or view makes its text null, and Kotlin's nullable toString
                    // turns it into the string "null" before submission.
                    it.submitNewPassword(password1.toString(), password2.toString())
                }
            }

            16 ->
            {
                val t = t as Result<*>
                val viewModel = target as LessonDownloadsViewModel
                if (t is Result.Success) {
                    // On success the empty view state is pushed before the close action; failure
                    // pushes only the error state.
                    viewModel.viewState.k(PeldeRoEmptyViewState)
                    viewModel.closeActions.k(CloseAction)
                } else if (t is Result.Failure) {
                    viewModel.errorState.k(PeldeRoErrorViewState)
                }
            }

            // Any emission, whatever its value, switches the terms screen to its loading state.
            17 ->
            {
                (target as TermsViewModel).viewState.k(LoadingViewState)
            }

            18 ->
            {
                val activity = target as MainActivity
                // Dispatches on the event type; any other type matches no case and is ignored.
                when (t) {
                    is BillingPurchasesQuery -> {
                        // The activity is registered as productDetailsListener before the query
                        // starts. If billingClient is null, no query is made.
                        activity.billingManager
                            .also { it.productDetailsListener = activity }.run {
                                this.billingClient?.queryPurchasesAsync(
                                    QueryPurchasesParams.newBuilder()
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build(), ProxyCallback(this)
                                )
                            }
                    }
                    is BillingRetryConnection -> activity.billingManager.retryBillingConnection()
                    is BillingHiddenPurchasedSuccessEvent -> {
                        // Reading the lazy value creates the purchase view model on first use.
                        val purchaseViewModel = activity.purchaseViewModelLazy.value
                        val purchaseCourseDomain = t.purchaseDomain
                        // The transaction id serves as the log tag, logged before the purchase
                        // starts.
                        val courseName = purchaseCourseDomain.transactionId.toString()

                        purchaseViewModel.logger.d(
                            courseName, "PURCHASED",
                            "Initializing hidden purchase process..."
                        )
                        purchaseViewModel.startPurchase(purchaseCourseDomain)
                    }
                }
            }

            else -> {
                // Only success is acted on; a Failure result is dropped without tracking.
                val t = t as Result<*>
                val viewModel = target as DraveTiaViewModel
                if (t is Result.Success) {
                    val project = t.value as Project
                    // Missing ids reach unboxOrZero as null instead of throwing; topic_id is
                    // always sent as null.
                    val courseId = project.courseId?.toInt().unboxOrZero()
                    val categoryId = project.categoryId?.toInt().unboxOrZero()
                    val pType = PageType.PROJECT_VIEWER
                    viewModel.projectTracking.analytics.track(
                        AnalyticsProvider, "comment_published_clicked",
                        "page_type" to pType,
                        "course_id" to courseId,
                        "category_id" to categoryId,
                        "topic_id" to null
                    )
                }
            }
        }
    }
}
