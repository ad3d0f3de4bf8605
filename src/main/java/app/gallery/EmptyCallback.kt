package app.gallery

/**
 * Implements GalleryCallback without overriding or adding any member.
 */
class EmptyCallback : GalleryCallback
