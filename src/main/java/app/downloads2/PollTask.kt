package app.downloads2

import kotlin.jvm.internal.Ref
import download.state.DownloadManagerResult

/**
 * This is the delayed step of DownloadStatusReader.poll. It holds everything needed to poll the
 * same download again.
 */
class PollTask(
    private val delayDisposable: Ref.ObjectRef<sa.b_2?>,
    private val owner: DownloadStatusReader,
    private val downloadId: Long,
    private val publishSubject: Ma.b_2<DownloadManagerResult>,
) : ua.a_2 {
    override fun run() {
        // Reads the observer through the Ref, because poll assigns it after constructing this
        // task.
        delayDisposable.element?.a()
        owner.poll(downloadId, publishSubject)
    }
}
