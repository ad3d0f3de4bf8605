/*
 * Sets a drawable by resource id, skipping id 0, which never names a resource.
 */
package app.ui

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

public fun ImageView.setImageResourceSafe(@DrawableRes resId: Int) {
    if (context != null && resId != 0) {
        setImageDrawable(ContextCompat.getDrawable(context, resId))
    }
}
