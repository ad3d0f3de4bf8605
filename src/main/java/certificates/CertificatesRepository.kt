package certificates

import app.remote.DataSource
import ra.o_2
import shared.items.ItemsSource
import shared.model.ItemWrapper

/**
 * Passes fetch() straight through, with no caching or mapping here.
 */
class CertificatesRepository(private val certificatesRemoteDataSource: DataSource): ItemsSource {

    override fun items(): o_2<List<ItemWrapper>> {
        return certificatesRemoteDataSource.fetch()
    }
}
