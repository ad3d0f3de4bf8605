package cursors

import android.app.DownloadManager
import android.database.Cursor

/** The size in bytes of the download on the cursor's current row, as a Float for percent math. */
fun Cursor.totalSize(): Float = getLong(getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)).toFloat()
