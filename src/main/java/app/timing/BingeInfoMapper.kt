package app.timing

import app.resources.ResourceProvider

/**
 * Turns the next-lesson (binge) info of the player into the main state of its preview; it reads
 * the app's texts through [resourceProvider].
 */
class BingeInfoMapper(val resourceProvider: ResourceProvider)
