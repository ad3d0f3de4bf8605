package download

import app.downloads2.DownloadStore
import io.reactivex.rxjava3.core.Observable

/** The states the download store reports, under the name the download manager reads them by. */
internal val DownloadStore.status: Observable<*> get() = getStatus()
