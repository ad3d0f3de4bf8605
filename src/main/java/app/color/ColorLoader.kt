package app.color

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Reads a colour resource of the current theme as an ARGB int. */
object ColorLoader {

    @JvmStatic
    fun loadColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun load(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
