package terms

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import org.dalririx.termsandconditions.data.service.TermsAndConditionsService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import terms.repository.TermsRepository

/**
 * The terms and conditions as the app's configuration holds them: the current assets version,
 * and the terms of a version in a language.
 */
class TermsAndConditionsRepository(private val termsRepository: TermsRepository) : KoinComponent {

    /** The terms service, for screens that ask for the raw version and terms texts. */
    val service: TermsAndConditionsService by inject()

    /** Results are delivered on the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()


    val currentVersion: Single<*>
        get() = termsRepository.currentVersion

    fun getTermsAndConditions(version: String, locale: String?): Single<*> =
        termsRepository.getTermsAndConditions(version, locale)
}
