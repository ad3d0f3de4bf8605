/*
 * Shows short toasts through one shared Toast. It is created on first use from the application
 * context and later reused with new text, so a new call replaces the old message instead of
 * stacking another toast.
 */
package app.imagepicker

import android.content.Context
import android.widget.Toast

class ImagePickerToast private constructor() {

    companion object {
        @JvmStatic
        var toast: Toast? = null

        fun show(context: Context, message: String) {
            if (toast == null) {
                toast = Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT)
            } else {
                toast?.setText(message)
            }

            toast?.show()
        }
    }
}
