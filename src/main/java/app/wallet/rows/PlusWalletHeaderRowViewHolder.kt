/*
 * Binds a PlusWalletHeaderRow to the wallet header card, which shows the credit count, a title,
 * the next-credit date and the action buttons. The constructor checks for every required child
 * view, throwing if one is missing, and gathers the kept views into a PlusWalletHeaderBinding.
 * bindItem then picks one of three layouts: a subscriber with a pending purchase, a subscriber
 * without one, or a non-subscriber. Button clicks go through debounced listeners to the shared
 * PlusWalletHeaderListener.
 */
package app.wallet.rows

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.PlusWalletHeaderBinding
import app.compat.ContextHelper
import app.course.mapping.CommonUtils
import app.paging.Identifiable
import palette.CourseColors
import app.ui.GradientDirection
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setGradientTextColors
import app.ui.setVisible
import app.viewholder5.BaseViewHolder
import org.dalririx.R
import org.dalririx.buttons.Button

class PlusWalletHeaderRowViewHolder(
    view: View,
    val listener: PlusWalletHeaderListener
) : BaseViewHolder<Identifiable>(view) {

    /**
     * Holds the root and the kept child views; bindItem reaches the views only through it.
     */
    private val binding: PlusWalletHeaderBinding
    private val primaryButton: Button
    private val secondaryButton: Button

    /**
     * Each lookup throws NullPointerException naming the missing resource. header_icon and
     * plus_label are only checked for presence and are never stored.
     */
    init {
        CommonUtils.findChildViewById(view, R.id.header_icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.header_icon)
            )
        val nextDateText = CommonUtils.findChildViewById(view, R.id.next_date_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.next_date_text)
            )
        val subtitleText = CommonUtils.findChildViewById(view, R.id.subtitle_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle_text)
            )
        val creditCountText = CommonUtils.findChildViewById(view, R.id.credit_count_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.credit_count_text)
            )
        val titleText = CommonUtils.findChildViewById(view, R.id.title_text) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title_text)
            )
        primaryButton = CommonUtils.findChildViewById(view, R.id.primary_button) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.primary_button)
            )
        val pendingPurchaseCard = CommonUtils.findChildViewById(view, R.id.pending_purchase_card) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.pending_purchase_card)
            )
        secondaryButton = CommonUtils.findChildViewById(view, R.id.secondary_button) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.secondary_button)
            )
        CommonUtils.findChildViewById(view, R.id.plus_label) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.plus_label)
            )
        // The root cast throws ClassCastException unless the view is a ConstraintLayout.
        binding = PlusWalletHeaderBinding(
            view as ConstraintLayout,
            nextDateText,
            subtitleText,
            creditCountText,
            titleText,
            primaryButton,
            pendingPurchaseCard,
            secondaryButton
        )
    }

    override fun bindItem(item: Identifiable) {
        item as PlusWalletHeaderRow
        val credits = item.pendingCredits
        val isPlusUser = item.isPlusUser
        // Only exactly 1 pending credit takes the singular title; 0 or 2 credits use the plural
        // one.
        val titleTextRes = if (credits == 1) R.string.course_plus_wallet_singular_pending_credit
            else R.string.course_plus_wallet_plural_pending_credit
        val title = context.getString(titleTextRes)

        with(binding) {
            creditCountText.text = credits.toString()
            // The count text is drawn with the course gradient colors, running from top to bottom.
            creditCountText.setGradientTextColors(
                CourseColors.gradientColors(root.context),
                GradientDirection.FROM_TOP_TO_BOTTOM
            )

            titleText.text = title
            // These locals only alias the binding's views for use in the branches below.
            val subtitleText = subtitleText
            val dateText = nextDateText
            val secondaryButton = secondaryButton
            val primaryButton = primaryButton

            if (isPlusUser) {
                val nextDate = item.nextDate
                // An empty next date hides both the date and its subtitle rather than showing a
                // label with no date.
                if (nextDate.isEmpty()) {
                    dateText.setGone()
                    subtitleText.setGone()
                } else {
                    dateText.setVisible()
                    subtitleText.setTextColor(
                        ContextHelper.ColorLoader.getColor(context, R.color.course_page_plus_wallet_dates_color)
                    )
                    subtitleText.text = context.getText(R.string.course_home_plus_nextcredit)
                    dateText.text = nextDate
                }

                // While a purchase is pending, both buttons are hidden and the binding's
                // unsubscribeButton is shown instead. No click listener is set in this branch.
                if (item.isPendingPurchase) {
                    secondaryButton.setGone()
                    primaryButton.setGone()
                    binding.unsubscribeButton.setVisible()
                } else {
                    secondaryButton.setGone()
                    primaryButton.setVisible()
                    // The button state is set again on every bind, so whatever state an earlier
                    // bind left is replaced.
                    primaryButton.buttonState = Button.ButtonState.DEFAULT
                    primaryButton.setLabel(context.getString(R.string.uikit_text_see_credits_history))
                    primaryButton.setDebouncedClickListener { listener.onPrimaryClicked() }
                }
            } else {
                // Non-subscribers never see a date. The subtitle switches to the credit-per-year
                // text in its own color, and only the secondary button is shown.
                dateText.setGone()
                subtitleText.setTextColor(
                    ContextHelper.ColorLoader.getColor(context, R.color.course_home_continue_schedule)
                )
                subtitleText.text = context.getText(R.string.course_home_plus_creditperyear)

                primaryButton.setGone()
                secondaryButton.setVisible()
                secondaryButton.setDebouncedClickListener { listener.onSecondaryClicked() }
            }
        }
    }
}
