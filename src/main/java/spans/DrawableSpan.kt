package spans

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** Draws [drawable] in place of the character it covers, on the text's baseline. */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_BASELINE)
