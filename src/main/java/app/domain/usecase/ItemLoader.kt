package app.domain.usecase

import app.network3.RequestFactory

class ItemLoader(private val repository: RequestFactory) {

    /**
     * Passes itemId unchanged to repository.fetch, then applies p and k to the result.
     */
    fun loadItem(itemId: String) = repository.fetch(itemId)
        .p(La.a_2.b)
        .k(qa.a_2.a())

}
