package courses

import downloads3.DownloadMapper

/** The units of the courses, with the downloads of their lessons mapped by [downloadMapper]. */
class CourseUnitsRepository(val downloadMapper: DownloadMapper)
