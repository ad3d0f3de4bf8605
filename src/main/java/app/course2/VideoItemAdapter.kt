/*
 * Builds a ProgressSyncItem from an already opened object that holds a video's id, duration, the
 * user's progression and the item it belongs to. Progression goes through ProgressAdapter without
 * buffering. videoItemable uses CourseItemAdapter with obj(true), which buffers the object before
 * that adapter reads it. id and duration use non-null adapters, so only a missing key leaves them
 * null.
 */
package app.course2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.StringAdapter

object VideoItemAdapter {
  val responseFields = listOf<String>("id", "duration", "videoItemUserProgression", "videoItemable")

  fun readVideoItem(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSyncItem {
    var id: String? = null
    var duration: Int? = null
    var videoItemUserProgression: ProgressSyncItem.VideoItemUserProgression? = null
    var videoItemable: ProgressSyncItem.VideoItemable? = null

    while (true) {
      when (reader.selectName(responseFields)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> videoItemUserProgression = ProgressAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        3 -> videoItemable = CourseItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressSyncItem(
        id = id,
        duration = duration,
        videoItemUserProgression = videoItemUserProgression,
        videoItemable = videoItemable
    )
  }
}
