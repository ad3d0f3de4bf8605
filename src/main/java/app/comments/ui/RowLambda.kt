/*
 * A two-argument function object serving two uses chosen by kind. Kind 0 takes a selected image
 * string and an ImageView, builds a transition bundle for that view, and asks the holder's
 * listener to show options for the post's author and content. Any other kind acts as a composable
 * body that calls the held content with the payload.
 */
package app.comments.ui

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composer
import app.ui.makeSceneTransitionBundle
import kotlin.jvm.internal.Lambda

class RowLambda(
    val target: Any,
    val kind: Int,
    val payload: Any
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val target = target
        val payload = payload
        when (kind) {
            0 -> {
                val selectedImage = p1 as String
                val imageView = p2 as ImageView
                // Nothing happens if the context is not an AppCompatActivity, if no bundle is
                // produced or if the holder has no listener.
                val holder = target as PostRowViewHolder
                (holder.context as? AppCompatActivity)
                    ?.makeSceneTransitionBundle(imageView, R.string.description_user_avatar)
                    ?.let { bundle ->
                        val module = holder.listener ?: return@let
                        val item = payload as PostRow
                        // A null user yields empty name and avatar strings.
                        val user = item.user
                        module.showOptions(
                            bundle, userInfoOf(
                                user?.getFullNameOrPermalink().orEmpty(),
                                user?.avatarUrl.orEmpty(),
                                item.content,
                                selectedImage
                            ))
                    }
            }
            else -> {
                val composer = p1 as Composer
                // Skip the group when nothing changed and the composer allows skipping.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as ComposeLambdaHolder).content.invoke(payload, composer, 0)
                }
            }
        }
        return Unit
    }
}
