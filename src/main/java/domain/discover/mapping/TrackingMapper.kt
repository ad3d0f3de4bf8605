package domain.discover.mapping

/** The mapper of tracked alert actions to Amplitude's values, under the name the discover module gets it by. */
typealias TrackingMapper = TrackerActionToAmplitudeValueMapper
