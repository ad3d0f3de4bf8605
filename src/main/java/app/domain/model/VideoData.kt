package app.domain.model

/** A cover image and video pair, under the name its callers import it by. */
typealias VideoData = VideoDataEntity
