package app.mivero.usecase

/**
 * The landing's use case for a course's pack offer (the Alsalor bundle); the landing view model
 * holds it for that offer.
 */
class VideoItemMapper
