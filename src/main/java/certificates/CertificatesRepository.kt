package certificates

import app.remote.DataSource
import io.reactivex.rxjava3.core.Single
import shared.items.ItemsSource
import app.certificates.ItemWrapper

/**
 * Passes fetch() through, casting its items to the certificates they are; nothing is cached here.
 */
class CertificatesRepository(private val certificatesRemoteDataSource: DataSource): ItemsSource {

    override fun items(): Single<List<ItemWrapper>> {
        return certificatesRemoteDataSource.fetch()
            .map { items -> items.map { it as ItemWrapper } }
    }

    /** The certificates, under the name the profile's courses view model calls. */
    fun getCertificates(): Single<List<ItemWrapper>> = items()

    /** The certificates the my-courses list loaded last. */
    var storedCertificates: List<ItemWrapper> = emptyList()
        private set

    /** Keeps [certificates] as the ones loaded last. */
    fun store(certificates: List<ItemWrapper>) {
        storedCertificates = certificates
    }
}
