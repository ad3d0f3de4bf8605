/*
 * Builds the flat list of wallet rows that a screen renders, in a fixed order. The order is a
 * header, then the pending credits, then an info row, an FAQ title and four question-and-answer
 * rows. The credits may be capped at five plus a "view more" row. Each credit row gets a day count
 * measured against the device clock at build time.
 */
package orders

import app.resources.ResourceProvider
import app.util.unboxOrZero
import app.util.unboxOrZero
import app.util3.RelativeDateFormatter
import app.wallet.rows.PlusWalletCreditRow
import app.wallet.rows.PlusWalletCreditsFaqTitleRow
import app.wallet.rows.PlusWalletCreditsInfoRow
import app.wallet.rows.PlusWalletFaqRow
import app.wallet.rows.PlusWalletHeaderRow
import app.wallet.rows.PlusWalletViewMoreCreditsButtonRow
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import org.dalririx.R
import user.UserGift
import user.UserGifts

class ItemListBuilder(
    private val stringsProvider: ResourceProvider,
    dateUtils: RelativeDateFormatter
) {

    companion object {
        /**
         * A credit with 30 or fewer days left, counting exactly 30, is marked as expiring soon.
         */
        private const val EXPIRATION_WARNING_DAYS = 30
    }

    fun buildItems(
        isPlusUser: Boolean,
        userGifts: UserGifts?,
        showAll: Boolean,
        showCta: Boolean
    ): ArrayList<Any> {
        val list = ArrayList<Any>()
        val itemList = mutableListOf<UserGift>()
        // With null gifts the date stays empty and is passed through unformatted. The pending
        // count falls back to 0.
        val nextDate = userGifts?.unactiveText.orEmpty()
        list.add(
            PlusWalletHeaderRow(
                pendingCredits = userGifts?.countPendingItems().unboxOrZero(),
                isPlusUser = isPlusUser,
                nextDate = if (nextDate.isNotEmpty()) RelativeDateFormatter.formatDate(nextDate, "dd/MM/yyyy") else nextDate,
                isPendingPurchase = showCta

            )
        )
        // Only items in the "pending" state become credit rows. With null gifts or null items, no
        // credit rows are built.
        userGifts?.items?.filter { it.state == "pending" }?.let { itemList.addAll(it) }
        val creditRows = itemList.map {
            // A missing expiration date gives an epoch of 0, so the difference is negative, days
            // become 0 and the row is flagged as expiring soon.
            val expirationEpoch = it.expirationDate?.let { it1 -> ZonedDateTime.parse(it1).toEpochSecond() }.unboxOrZero()
            val currentEpoch = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
            val diffInHours = TimeUnit.SECONDS.toHours(expirationEpoch - currentEpoch)

            // toHours truncates, so 30 minutes left gives 0 hours, which takes the else branch and
            // yields 0 days. 25 hours gives ceil(25/24) = 2 days, and 24 hours gives 1 day.
            val diffInDays = when {
                diffInHours in 1..24 -> 1
                diffInHours < 0L -> 0
                else -> ceil(diffInHours.toDouble() / 24).toInt()
            }
            val expirationDate = it.expirationDate.orEmpty()
            PlusWalletCreditRow(
                expirationDate = if (expirationDate.isNotEmpty()) RelativeDateFormatter.formatDate(expirationDate, "dd/MM/yyyy") else expirationDate,
                expiresSoon = diffInDays <= EXPIRATION_WARNING_DAYS,
                daysToExpiration = diffInDays
            )
        }
        // With 8 pending credits and showAll false this is 3: five rows are shown and the button
        // carries 3. With five or fewer credits it is 0 or less, so every row is shown.
        val viewMoreButton = if (showAll) 0 else itemList.size - 5
        // Only the first five credits are shown, followed by a "view more" row
        val itemsToShow: List<Any> =
            if (viewMoreButton > 0)
                // Reaching here means there are at least six rows, so subList(0, 5) stays in
                // range. Copying first keeps the button out of creditRows.
                creditRows.subList(0, 5).toMutableList<Any>().also { _list ->
                    _list.add(PlusWalletViewMoreCreditsButtonRow(viewMoreButton))
                }
            else
                creditRows

        list.addAll(itemsToShow)

        // Everything from here on is added whatever the input.
        list.add(PlusWalletCreditsInfoRow())

        list.add(PlusWalletCreditsFaqTitleRow())
        list.add(
            PlusWalletFaqRow(
                stringsProvider.getString(R.string.plus_faq_question_1),
                stringsProvider.getString(R.string.plus_faq_answer_1)
            )
        )

        list.add(
            PlusWalletFaqRow(
                stringsProvider.getString(R.string.plus_faq_question_2),
                stringsProvider.getString(R.string.plus_faq_answer_2)
            )
        )

        list.add(
            PlusWalletFaqRow(
                stringsProvider.getString(R.string.plus_faq_question_3),
                stringsProvider.getString(R.string.plus_faq_answer_3)
            )
        )

        list.add(
            PlusWalletFaqRow(
                stringsProvider.getString(R.string.plus_faq_question_4),
                stringsProvider.getString(R.string.plus_faq_answer_4)
            )
        )

        return list
    }

}
