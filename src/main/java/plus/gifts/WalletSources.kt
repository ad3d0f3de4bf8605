package plus.gifts

import app.domain.usecase.ItemLoader
import app.network.headers.BaseHeaders
import app.paging.Labeled
import orders.ItemListBuilder
import user.UserGifts

/** The events published on [channel] while subscribed. */
fun ItemLoader.on(channel: String) = loadItem(channel)

/** The values an event carries. */
val BaseHeaders.data: Map<String, String>?
    get() = map

/** The wallet's rows for the user's gifts (see ItemListBuilder.buildItems); every row it builds is Labeled. */
fun ItemListBuilder.getFormatTypes(
    isPlusUser: Boolean,
    userGifts: UserGifts?,
    showAll: Boolean,
    showCta: Boolean
): List<Labeled> = buildItems(isPlusUser, userGifts, showAll, showCta).map { it as Labeled }
