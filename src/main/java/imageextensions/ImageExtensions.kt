package imageextensions

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable resource [resId] in this image view. */
fun ImageView.setImage(@DrawableRes resId: Int) = setImageResource(resId)
