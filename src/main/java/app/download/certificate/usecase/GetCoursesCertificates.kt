package app.download.certificate.usecase

import certificates.CertificatesRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/**
 * Loads the certificates of the user's finished courses; the view model reads the repository and
 * delivers on [schedulers].
 */
class GetCoursesCertificates(val repository: CertificatesRepository) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
}
