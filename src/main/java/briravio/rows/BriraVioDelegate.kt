/*
 * Binds a BriraVioItem into a list row built from a ConstraintLayout layout with an image, a
 * title, a status, a description, a click indicator and three state views. createViewHolder
 * inflates the layout and hands each holder the delegate's one click listener. The holder looks up
 * its child views once, when it is constructed. After that, bindItem rewrites every view it
 * touches for each item, so a recycled holder keeps nothing from the item it showed before. Image
 * placeholders use a color that the injected ColorHelper parses from the item's colorKey, and a
 * tap reports the item's itemId.
 */
package briravio.rows

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.paging.Identifiable
import app.paging.Labeled
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible
import app.util3.ColorHelper
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import briravio.databinding.BriraVioBinding
import coursepackrows.BriraVioRow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Builds rows for BriraVioItem. clickListener may be null; clickable rows then still show the
 * indicator, but a tap does nothing.
 */
class BriraVioDelegate(
    @LayoutRes layout: Int,
    private val clickListener: BriraVioViewHolder.BriraVioClickListener?
) : ViewHolderFactory<Labeled>(layout) {

    /**
     * Every holder this delegate creates shares the same clickListener instance, which may be
     * null.
     */
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return BriraVioViewHolder(getItemView(viewGroup), clickListener)
    }

    /**
     * Being a KoinComponent lets colorMapper be injected without a constructor argument.
     */
    class BriraVioViewHolder(
        view: View,
        val clickListener: BriraVioClickListener?
    ) : BaseViewHolder<Identifiable>(view), KoinComponent {

        // Looks up every child view; a missing one fails with its resource name.
        private val binding: BriraVioBinding = run {
            // missingId is reassigned just before each lookup, so when a lookup returns null it
            // still holds the ID of the view that failed, and the nested ifs go no further.
            var missingId = R.id.state_enabled
            val stateEnabled = ViewBindings.findChildViewById<View>(view, missingId)
            if (stateEnabled != null) {
                missingId = R.id.state_pending
                val statePending = ViewBindings.findChildViewById<View>(view, missingId)
                if (statePending != null) {
                    missingId = R.id.container
                    val container = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                    if (container != null) {
                        missingId = R.id.click_indicator
                        val clickIndicator = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (clickIndicator != null) {
                            missingId = R.id.course_image
                            val courseImage = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId)
                            if (courseImage != null) {
                                // The item view itself must be a ConstraintLayout. This cast runs
                                // only after the first five lookups succeed, and a wrong root type
                                // throws ClassCastException, not the NullPointerException below.
                                val root = view as ConstraintLayout
                                missingId = R.id.pack_title
                                val packTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (packTitle != null) {
                                    missingId = R.id.status_label
                                    val statusLabel = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (statusLabel != null) {
                                        missingId = R.id.course_description
                                        val courseDescription = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (courseDescription != null) {
                                            missingId = R.id.status_dot
                                            val statusDot = ViewBindings.findChildViewById<TextView>(view, missingId)
                                            if (statusDot != null) {
                                                missingId = R.id.state_disabled
                                                val stateDisabled = ViewBindings.findChildViewById<View>(view, missingId)
                                                if (stateDisabled != null) {
                                                    // Reached only when all ten child lookups have
                                                    // returned a view.
                                                    return@run BriraVioBinding(
                                                        root,
                                                        stateEnabled,
                                                        statePending,
                                                        container,
                                                        clickIndicator,
                                                        courseImage,
                                                        packTitle,
                                                        statusLabel,
                                                        courseDescription,
                                                        statusDot,
                                                        stateDisabled
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached on the first null lookup. For example, if pack_title is absent, missingId is
            // R.id.pack_title and the message names that resource.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        /**
         * inject() is lazy, so ColorHelper is resolved the first time colorDrawableFor runs, on
         * the first bind.
         */
        private val colorMapper: ColorHelper by inject()

        /**
         * Accepts only BriraVioItem. Any other Identifiable throws ClassCastException on the
         * cast below.
         */
        override fun bindItem(item: Identifiable) {
            item as BriraVioItem

            // Placeholder and error each get a new ColorDrawable of the item's color, so a slow or
            // failed image load shows a flat color.
            binding.courseImage.load(item.url) {
                placeholder(colorDrawableFor(item.colorKey))
                error(colorDrawableFor(item.colorKey))
                allowHardware(true)
            }
            binding.packTitle.text = item.title

            // statusKind 0 or 1 shows the item's own statusLabel. Any other value, such as 2 or
            // -1, shows the unknown-status string resource.
            binding.statusLabel.text = when (item.statusKind) {
                0, 1 -> item.statusLabel
                else -> context.getString(R.string.purchase_course_order_status_unknown)
            }
            binding.statusDot.text = "·"

            // Both branches set the click listener, so a recycled holder never keeps the previous
            // item's listener. Using invisible rather than gone keeps the indicator's space in the
            // layout.
            if (item.clickable) {
                binding.clickIndicator.setVisible()
                binding.root.setOnClickListener {
                    // The lambda captures the item, so a tap reports the itemId bound at that
                    // time. A null clickListener makes the tap a no-op.
                    clickListener?.onBriraVioClick(item.itemId)
                }
            } else {
                binding.clickIndicator.setInvisible()
                binding.root.setOnClickListener(null)
            }
            // setOnClickListener(null) does not reset isClickable, so these two assignments bring
            // clickability and focus back in line with item.clickable after a recycled clickable
            // row.
            binding.root.isClickable = item.clickable
            binding.root.isFocusable = item.clickable

            binding.courseDescription.text = item.subtitle

            // Each position chooses which state views show: FIRST shows only stateEnabled, MIDDLE
            // shows stateDisabled and stateEnabled, and LAST shows stateDisabled and statePending.
            when (item.state) {
                BriraVioRow.ItemPosition.FIRST_ITEM -> {
                    binding.stateDisabled.setGone()
                    binding.stateEnabled.setVisible()
                    binding.statePending.setGone()
                }
                BriraVioRow.ItemPosition.MIDDLE_ITEM -> {
                    binding.stateDisabled.setVisible()
                    binding.stateEnabled.setVisible()
                    binding.statePending.setGone()
                }
                BriraVioRow.ItemPosition.LAST_ITEM -> {
                    binding.stateDisabled.setVisible()
                    binding.stateEnabled.setGone()
                    binding.statePending.setVisible()
                }
            }
        }

        /**
         * Wraps the color int that colorMapper returns for the key in a new ColorDrawable. Each
         * call allocates a new drawable.
         */
        private fun colorDrawableFor(contextColor: String): ColorDrawable {
            return ColorDrawable(colorMapper.parseColorOrDefault(contextColor))
        }

        companion object {
            const val DEFAULT_INDEX = 0
        }

        /**
         * Receives the itemId of the row that was tapped.
         */
        interface BriraVioClickListener {
            fun onBriraVioClick(id: String)
        }
    }
}
