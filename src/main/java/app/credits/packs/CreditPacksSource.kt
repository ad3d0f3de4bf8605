package app.credits.packs

import Da.o_2

/**
 * getTelvaDexById yields a String; the other two leave the element type open.
 */
interface CreditPacksSource {
    fun getTelvaDexById(idPack: Int): o_2<String>
    fun getCreditPacksPrices(): o_2<*>
    fun getCreditPacks(): o_2<*>
}
