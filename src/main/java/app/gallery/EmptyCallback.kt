/*
 * Supplies a GalleryCallback with no members of its own, so every member it has comes from the
 * interface's defaults.
 */
package app.gallery

import gallery.GalleryCallback

class EmptyCallback : GalleryCallback
