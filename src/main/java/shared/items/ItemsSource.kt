package shared.items

import app.certificates.ItemWrapper
import io.reactivex.rxjava3.core.Single

interface ItemsSource {

    /**
     * Exposes the item list wrapped in o_2 rather than returning it directly.
     */
    fun items(): Single<List<ItemWrapper>>
}
