/*
 * A Koin module that gives each GalleryCallback request a new EmptyCallback.
 */
package module

import app.gallery.EmptyCallback
import gallery.GalleryCallback
import org.koin.core.module.Module
import org.koin.dsl.module

val mainModule: Module = module {
    factory<GalleryCallback> {
        EmptyCallback()
    }
}
