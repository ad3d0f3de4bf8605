package app.imageviewer.renderables

/** The full-screen viewer's thumbnail renderable factory, imported here under this name. */
typealias FullscreenImageRenderableFactory = fullscreen.thumbnail.RenderableFactory
