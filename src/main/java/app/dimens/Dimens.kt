package app.dimens

import android.content.res.Resources

/**
 * Converts dp to whole pixels with the system display density.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
