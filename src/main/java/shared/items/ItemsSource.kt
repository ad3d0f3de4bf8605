package shared.items

import app.certificates.ItemWrapper
import io.reactivex.rxjava3.core.Single

interface ItemsSource {

    /**
     * Exposes the item list wrapped in Single rather than returning it directly.
     */
    fun items(): Single<List<ItemWrapper>>
}
