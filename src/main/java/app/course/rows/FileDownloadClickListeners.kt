package app.course.rows

/** The file row's download click, under the argument names the holder builds it with. */
internal fun FileDownloadClickListener(
    listener: ResourceFileViewHolder,
    fileDetails: ResourceDetailFileRow,
    fileName: String,
) = FileDownloadClickListener(screen = listener, row = fileDetails, filename = fileName)
