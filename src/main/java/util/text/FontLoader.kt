package util.text

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * getFont returns null when the font cannot be loaded. Here that becomes
 * Resources.NotFoundException naming the id, so callers get a Typeface or an exception, never
 * null.
 */
object FontLoader
{
    /**
     * Loads a given font with an specific id by its identifier [fontId]
     */
    @Throws(Resources.NotFoundException::class) fun loadFont(
        context: Context,
        fontId: Int
    ): Typeface
    =
        ResourcesCompat
            .getFont(context, fontId)
            ?: throw Resources.NotFoundException(
                    "The font id `" +
                    "$fontId" +
                    " was not found"
                )
}
