/*
 * Runs certificate downloads and reports each step as a DownloadEvent on events. notifyCertificate
 * picks between a permission prompt and a mobile-data prompt from the connection and the
 * Wi-Fi-only setting; downloadCertificate starts a download and emits its id.
 * watchCertificateState turns repository state changes into finished or Idle events, and
 * checkCertificate reports whether one download id was cancelled. createdCertificateEvents links
 * the two: a finish is reported only for ids downloadCertificate recorded, so
 * watchCertificateState must be subscribed for finishes to appear. Every subscription goes into
 * the inherited disposables.
 */
package download.certificate

import app.content3.Result
import app.download.events.AskForDownloadViaMobileNetwork
import app.download.events.AskForPermission
import app.download.events.DownloadCancelled
import app.download.events.DownloadEvent
import app.download.events.DownloadFinishedSuccessfully
import app.download.events.Idle
import app.download.events.InitDownloadCertificateResultSuccess
import connection.states.Unknown
import connectivity.NetworkMonitor
import download.state.ErrorDownload
import download.state.CompletedDownloadState
import livedata.SingleLiveEvent
import model.CertificateRequest
import rx.RxUtils
import app.storage4.PublicStore
import app.storage4.WifiOnlyStore
import settings.SettingsTracker
import usecase.CertificateByIdMapper
import certificates.CertificateRepository
import usecase.CertificateStateMapper
import viewmodel.DisposableViewModel

open class CertificateDownloadViewModel(
    private val wifiDownload: WifiOnlyStore,
    private val downloadCertificate: CertificateRepository,
    private val publicStorage : PublicStore,
    private val settingsTracker: SettingsTracker,
    networkChanges: NetworkMonitor
) : DisposableViewModel(networkChanges) {
    /**
     * Set to the request of the latest downloadCertificate call; each call replaces it.
     */
    private var currentCertificateRequest: CertificateRequest? = null
    /**
     * Backs events; every DownloadEvent this class emits is set here.
     */
    private val eventLiveData = SingleLiveEvent<DownloadEvent>()
    /**
     * Download ids started by this instance; ids are added on a successful start and never
     * removed.
     */
    private val createdCertificateEvents = HashSet<Long>()
    val events = eventLiveData

    /** The Wi-Fi-only download setting, which a download over mobile data turns off. */
    val wifiOnlyStore: WifiOnlyStore get() = wifiDownload

    /** Reports the settings, the Wi-Fi-only one included, after one of them changes. */
    val wifiOnlyState: SettingsTracker get() = settingsTracker

    /**
     * Only emits a prompt event carrying the ids and URL back; no download starts here.
     */
    fun notifyCertificate(courseId: Int, categoryId: Int, certificateUrl: String) {

        val isConnectionStateUnknown = connectionState.current() is Unknown
        // Parsed as unknown || roaming || (!wifi && wifiOnly). Example: mobile data, not roaming,
        // Wi-Fi-only on gives true and asks about mobile data; Wi-Fi-only off gives false and asks
        // for permission; an unknown connection or roaming gives true whatever the setting.
        val askForMobileNetworkTrue = isConnectionStateUnknown || isRoaming() || !isWifiConnected()
                && wifiDownload.isOnlyWifiDownload()

        if (!askForMobileNetworkTrue) {
            eventLiveData.value = AskForPermission(courseId, categoryId, certificateUrl)
        } else {
            eventLiveData.value = AskForDownloadViaMobileNetwork(courseId, categoryId, certificateUrl)
        }
    }

    /**
     * Starts the download and reports its id through InitDownloadCertificateResultSuccess;
     * completion arrives only via watchCertificateState.
     */
    fun downloadCertificate(courseId: Int, categoryId: Int, downloadCertificateUrl: String) {

        val certificateRequest = CertificateRequest(courseId, categoryId)
        currentCertificateRequest = certificateRequest

        // Turns public storage on before every download.
        val params = PublicStore.Params(enabled = true)
        publicStorage.setPublic(params)

        downloadCertificateUrl.apply {
            // Keep the extension of the remote file for the stored certificate
            val ext =this.substring(downloadCertificateUrl.lastIndexOf(".")+1)
            // Example: .../course.pdf gives ext pdf and certificate.pdf. With no dot, lastIndexOf
            // is -1, so ext is the whole URL; a dot only in the host gives something like
            // org/path.
            val finalName ="certificate.$ext"

            disposables.add(
                RxUtils.toSingleResult(
                    RxUtils.applySingleSchedulers(
                        downloadCertificate.repository.download(downloadCertificateUrl, finalName),
                        downloadCertificate.schedulers
                    )
                ).subscribe {
                    if (it is Result.Success) {
                        downloadCertificate.repository.cancelDownLoad(it.value)
                        val certificateCreated =
                            InitDownloadCertificateResultSuccess(courseId, it.value)
                        eventLiveData.value = certificateCreated
                        // Recording the id lets watchCertificateState turn this download's
                        // completion into DownloadFinishedSuccessfully.
                        createdCertificateEvents.add(it.value)

                    } else if (it is Result.Failure) {
                        // A failed start sets the event back to Idle.
                        eventLiveData.value = Idle
                    }
                }
            )
        }
    }

    /**
     * Reports only cancellation: a Success whose mapped value isCancelled emits DownloadCancelled;
     * any other outcome emits nothing.
     */
    fun checkCertificate(downloadId : Long){
        disposables.add(
            RxUtils.applySingleSchedulers(
                downloadCertificate.repository.startDownloadState(downloadId)
                    .map(CertificateByIdMapper(downloadId)),
                downloadCertificate.schedulers
            ).subscribe {
                if(it is Result.Success){
                    if(it.value.isCancelled){
                        val mCurrentResult = DownloadCancelled(it.value.downloadId)

                        eventLiveData.setValue(mCurrentResult)
                    }
                }
            }
        )
    }

    fun watchCertificateState() {

        // distinctUntilChanged drops consecutive equal mapped states, so an unchanged completed
        // download does not emit DownloadFinishedSuccessfully twice.
        disposables.add(
            RxUtils.applyObservableSchedulers(
                RxUtils.toObservableResult(
                    downloadCertificate.repository.listAsHashMap()
                        .map(CertificateStateMapper)
                        .distinctUntilChanged()
                ),
                downloadCertificate.schedulers
            ).subscribe {
                if (it is Result.Success) {
                    val certificateState= it.value
                    when(certificateState.downLoadState){
                        is CompletedDownloadState -> {
                            // A completed state for a download started here is reported as finished;
                            // completed downloads from elsewhere are ignored.
                            if(createdCertificateEvents.contains(certificateState.downloadId)){
                                val mCurrentResult =  DownloadFinishedSuccessfully(certificateState.downloadId)
                                eventLiveData.setValue(mCurrentResult)
                            }
                        }
                        is ErrorDownload -> {
                            // Unlike completion, an error from any download sets Idle, whether or
                            // not this instance started it.
                            eventLiveData.value = Idle
                        }
                        else -> Unit
                    }
                } else if (it is Result.Failure) {
                    // A failure of the state stream itself also sets Idle.
                    eventLiveData.value = Idle
                }
            }
        )
    }
}
