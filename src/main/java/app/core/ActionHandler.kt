/*
 * ActionHandler adapts one target/payload pair to several callback interfaces, and the method that
 * is called decides how the two fields are cast. apply either runs a lesson download task or wraps
 * an existing download. accept turns a purchase result into view model state and an error message.
 * then either purges cached crash report files or records approval and chains the send. The
 * size-based constructor, addItem and buildResult gather items into two lists. Each method casts
 * the fields to its own types, so an instance built for one role throws ClassCastException if it
 * is used for another.
 */
package app.core

import android.widget.ImageView
import app.purchase9.PurchaseResult
import com.google.android.gms.internal.ads.NO
import com.google.android.gms.internal.ads.Oc0
import com.google.android.gms.internal.ads.Qc0
import com.google.android.gms.internal.ads.Sv
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.Zh_2
import com.google.android.gms.internal.ads.dw
import com.google.android.gms.internal.ads.eo_2
import com.google.android.gms.internal.ads.ew
import com.google.android.gms.internal.ads.go_2
import com.google.android.gms.internal.ads.io_2
import com.google.android.gms.internal.ads.zzbtz
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.progressindicator.CircularProgressIndicator
import continuations.CrashTaskContinuation
import lessons.LessonDownloadTask
import logging.CrashLogger
import org.dalririx.buttons.PlayButton
import org.dalririx.downloadmanager.data.entities.LessonDownload
import app.purchase8.MediumType
import payment.PaymentException
import app.plus.subscription.PlusSubscriptionViewModel
import app.plus.checkout.PlusCheckoutViewModel
import plusstate.PlusPurchaseState
import rxcore.SingleFactory
import rxfunctions.Mapper
import rxfunctions.Receiver
import rxinternal.Handlers
import storage.FileDeletion
import storage.ReportFileStore
import tasks.PendingTask
import tasks.TaskStep
import tracking.ConsumerWrapper
import tracking.PurchaseErrorEvent
import java.util.ArrayList
import java.util.Collections

// Shared holder for several small callbacks; the meaning of target and payload depends on the constructor used.
class ActionHandler : TaskStep<Any?, Any?>, Mapper<Any?, Any?>, Receiver<Any?>, io_2, X30<Any?> {
    /**
     * Every constructor sets this field. Its runtime type must match the method that reads it: a
     * MutableList for addItem and buildResult, a LessonDownloadTask for apply, a view model for
     * accept, or a PendingTask for then.
     */
    val target: Any?
    val payload: Any?

    constructor(payload: Any?, target: Any?) {
        this.payload = payload
        this.target = target
    }

    /**
     * Makes the same assignments as the two-argument constructor, but takes target first, while
     * that one takes payload first.
     */
    constructor(target: Any?, payload: Any?, flag: Boolean) {
        this.target = target
        this.payload = payload
    }

    /**
     * The sizes are initial capacities. A size of zero gives the immutable Collections.EMPTY_LIST,
     * so addItem fails with UnsupportedOperationException when target was built with size 0.
     */
    constructor(targetSize: Int, payloadSize: Int) {
        target = if (targetSize == 0) Collections.EMPTY_LIST
        else ArrayList<Any?>(targetSize)
        payload = if (payloadSize == 0) Collections.EMPTY_LIST
        else ArrayList<Any?>(payloadSize)
    }
    /**
     * Stores the image view as target and the progress indicator as payload.
     */
    constructor(button: PlayButton, imageView: ImageView, progressIndicator: CircularProgressIndicator) {
        this.target = imageView
        this.payload = progressIndicator
    }

    /**
     * target must be the list made by the size constructor with a nonzero target size.
     */
    fun addItem(item: Qc0) {
        (this.target as MutableList<Qc0>).add(item)
    }

    /**
     * true runs the stored download task and returns whatever execute returns. false skips any new
     * work and returns SingleFactory.just over the LessonDownload already held in payload.
     */
    override fun apply(value: Any?): Any? {
        val flag = value as Boolean
        if (flag) {
            return (target as LessonDownloadTask).execute()
        }
        return SingleFactory.just(payload as LessonDownload)
    }

    override fun accept(value: Any?) {
        val result = value as PurchaseResult
        // A checkout view model gets the whole result through onOrderCompleted. Everything below
        // handles only the subscription view model.
        if (target is PlusCheckoutViewModel) return target.onOrderCompleted(result)
        val viewModel = this.target as PlusSubscriptionViewModel
        val isSuccess = result is PurchaseResult.Success
        val uiState = viewModel.uiState
        // On success it notifies the subscription channel, clears loading and emits Completed,
        // then returns before any error handling.
        if (isSuccess) {
            viewModel.channels.send("PLUS_SUBSCRIPTION_CHANGES_CHANNEL", null)
            PlusSubscriptionViewModel.setLoading(viewModel, false)
            uiState.emit(PlusPurchaseState.Completed)
            return
        }
        // A result that is neither Success nor Failure changes no state, and the loading flag
        // stays as it was.
        if (result is PurchaseResult.Failure) {
            val planId = viewModel.planId
            // Failure tracking runs only when a plan id is set. The plan lookup subscription is
            // kept in tracker.disposables, and its errors go to Handlers.ON_ERROR.
            if (planId != null) {
                val tracker = viewModel.tracker
                val mediumType = payload as MediumType
                val cause = result.throwable
                val error = PurchaseErrorEvent(tracker, planId, mediumType, cause)
                val subscribe = tracker.planRepository.getPlan(planId).subscribe(ConsumerWrapper(error), Handlers.ON_ERROR)
                val disposables = tracker.disposables
                disposables.add(subscribe)
            }
            // Loading is cleared whether or not the failure was tracked.
            PlusSubscriptionViewModel.setLoading(viewModel, false)
            val errorMapper = viewModel.errorMessages
            val throwable = result.throwable
            // String resource id of the message shown for the payment error
            var messageRes = 2131886955
            // The default message stays unless the throwable is a PaymentException whose type and
            // code both match. For example, type 301 with code "2001" picks its own resource,
            // while type 301 with an unlisted code such as "9999" keeps the default.
            if (throwable is PaymentException) {
                val code = throwable.code
                val type = throwable.type
                // Type 313 uses short category codes. Otherwise types 301 and 302 share the
                // numeric code table, 303 checks risk level names, and any other type keeps the
                // default.
                if (type != 313) {
                    when (type) {
                        301, 302 -> {
                            when (code) {
                                "2000" -> messageRes = 2131886963
                                "2001" -> messageRes = 2131886964
                                "2002" -> messageRes = 2131886965
                                "2003" -> messageRes = 2131886966
                                "2004" -> messageRes = 2131886967
                                "2007" -> messageRes = 2131886968
                                "2009" -> messageRes = 2131886969
                                "2010" -> messageRes = 2131886970
                                "2014" -> messageRes = 2131886971
                                "2015" -> messageRes = 2131886972
                                "2016" -> messageRes = 2131886973
                                "2018" -> messageRes = 2131886974
                                "2019" -> messageRes = 2131886975
                                "2020" -> messageRes = 2131886976
                                "2021" -> messageRes = 2131886977
                                "2026" -> messageRes = 2131886978
                                "2037" -> messageRes = 2131886979
                                "2038" -> messageRes = 2131886980
                                "2044" -> messageRes = 2131886981
                                "2046" -> messageRes = 2131886982
                                "2047" -> messageRes = 2131886983
                                "2048" -> messageRes = 2131886984
                                "2057" -> messageRes = 2131886985
                                "2061" -> messageRes = 2131886986
                                "2070" -> messageRes = 2131886987
                                "2074" -> messageRes = 2131886988
                                "2076" -> messageRes = 2131886989
                                "81531" -> messageRes = 2131886990
                                "81707" -> messageRes = 2131886991
                                "81750" -> messageRes = 2131886992
                                "91508" -> messageRes = 2131886993
                                "91511" -> messageRes = 2131886994
                                "91516" -> messageRes = 2131886995
                                "91518" -> messageRes = 2131886996
                                "91564" -> messageRes = 2131886997
                                "92907" -> messageRes = 2131886998
                                else -> {
                                }
                            }
                        }
                        303 -> {
                            if (code == "HIGH_RISK") {
                                messageRes = 2131886999
                            } else if (code == "ULTRA_HIGH_RISK") {
                                messageRes = 2131887000
                            }
                        }
                        else -> {
                        }
                    }
                } else {
                    when (code) {
                        "card_generic" -> {
                            messageRes = 2131886212
                        }
                        "funds_related" -> {
                            messageRes = 2131886629
                        }
                        "wrong_details" -> {
                            messageRes = 2131887530
                        }
                        "not_allowed" -> {
                            messageRes = 2131886910
                        }
                        else -> {
                        }
                    }
                }
            }
            // The chosen resource is resolved through the error mapper's context and sent to the
            // UI as an Error state.
            val message = errorMapper.context.getString(messageRes)
            uiState.emit(PlusPurchaseState.Error(message))
        }
    }

    /**
     * Both fields must be the lists made by the size constructor; a zero size on either side
     * yields EMPTY_LIST.
     */
    fun buildResult(): Oc0 {
        return Oc0(this.target as MutableList<Qc0>, this.payload as MutableList<Qc0>)
    }

    /**
     * false deletes the filtered crash files, then all files in the three report directories, and
     * returns a task already completed with null. true records explicit approval and chains a
     * CrashTaskContinuation onto the target task on the worker executor.
     */
    override fun then(value: Any?): Task<Any?> {
        val enabled = value as Boolean
        val controller = payload as CrashReportController
        if (!enabled) {
            CrashLogger.DEFAULT.verbose("Deleting cached crash reports...")
            val filter = CrashReportController.REPORT_FILE_FILTER
            for (file in ReportFileStore.safeList(controller.crashFiles.directory.listFiles(filter))) {
                file.delete()
            }
            val fileStore = controller.reportingCoordinator.persistence.fileStore
            FileDeletion.deleteAll(ReportFileStore.safeList(fileStore.reportsDir.listFiles()))
            FileDeletion.deleteAll(ReportFileStore.safeList(fileStore.priorityReportsDir.listFiles()))
            FileDeletion.deleteAll(ReportFileStore.safeList(fileStore.nativeReportsDir.listFiles()))
            // This completes only after every deletion above has been issued.
            controller.unsentReportsHandled.complete(null)
            return Tasks.forResult<Any?>(null)
        }
        CrashLogger.DEFAULT.debug("Sending cached crash reports...", null)
        val arbiter = controller.dataCollectionArbiter
        if (!enabled) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        // Approval is completed before the continuation is chained, so the chained work starts
        // with approval already recorded.
        arbiter.explicitApproval.complete(null)
        val executor = controller.worker.executor
        val continuation = CrashTaskContinuation(this, 1)
        return (target as PendingTask<Any?>).chain(executor, continuation)
    }

    /**
     * Passes a zzbtz carrying the fixed message to target.zze, then calls payload.b(). target must
     * be a go_2 and payload a Zh_2.
     */
    override fun zza() {
        val exception = zzbtz("Unable to obtain a JavascriptEngine.")
        (target as go_2).zze(exception)
        (payload as Zh_2).b()
    }

    /**
     * zzb and zza(Throwable) both submit a dw built from payload to eo_2.e before they forward the
     * value or throwable to target.
     */
    override fun zzb(value: Any?) {
        val sv = value as Sv
        val callback = payload as ew
        eo_2.e.execute(dw(callback))
        (target as NO).zzb(sv)
    }

    override fun zza(th: Throwable) {
        val callback = payload as ew
        eo_2.e.execute(dw(callback))
        (target as NO).zza(th)
    }
}
