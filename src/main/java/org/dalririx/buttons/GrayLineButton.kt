/*
 * Builds an outlined, clickable button from an inflated layout that holds an icon and a label, and
 * configures it once from XML attributes. The constructor reads a size code, an icon resource and
 * a label into fields. It then calls setInitialUi for the background and touch flags, and initUi,
 * which turns the size code into a text style, height, horizontal padding, icon size and icon
 * margin before applying the icon and label. After construction, setLabel is the only public way
 * to change the view.
 */
package org.dalririx.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import buttonbinding.GrayLineButtonLayoutBinding
import extensions.hide
import extensions.show
import org.dalririx.R
import styleables.ButtonStyleables

class GrayLineButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    private val binding: GrayLineButtonLayoutBinding

    private var size = 0
    private var iconRes = -1
    private var label: String? = null

    init {
        // Inflating against this parent without attaching gives the root FrameLayout.LayoutParams,
        // which initUi later casts and resizes; addView then attaches it.
        binding = GrayLineButtonLayoutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.gray_line_button_layout, this, false)
                .also { addView(it) }
        )

        // Values are read by index from ButtonStyleables.grayLineButton, with no default style, so
        // any attribute that is not set falls back to the defaults below.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            ButtonStyleables.grayLineButton,
            0,
            0
        )

        try {
            // Index 2 is the size code, defaulting to 2 (medium).
            size = typedArray.getInt(
                2,
                2
            )
            // Index 0 is the icon; -1 means none, and setIconRes then hides the icon view.
            iconRes = typedArray.getResourceId(
                0,
                -1
            )
            // Index 1 is the label; it is null when unset, which leaves the label empty.
            label = typedArray.getString(
                1
            )
        } finally {
            typedArray.recycle()
        }

        // These run only after the fields above are filled, because initUi reads size, iconRes and
        // label.
        setInitialUi()
        initUi()
    }

    private fun setInitialUi() {
        setBackgroundResource(
            R.drawable.gray_outlined_background
        )

        isClickable = true
        isFocusable = true
    }

    // Size values: 1 big, 2 medium, 3 small; anything else falls back to medium.
    private fun initUi() {
        binding.grayLineButtonLabel.setTextAppearance(
            when (size) {
                1 -> TEXT_APPEARANCE_1
                2 -> TEXT_APPEARANCE_2
                3 -> TEXT_APPEARANCE_3
                else -> TEXT_APPEARANCE_2
            }
        )

        setIconRes(
            iconRes
        )

        // The root's params are FrameLayout.LayoutParams because it was inflated against this
        // FrameLayout. Each dimension is truncated to whole pixels. For example, size 3 picks
        // HEIGHT_SMALL, and 7 falls back to HEIGHT_MEDIUM.
        val heightId = when (size) {
            1 -> HEIGHT_BIG
            2 -> HEIGHT_MEDIUM
            3 -> HEIGHT_SMALL
            else -> HEIGHT_MEDIUM
        }

        (binding.root.layoutParams as FrameLayout.LayoutParams).height =
            resources.getDimension(heightId).toInt()

        val horizontalPaddingId = when (size) {
            1 -> PADDING_BIG
            2 -> PADDING_MEDIUM
            3 -> PADDING_SMALL
            else -> PADDING_MEDIUM
        }

        val horizontalPadding = resources.getDimension(
            horizontalPaddingId
        ).toInt()

        // Only horizontal padding is applied; top and bottom padding are set to zero, replacing
        // any from the layout.
        binding.root.setPadding(
            horizontalPadding,
            0,
            horizontalPadding,
            0
        )

        val iconSizeId = when (size) {
            1 -> ICON_SIZE_BIG
            2 -> ICON_SIZE_MEDIUM
            3 -> ICON_SIZE_SMALL
            else -> ICON_SIZE_MEDIUM
        }

        val iconSize = resources.getDimension(
            iconSizeId
        ).toInt()

        val marginId = when (size) {
            1 -> ICON_MARGIN_BIG
            2 -> ICON_MARGIN_MEDIUM
            3 -> ICON_MARGIN_SMALL
            else -> ICON_MARGIN_MEDIUM
        }

        val iconMargin = resources.getDimension(
            marginId
        ).toInt()

        // The icon is made square and gets only a right margin. The cast requires the icon's
        // parent in the layout to be a ConstraintLayout.
        binding.grayLineButtonIcon.layoutParams.also {
            it.height = iconSize
            it.width = iconSize
        }.run {
            (this as ConstraintLayout.LayoutParams).setMargins(
                0, 0, iconMargin, 0
            )
        }

        setLabel(
            label
        )
    }

    /**
     * The image is loaded from the iconRes field, not the parameter; initUi passes that same
     * field, so the two agree.
     */
    private fun setIconRes(iconRes: Int) {
        if (iconRes == -1) {
            binding.grayLineButtonIcon.hide()
        } else {
            binding.grayLineButtonIcon.apply {
                setImageResource(this@GrayLineButton.iconRes)
                show()
            }
        }
    }

    fun setLabel(label: String?) {
        binding.grayLineButtonLabel.text = label
    }

    companion object {

        /**
         * Sizes 2 and 3 map to the same style resource.
         */
        @StyleRes
        private val TEXT_APPEARANCE_1 =
            R.style.AktivGroteskMedium_Black_BodyHighLighted1

        @StyleRes
        private val TEXT_APPEARANCE_2 =
            R.style.AktivGroteskMedium_Black_BodyHighLighted2

        @StyleRes
        private val TEXT_APPEARANCE_3 =
            R.style.AktivGroteskMedium_Black_BodyHighLighted2

        @DimenRes
        private val HEIGHT_BIG = R.dimen.button_height_big

        @DimenRes
        private val HEIGHT_MEDIUM = R.dimen.button_height_medium

        @DimenRes
        private val HEIGHT_SMALL = R.dimen.button_height_small

        @DimenRes
        private val PADDING_BIG = R.dimen.button_horizontal_padding_big

        @DimenRes
        private val PADDING_MEDIUM = R.dimen.button_horizontal_padding_medium

        @DimenRes
        private val PADDING_SMALL = R.dimen.button_horizontal_padding_small

        @DimenRes
        private val ICON_SIZE_BIG = R.dimen.button_icon_size_big

        @DimenRes
        private val ICON_SIZE_MEDIUM = R.dimen.button_icon_size_medium

        @DimenRes
        private val ICON_SIZE_SMALL = R.dimen.button_icon_size_small

        @DimenRes
        private val ICON_MARGIN_BIG = R.dimen.button_icon_margin_big

        @DimenRes
        private val ICON_MARGIN_MEDIUM = R.dimen.button_icon_margin_medium

        @DimenRes
        private val ICON_MARGIN_SMALL = R.dimen.button_icon_margin_small
    }
}
