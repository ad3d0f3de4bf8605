package app.session.reset

import android.content.Context
import app.content2.imagePairs
import app.copyright.CopyrightImage
import app.copyright.CopyrightImages
import app.following.state.CopyrightEmptyViewState
import app.following.state.CopyrightSuccessViewState
import app.following.state.CopyrightViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import org.dalririx.R

/**
 * The credits of the images by other authors that the app shows, for the image credits dialog.
 * Each entry of R.array.copyright_images is "image address|name|username"; [images] lays them out
 * two to a row, or is the empty state when there are none. The dialog receives them on
 * [scheduler].
 */
class CategoryProvider(private val context: Context) {

    val scheduler: Scheduler = AndroidSchedulers.mainThread()

    val images: CopyrightViewState
        get() {
            val credits = context.resources.getStringArray(R.array.copyright_images).map { entry ->
                val parts = entry.split('|')
                CopyrightImages(
                    imageResource = CopyrightImage.ImageUrl(parts[0]),
                    name = parts.getOrNull(1),
                    username = parts.getOrNull(2),
                )
            }
            return if (credits.isEmpty()) CopyrightEmptyViewState else CopyrightSuccessViewState(imagePairs(credits))
        }
}
