package app.downloads5

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes

/** Runs [block] only when the flag is set. */
inline operator fun Boolean.invoke(block: () -> Unit) {
    if (this) block()
}

/** Sets the given paddings; a side not named keeps its padding. */
fun View.setPaddingAll(
    paddingLeft: Int = this.paddingLeft,
    paddingTop: Int = this.paddingTop,
    paddingRight: Int = this.paddingRight,
    paddingBottom: Int = this.paddingBottom
) = setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

/** The dimension [res] in whole pixels. */
fun Context.dimen(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)
