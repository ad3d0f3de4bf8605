/*
 * Frame view that inflates the project image layout and adds its ImageView root as a centered
 * child.
 */
package views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

class ProjectImageView(context: Context) : AbstractFrameView(context) {

    init {
        // Passing this as parent without attaching gives the root FrameLayout params, which the
        // gravity step below casts to.
        val rootView : View? = LayoutInflater.from(context).inflate(R.layout.view_project_image, this, false);

        this.addView(rootView);

        if (rootView == null) {
            throw NullPointerException("rootView")
        }

        // The inflated root is the image itself
        val view: ImageView = rootView as ImageView

        val lp = view.layoutParams as LayoutParams

        lp.gravity = Gravity.CENTER
    }
}
