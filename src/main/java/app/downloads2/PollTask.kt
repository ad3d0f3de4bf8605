/*
 * Runs when DownloadStatusReader.poll's one-second timer completes. It disposes that timer's
 * observer, then polls the same id and subject again, which either re-arms the timer or ends
 * polling.
 */
package app.downloads2

import kotlin.jvm.internal.Ref
import download.state.DownloadManagerResult
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.subjects.PublishSubject

class PollTask(
    private val delayDisposable: Ref.ObjectRef<Disposable?>,
    private val owner: DownloadStatusReader,
    private val downloadId: Long,
    private val publishSubject: PublishSubject<DownloadManagerResult>,
) : Action {
    override fun run() {
        delayDisposable.element?.dispose()
        owner.poll(downloadId, publishSubject)
    }
}
