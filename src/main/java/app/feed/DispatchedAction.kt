/*
 * A single callable whose stepId picks the work, casting first and second to the types that step
 * needs; a value of the wrong type throws ClassCastException. Step 0 encodes an editor image to
 * base64, 1 passes a category to a selector, 2 follows a project deep link, 3 returns a
 * preferences file path, and any other id dismisses two dialogs.
 */
package app.feed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.content3.NavigationOrigin
import app.course.models.ImageEditor
import app.deeplink.ProjectDeepLink
import app.logging2.Logger2
import app.navigation.AppNavigator
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.wishlist.presentation.addition.views.WishListAdditionDialog
import selection.CategorySelector
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

/**
 * Runs one of several small actions, picked by [stepId], on the values held in
 * [first] and [second].
 */
class DispatchedAction(
    val first: Any?,
    val stepId: Int,
    val second: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (stepId) {
            0 -> {
                // The result goes into q.base64: the encoded JPEG, or an empty string when the uri
                // is null or reading fails. Nothing is stored when p.context is null.
                val q = second as ImageEditor
                val r = q.uri
                val p = first as FeedDeps
                p.context?.let { ctx ->
                    val base64 = if (r != null) {
                        val exceptExpr = try {
                            val imageInputStream: InputStream? = ctx.contentResolver.openInputStream(r)
                            val originalBitmap = BitmapFactory.decodeStream(imageInputStream)
                            imageInputStream?.close()

                            val b = ByteArrayOutputStream()
                            // Re-encodes at JPEG quality 40 whatever the source format. If
                            // decodeStream returned null, this call throws and the catch stores an
                            // empty string.
                            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 40, b)
                            val encoded = Base64.encodeToString(b.toByteArray(), Base64.DEFAULT)
                            encoded
                        } catch (e: Exception) {
                            Logger2.e(p.logger, FeedDeps::class.java.simpleName, e.localizedMessage ?: "", 4)
                            ""
                        }
                        exceptExpr
                    } else {
                        null
                    }
                    q.base64 = base64 ?: ""
                }
                Unit
            }
            1 -> {
                (first as CategorySelector)(second as Category)
                Unit
            }
            2 -> {
                // Returns Unit after dispatching when the pattern's first group is found, and null
                // when the string does not match.
                ProjectDeepLink.PROJECT_PATTERN.find(first as String)?.groupValues?.get(1)
                    ?.let {
                        (second as AppNavigator).dispatch(it, origin = NavigationOrigin.DEEP_LINK)
                        Unit
                    }
            }
            3 -> {
                val name = second as String
                // The datastore/<name>.preferences_pb location under filesDir that Jetpack
                // DataStore uses for preferences files.
                File((first as Context).applicationContext.filesDir, "datastore/" + "$name.preferences_pb")
            }
            else -> {
                (first as MultipleOptionDialog).dismiss()
                (second as WishListAdditionDialog).dismiss()
                Unit
            }
        }
    }
}
