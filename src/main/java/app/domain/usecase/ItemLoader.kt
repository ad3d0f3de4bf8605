package app.domain.usecase

import app.network3.RequestFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ItemLoader(private val repository: RequestFactory) {

    /**
     * Passes itemId unchanged to repository.fetch, then applies p and k to the result.
     */
    fun loadItem(itemId: String) = repository.fetch(itemId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** The changes of one channel, as loadItem gives them, under the name the course landing calls. */
    fun observe(channel: String) = loadItem(channel)

}
