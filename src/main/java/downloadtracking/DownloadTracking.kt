package downloadtracking

import app.course4.DownloadParams
import app.downloads.LessonParamsMapper

/** The keys a lesson download event sends, the ones [LessonParamsMapper] builds. */
fun DownloadParams.toTrackingPairs(): Array<Pair<String, Any?>> =
    LessonParamsMapper().toParams(this).map { (key, value) -> key to value }.toTypedArray()
