package gallery

/**
 * What the image picker is handed to hear back from the gallery; the app's one implementation,
 * EmptyCallback, hears nothing.
 */
interface GalleryCallback
