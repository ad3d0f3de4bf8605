package downloads

import app.databinding.ItemLessonDownloadBinding

/** The views of one downloaded lesson's row; its progress view shows the download's progress. */
class DownloadItemView(val binding: ItemLessonDownloadBinding)
