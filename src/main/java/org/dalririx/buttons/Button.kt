/*
 * A compound button built on ConstraintLayout. It inflates its own layout holding an icon, a label
 * and a loading spinner, reads its settings from XML attributes, and lets code change them later
 * through property setters. buttonStyle sets the background and the colour of the label and
 * spinner, sizeStyle sets text appearance, minimum height, padding and the icon and spinner
 * bounds, and buttonState swaps the icon for the spinner. The binding is built in init before any
 * attribute is applied, because every setter and the overridden setEnabled write through it.
 */
package org.dalririx.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ButtonBinding
import extensions.hide
import extensions.show
import org.dalririx.R
import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.appcompat.content.res.AppCompatResources

class Button @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ButtonBinding

    /**
     * The RED_SOLID initial value does not run the setter; init assigns the style read from
     * attributes, and that assignment does.
     */
    var buttonStyle: ButtonStyle = ButtonStyle.RED_SOLID
        // A style set after inflation gives the button its background and its label's and spinner's colour.
        set(value) {
            field = value
            setBackgroundResource(value.background)
            val colors = AppCompatResources.getColorStateList(context, value.textColor)
            binding.buttonLabel.setTextColor(colors)
            binding.loading.indeterminateTintList = colors
        }
    /** The label text; setting it shows it on the button. */
    @set:JvmName("updateLabel")
    var label: String? = null
        set(value) {
            field = value
            setLabel(value)
        }

    /** The icon before the label, or null for none; setting it shows or hides the icon. */
    @set:JvmName("updateIconRes")
    var iconRes: Int? = null
        set(value) {
            field = value
            setIconRes(value)
        }
    /**
     * Raw icon attribute, with -1 meaning none; init uses it to decide the icon's first
     * visibility, while iconRes holds the nullable form.
     */
    private val iconResource: Int

    /**
     * Switching to LOADING hides the icon and shows the spinner; switching back restores the icon
     * only if one is set.
     */
    var buttonState: ButtonState = ButtonState.DEFAULT
        set(value) {
            field = value
            when (value) {
                ButtonState.DEFAULT -> {
                    // A null iconRes means no icon is set, so the icon stays hidden when
                    // returning to DEFAULT.
                    if (iconRes != null) {
                        binding.buttonIcon.show()
                    }
                    binding.loading.hide()
                }
                ButtonState.LOADING -> {
                    binding.buttonIcon.hide()
                    binding.loading.show()
                }
            }
        }

    /**
     * Every size comes from dimension resources named by the chosen ButtonSize. The icon and the
     * spinner receive identical square bounds and the same right margin.
     */
    var sizeStyle: ButtonSize = ButtonSize.MEDIUM
        set(value) {
            field = value
            binding.buttonLabel.setTextAppearance(value.textAppearance)
            minHeight = resources.getDimensionPixelSize(sizeStyle.minHeight)

            val horizontalPadding = resources.getDimensionPixelSize(sizeStyle.horizontalPadding)
            setPadding(horizontalPadding, 0, horizontalPadding, 0)

            val imageBounds = resources.getDimensionPixelSize(sizeStyle.iconSize)
            val iconMargin = resources.getDimensionPixelSize(sizeStyle.iconMargin)
            (binding.buttonIcon.layoutParams as FrameLayout.LayoutParams).apply {
                height = imageBounds
                width = imageBounds
                setMargins(0, 0, iconMargin, 0)
            }

            (binding.loading.layoutParams as FrameLayout.LayoutParams).apply {
                height = imageBounds
                width = imageBounds
                setMargins(0, 0, iconMargin, 0)
            }
        }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.button_layout, this)
        // missingId tracks the view being looked up, so the exception names the first one that is
        // absent.
        binding = run {
            // Id reported when a required view is missing
            var missingId = R.id.button_icon
            val buttonIcon = ViewBindings.findChildViewById<View>(this, R.id.button_icon) as ImageView?
            if (buttonIcon != null) {
                missingId = R.id.button_label
                val buttonLabel = ViewBindings.findChildViewById<View>(this, R.id.button_label) as TextView?
                if (buttonLabel != null) {
                    missingId = R.id.loading
                    val loading = ViewBindings.findChildViewById<View>(this, R.id.loading) as ProgressBar?
                    if (loading != null) {
                        missingId = R.id.viewContainer
                        val viewContainer = ViewBindings.findChildViewById<View>(this, R.id.viewContainer) as FrameLayout?
                        if (viewContainer != null) {
                            return@run ButtonBinding(this, buttonIcon, buttonLabel, loading, viewContainer)
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(missingId)
            )
        }
        // Load attributes
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.Button, 0, 0)
        try {
            // Reads index 4 with default 2 and matches it against ButtonSize ids; an id with no
            // match makes requireNotNull throw IllegalArgumentException.
            sizeStyle = typedArray.getInt(4, 2)
                .let { sizeId ->
                    requireNotNull(value = ButtonSize.values().find { it.id == sizeId }) {
                        "SizeId provided does not exist"
                    }
                }
            // Same lookup for ButtonStyle, at index 5 with default 4; an unknown id throws.
            buttonStyle = typedArray.getInt(5, 4).let { styleId ->
                requireNotNull(value = ButtonStyle.values().find { it.id == styleId }) {
                    "buttonStyleId provided does not exist"
                }
            }
            // iconResource is a val, so this is its only assignment; -1 becomes a null iconRes,
            // which hides the icon.
            iconResource = typedArray.getResourceId(0, -1)
            iconRes = iconResource.takeIf { it != -1 }
            label = typedArray.getString(3)
            // This goes through the overridden setEnabled, which needs the binding built above.
            isEnabled = typedArray.getBoolean(1, true)
            // A true attribute gives LOADING; false or absent gives DEFAULT.
            buttonState = typedArray.getBoolean(
                2,
                false
            ).takeIf { it }?.let { ButtonState.LOADING } ?: ButtonState.DEFAULT
        } finally {
            // Recycled in finally, so the TypedArray is released even when an unknown id throws.
            typedArray.recycle()
        }
        // Button
        setBackgroundResource(buttonStyle.background)
        isClickable = true
        isFocusable = true

        // binding
        binding.buttonLabel.setTextColor(
            AppCompatResources.getColorStateList(
                context,
                buttonStyle.textColor
            )
        )
        // Decides the icon's first visibility: with an icon set and the loading attribute true,
        // the icon stays hidden and the spinner is shown.
        if (iconResource != -1 && buttonState == ButtonState.DEFAULT) {
            binding.buttonIcon.setImageResource(iconResource)
            binding.buttonIcon.show()
        } else {
            binding.buttonIcon.hide()
        }

        setLabel(label = label)
        binding.loading.indeterminateTintList = AppCompatResources.getColorStateList(
            context,
            buttonStyle.textColor
        )
    }

    /**
     * Passes the enabled state down to the label, icon and spinner, so their state-dependent
     * colours follow the button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.buttonLabel.isEnabled = enabled
        binding.buttonIcon.isEnabled = enabled
        binding.loading.isEnabled = enabled
    }

    /**
     * Writes only the TextView; the label property is left unchanged, so the two can differ when
     * this is called directly.
     */
    fun setLabel(label: String?) {
        binding.buttonLabel.text = label
    }

    /** Shows the icon [iconRes] before the label, or hides the icon when it is null. */
    fun setIconRes(iconRes: Int?) {
        if (iconRes == null) {
            binding.buttonIcon.hide()
        } else {
            binding.buttonIcon.setImageResource(iconRes)
            binding.buttonIcon.show()
        }
    }

    /**
     * DEFAULT shows the icon (if any) and hides the spinner; LOADING hides the icon and shows the
     * spinner.
     */
    enum class ButtonState { DEFAULT, LOADING }

    companion object
}
