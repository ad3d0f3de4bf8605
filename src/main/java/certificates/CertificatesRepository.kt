package certificates

import app.remote.DataSource
import io.reactivex.rxjava3.core.Single
import shared.items.ItemsSource
import app.certificates.ItemWrapper

/**
 * Passes fetch() straight through, with no caching or mapping here.
 */
class CertificatesRepository(private val certificatesRemoteDataSource: DataSource): ItemsSource {

    override fun items(): Single<List<ItemWrapper>> {
        return certificatesRemoteDataSource.fetch()
    }
}
