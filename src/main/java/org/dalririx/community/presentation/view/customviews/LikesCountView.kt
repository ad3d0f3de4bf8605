/*
 * Inflates the likes count layout as its own children in init. Once inflation from XML finishes,
 * it requires that the include_likes_users_count view is present, and otherwise throws a
 * NullPointerException that names its resource.
 */
package org.dalririx.community.presentation.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.findChildViewById
import app.url.ImageUrlResolver
import org.dalririx.community.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LikesCountView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), KoinComponent {

    private val imageParser: ImageUrlResolver by inject()

    init {
        inflate(context, R.layout.likes_count_group, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only this one view is checked; nothing from it is stored.
        if (findChildViewById<LinearLayout>(this, R.id.include_likes_users_count) == null) {
            val resourceName = resources.getResourceName(R.id.include_likes_users_count)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

}
