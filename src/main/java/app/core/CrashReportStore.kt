package app.core

import java.util.concurrent.CompletableFuture
import java.io.File
import java.util.concurrent.Executor

/** A folder of report files. */
class ReportFolder(val directory: File)

/** The folders that reports wait in until they are sent: queued, priority and native reports. */
class ReportFileDirs(root: File) {
    val reportsDir = File(root, "reports")
    val priorityReportsDir = File(root, "priority-reports")
    val nativeReportsDir = File(root, "native-reports")
}

/** Keeps the reports on disk, in [fileStore]. */
class ReportPersistence(val fileStore: ReportFileDirs)

/** Hands the reports from [persistence] on to be sent. */
class ReportingCoordinator(val persistence: ReportPersistence)

/** Whether reports may be collected; [explicitApproval] completes once the user has allowed it. */
class DataCollectionArbiter {
    val explicitApproval = CompletableFuture<Void?>()
}

/** Runs the report work on [executor], one job after another. */
class ReportWorker(val executor: Executor)
