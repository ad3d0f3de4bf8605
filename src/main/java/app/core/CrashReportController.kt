package app.core

import android.content.Context
import java.util.concurrent.CompletableFuture
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Executors
import logging.Logger
import org.koin.core.context.GlobalContext

/**
 * Reports the app's own non-fatal problems, such as a malformed colour string, through its logger.
 */
class CrashReportController {
    /** The files a report result points at, to be opened by the screen that observes them. */
    val openFileEvents = androidx.lifecycle.MutableLiveData<app.events4.OpenFileEvent>()

    /** The app's files folder, where the crash reports are kept. */
    private val filesDir: File by lazy { GlobalContext.get().get<Context>().filesDir }

    /** The folder of the cached crash files; [REPORT_FILE_FILTER] picks the reports in it. */
    val crashFiles: ReportFolder by lazy { ReportFolder(File(filesDir, "crash-reports")) }

    /** The reports waiting to be sent, in the folders of its persistence. */
    val reportingCoordinator: ReportingCoordinator by lazy {
        ReportingCoordinator(ReportPersistence(ReportFileDirs(File(filesDir, "crash-reports-queue"))))
    }

    /** Completes once the unsent reports have been sent or deleted. */
    val unsentReportsHandled = CompletableFuture<Void?>()

    /** Whether the user allowed the reports to be sent. */
    val dataCollectionArbiter = DataCollectionArbiter()

    /** Runs the report work off the main thread, one job at a time. */
    val worker = ReportWorker(Executors.newSingleThreadExecutor())

    companion object {
        val logger = Logger("CrashReportController")

        /** Picks the crash report files from a folder. */
        @JvmField
        val REPORT_FILE_FILTER = FilenameFilter { _, name -> name.endsWith(".report") }

        /** The id of a report that names none. */
        const val DEFAULT_ID = -1
    }
}
