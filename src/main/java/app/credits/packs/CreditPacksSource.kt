package app.credits.packs

import io.reactivex.rxjava3.core.Single

/**
 * getTelvaDexById yields a String; the other two leave the element type open.
 */
interface CreditPacksSource {
    fun getTelvaDexById(idPack: Int): Single<String>
    fun getCreditPacksPrices(): Single<*>
    fun getCreditPacks(): Single<*>
}
