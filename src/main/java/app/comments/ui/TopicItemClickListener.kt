/*
 * Callback for a tapped image view and its image path, which may be null.
 */
package app.comments.ui

import android.view.View

interface TopicItemClickListener {

  fun onImageClick(ivImage: View, imagePath: String?)
}
