/*
 * Assembles a new Markwon from a context and a CustomMarkwonConfiguration: core rendering,
 * Coil-loaded images with the configured placeholder, HTML, the custom configuration plugin, task
 * lists and strikethrough.
 */
package app.markdown

import app.markdown.style.CustomMarkwonConfiguration

import io.noties.markwon.Markwon

import io.noties.markwon.core.CorePlugin

import coil.Coil

import io.noties.markwon.image.coil.CoilImagesPlugin

import io.noties.markwon.html.HtmlPlugin

import io.noties.markwon.ext.tasklist.TaskListPlugin

import io.noties.markwon.ext.strikethrough.StrikethroughPlugin

import android.content.Context

object MarkwonFactory {

    fun createMarkwon(context: Context, configuration: CustomMarkwonConfiguration): Markwon {
        val markwonBuilder: Markwon.Builder = Markwon.builder(context)
            .usePlugin(CorePlugin.create())

        // One Coil loader, the app-wide one for this context, goes both into the store and into
        // the images plugin.
        val imageLoader = Coil.imageLoader(context)
        val imageLoadingConfig = ImageLoadingConfig(
            context = context,
            imageLoader = imageLoader,
            placeHolder = configuration.imagePlaceHolderRes
        )
        markwonBuilder.usePlugin(CoilImagesPlugin.create(imageLoadingConfig, imageLoader))
            .usePlugin(HtmlPlugin.create())
            .usePlugin(CustomMarkwonPlugin(configuration))
            .usePlugin(TaskListPlugin.create(context))
            .usePlugin(StrikethroughPlugin())

        // Each call returns a separate Markwon instance.
        return markwonBuilder.build()
    }
}
