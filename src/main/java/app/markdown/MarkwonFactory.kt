package app.markdown

import app.markdown.style.CustomMarkwonConfiguration

import renderer.Markwon
import renderer.MarkwonBuilder

import core.CorePlugin

import imaging.Coil

import images.ImagesPlugin

import html.HtmlPlugin

import tasklist.TaskListPlugin

import strikethrough.StrikethroughPlugin

import android.content.Context

object MarkwonFactory {

    fun createMarkwon(context: Context, configuration: CustomMarkwonConfiguration): Markwon {
        // Plugins are registered in the order written, starting with CorePlugin.
        val markwonBuilder: MarkwonBuilder = MarkwonBuilder(context)
            .usePlugin(CorePlugin())

        // The same loader goes into the config and straight to ImagesPlugin, so both use one
        // instance.
        val imageLoader = Coil.imageLoader(context)
        val imageLoadingConfig = ImageLoadingConfig(
            context = context,
            imageLoader = imageLoader,
            placeHolder = configuration.imagePlaceHolderRes
        )
        // CustomMarkwonPlugin is registered after HtmlPlugin and before the task list and
        // strikethrough plugins.
        markwonBuilder.usePlugin(ImagesPlugin(imageLoadingConfig, imageLoader))
            .usePlugin(HtmlPlugin())
            .usePlugin(CustomMarkwonPlugin(configuration))
            .usePlugin(TaskListPlugin())
            .usePlugin(StrikethroughPlugin())

        return markwonBuilder.build()
    }
}
