package config

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.markdown.style.CustomMarkwonConfiguration
import org.dalririx.R

/** The app's default markdown look, which the markdown definitions start from. */
object OffsetFactory {

    /** The regular text font and the app's link, text and divider colours, with no custom spans. */
    fun defaultConfig(context: Context): CustomMarkwonConfiguration = CustomMarkwonConfiguration(
        mainTypeFace = ResourcesCompat.getFont(context, R.font.blog_font_regular) ?: Typeface.DEFAULT,
        linkColor = ContextCompat.getColor(context, R.color.secondary_link),
        textColor = ContextCompat.getColor(context, R.color.base),
        elementsColor = ContextCompat.getColor(context, R.color.divider),
        imagePlaceHolderRes = R.drawable.placeholder,
        customSpanFactories = emptyMap(),
    )
}
