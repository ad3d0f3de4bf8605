package org.dalririx.toolbar

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import coil.load
import coil.transform.CircleCropTransformation
import app.url.ImageUrlResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import toolbar.ToolbarColorAnimator
import toolbar.ToolbarStyleable
import toolbarbinding.ToolbarInfo
import app.ui.DebouncedClickListener
import listeners.fadeIn
import app.ui.setGone
import app.ui.setTextOrHide
import app.ui.setVisible

class ToolbarCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    companion object {
        const val defaultValue = 0

        /**
         * Tints [drawable] with [iconColor], and with [selectedIconColor] while it is selected or
         * pressed (iconColor when that is null). With [mutate] the drawable is mutated first, so
         * other users of the same drawable keep their colour. A null drawable or icon colour
         * leaves it as it is.
         */
        fun tintDrawable(drawable: Drawable?, iconColor: Int?, selectedIconColor: Int?, mutate: Boolean) {
            if (drawable == null || iconColor == null) return
            val selected = selectedIconColor ?: iconColor
            val colors = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(selected, selected, iconColor)
            )
            (if (mutate) drawable.mutate() else drawable).setTintList(colors)
        }
    }

    private val imageParser: ImageUrlResolver by inject()

    /** The icon colours a screen gives this toolbar; null until one is set. */
    var style: ToolbarStyle? = null

    /** The toolbar's icon colour and the one it takes while an icon is selected or pressed. */
    class ToolbarStyle(val iconColor: Int?, val selectedIconColor: Int?)

    var hasTitle = false
    var binding: ToolbarInfo? = null

    /** The toolbar's views, under the name the profile screen reads them by. */
    val toolbarBinding: ToolbarInfo? get() = binding

    init {
        inflate(context, attrs)
    }

    private fun inflate(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.toolbar, this, false)
        addView(view)
        binding = ToolbarInfo.bind(view)

        attrs?.let {
            // Both zeros mean no default style is applied, so values come from the XML attributes
            // and theme.
            val typedArray: TypedArray =
                context.theme.obtainStyledAttributes(it, ToolbarStyleable.attrs, 0, 0)
            try {
                // Each index is a position in ToolbarStyleable.attrs and must stay in step with
                // that array's order.
                val title = typedArray.getString(9)
                val textRight = typedArray.getString(7)
                val textLeft = typedArray.getString(6)
                val titleTextColor = typedArray.getColorStateList(10)
                val textColorBorder = typedArray.getColorStateList(5)
                val drawableLeftResourceId = typedArray.getDrawable(1)
                val drawableRightResourceId = typedArray.getDrawable(3)
                val secondDrawableRightResourceId = typedArray.getDrawable(2)
                // Also passed as instantVisibility. True shows containers at once, false fades
                // them in.
                val colorFilterBoolean = typedArray.getBoolean(4, false)
                val backgroundColor =
                    typedArray.getColor(0, context.getColor(R.color.md_white_default))
                // -1 marks "no text appearance", which setTextViewRight skips.
                val textAppearanceResourceId = typedArray.getResourceId(8, -1)
                setupTitle(title)
                setupTextLeft(textLeft)
                setTextViewRight(textAppearanceResourceId, textRight)
                setDrawableLeft(drawableLeftResourceId, colorFilterBoolean)
                // The second-right drawable attribute feeds the first-right button. The
                // drawable-right attribute feeds the second-right button through setDrawableRight.
                applyDrawable(
                    drawable = secondDrawableRightResourceId,
                    imageButton = binding?.firstDrawableRight,
                    container = binding?.firstDrawableRightContainer,
                    instantVisibility = colorFilterBoolean
                )
                setDrawableRight(drawableRightResourceId, colorFilterBoolean)
                setupBackgroundColor(backgroundColor)
                setupTextColor(textColorBorder)
                setupTitleTextColor(titleTextColor)
            } finally {
                // Recycled in finally so the typed array is released even if a setup call throws.
                typedArray.recycle()
            }

        }
    }

    /**
     * The logo is made visible even when no URL resolves. "v12/logo.png" takes the versioned path,
     * but "img/v12/logo.png" does not, because the regex is anchored at the start. Any URL
     * containing "imgproxy" is checked first and wins.
     */
    fun loadImage(imageURL: String?) {
        val parser = imageParser
        val url = imageURL.orEmpty()
        // Only imgproxy and versioned paths are turned into loadable URLs
        val resolvedUrl = when {
            url.isEmpty() -> ""
            url.contains("imgproxy") -> parser.buildImgproxyUrl(url, null)
            Regex("^v\\d+/").containsMatchIn(url) -> parser.buildVersionedUrl(url)
            else -> ""
        }
        binding?.logo?.apply {
            setVisible()
            load(resolvedUrl) {
                crossfade(true)
                placeholder(R.drawable.placeholder)
                transformations(CircleCropTransformation())
                error(R.drawable.placeholder)
            }
        }
    }

    /**
     * from and to are ARGB color ints, not resource ids. ArgbEvaluator blends them channel by
     * channel over the animator's default duration.
     */
    fun animateBackgroundColor(from : Int, to : Int) {
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), from, to)
        colorAnimator.addUpdateListener(ToolbarColorAnimator(this))
        colorAnimator.start()
    }

    fun setTitleFontColor(int: Int) {
        binding?.title?.setTextColor(int)
    }

    fun setIconsColorFilter(color: Int){
        binding?.drawableLeft?.setColorFilter(color)
        binding?.firstDrawableRight?.setColorFilter(color)
        binding?.secondDrawableRight?.setColorFilter(color)
    }

    /**
     * Takes a resolved color int, not a color resource id.
     */
    fun setupBackgroundColor(int: Int) {
        binding?.root?.setBackgroundColor(int)
    }

    fun setupTitle(string: String?) {
        binding?.title?.setTextOrHide(string)
        if (hasTitle) {
            hasTitle = true
            binding?.title?.setGone()
        }
    }

    fun setDrawableLeft(drawable: Drawable?, colorFilterBoolean: Boolean) {
        applyDrawable(drawable, binding?.drawableLeft, binding?.drawableLeftContainer, colorFilterBoolean)
    }

    fun setDrawableRight(drawable: Drawable?, colorFilterBoolean: Boolean) {
        applyDrawable(drawable, binding?.secondDrawableRight, binding?.secondDrawableRightContainer, colorFilterBoolean)
    }

    /** [setDrawableRight], under the name the selection screens use for the second right icon. */
    fun setSecondDrawableRight(drawable: Drawable?, colorFilterBoolean: Boolean) = setDrawableRight(drawable, colorFilterBoolean)

    /** Colours the title and icons [fontColor] on a [backgroundColor] bar (colour ints). */
    fun setupColors(fontColor: Int, backgroundColor: Int) {
        setTitleFontColor(fontColor)
        setIconsColorFilter(fontColor)
        setupBackgroundColor(backgroundColor)
    }

    /**
     * A null drawable clears the image and hides both button and container. Otherwise the button
     * shows immediately and only the container's appearance depends on instantVisibility.
     */
    private fun applyDrawable(
        drawable: Drawable?,
        imageButton: ImageButton?,
        container: View?,
        instantVisibility: Boolean
    ) {
        if (drawable != null) {
            imageButton?.setVisible()
            imageButton?.setImageDrawable(drawable)
            if (instantVisibility) {
                container?.setVisible()
            } else {
                container?.fadeIn()
            }
        } else {
            imageButton?.setImageDrawable(null)
            container?.setGone()
            imageButton?.setGone()
        }
    }

    /** Whether the left icon (the back arrow) shows. */
    var showLeftDrawable: Boolean
        get() = binding?.drawableLeftContainer?.visibility == View.VISIBLE
        set(value) {
            if (value) binding?.drawableLeftContainer?.setVisible() else binding?.drawableLeftContainer?.setGone()
        }

    /** Shows the left icon as the back button. */
    fun showBackButton() {
        showLeftDrawable = true
    }

    /** The small spinner at the end of the toolbar while the screen loads; made on first use. */
    private var loadingView: android.widget.ProgressBar? = null

    /** Shows the loading spinner at the end of the toolbar, or hides it when [show] is false. */
    fun showLoading(show: Boolean = true) {
        val spinner = loadingView ?: android.widget.ProgressBar(context).also {
            it.isIndeterminate = true
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            loadingView = it
        }
        if (show) spinner.setVisible() else spinner.setGone()
    }

    /** Hides the loading spinner. */
    fun hideLoading() = showLoading(false)

    /** [setupTitle], under the name the forum screens use. */
    fun setTitle(title: String?) = setupTitle(title)

    /** The same, for a plain [View.OnClickListener]. */
    fun setDrawableLeftOnClickListener(listener: View.OnClickListener) {
        setDrawableLeftOnClickListener { view: View -> listener.onClick(view) }
    }

    fun setFirstDrawableRightOnClickListener(l: (view: View) -> Unit) {
        // Every click listener on this toolbar wraps the callback in DebouncedClickListener with
        // the same 500 ms value.
        binding?.firstDrawableRight?.setOnClickListener(DebouncedClickListener(500L, l))
    }

    fun setSecondDrawableRightOnClickListener(l: (view: View) -> Unit) {
        binding?.secondDrawableRight?.setOnClickListener(DebouncedClickListener(500L, l))
    }

    /** Takes a shared action callback, whose result a click drops. */
    @JvmName("setSecondDrawableRightOnClickAction")
    fun setSecondDrawableRightOnClickListener(l: (view: View) -> Any?) =
        setSecondDrawableRightOnClickListener { view: View -> l(view); Unit }

    fun setDrawableLeftOnClickListener(l: (view: View) -> Unit) {
        binding?.drawableLeft?.setOnClickListener(DebouncedClickListener(500L, l))
    }

    /** The same, for a click action whose result is not used. */
    @JvmName("setDrawableLeftOnClickAction")
    fun setDrawableLeftOnClickListener(l: (view: View) -> Any?) {
        setDrawableLeftOnClickListener { view: View -> l(view); Unit }
    }

    /** The left icon's click action as a property: setting it installs it as [setDrawableLeftOnClickListener] does. */
    @set:JvmName("assignDrawableLeftOnClickListener")
    var drawableLeftOnClickListener: ((view: View) -> Unit)? = null
        set(value) {
            field = value
            value?.let { setDrawableLeftOnClickListener(it) }
        }

    private fun setupTitleTextColor(int: ColorStateList?) {
        int?.let {
            binding?.title?.setTextColor(it)
        }
    }

    fun setTextViewLeftOnClickListener(l: (view: View) -> Unit) {
        binding?.textLeft?.setOnClickListener(DebouncedClickListener(500L, l))
    }

    fun setTextViewRightOnClickListener(l: (view: View) -> Unit) {
        binding?.textRight?.setOnClickListener(DebouncedClickListener(500L, l))
    }

    /** The same, for a click action whose result is not used. */
    @JvmName("setTextViewRightOnClickAction")
    fun setTextViewRightOnClickListener(l: (view: View) -> Any?) {
        setTextViewRightOnClickListener { view: View -> l(view); Unit }
    }

    private fun setupTextLeft(string: String?) {
        // Null or empty text leaves textLeft exactly as it is.
        if (string?.isNotEmpty() == true) {
            binding?.textLeft?.setTextOrHide(string)
        }
    }

    /**
     * Text and style are applied independently. An empty string keeps the current text, and -1
     * keeps the current appearance.
     */
    fun setTextViewRight(styleId: Int, string: String?) {
        binding?.let { binding ->
            if (string?.isNotEmpty() == true){
                binding.textRight.setTextOrHide(string)
            }
            if (styleId != -1) {
                binding.textRight.setTextAppearance(styleId)
            }
        }
    }

    fun setTitleAlpha(value: Float) {
        binding?.title?.alpha = value
    }

    private fun setupTextColor(textColorBorder: ColorStateList?) {
        textColorBorder?.let { colorBorder ->
            binding?.textLeft?.setTextColor(colorBorder)
            binding?.textRight?.setTextColor(colorBorder)
        }
    }
}
