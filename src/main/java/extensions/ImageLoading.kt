package extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable [resId]. */
fun ImageView.loadImage(@DrawableRes resId: Int) = setImageResource(resId)
