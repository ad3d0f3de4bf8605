/*
 * Converts a stored LessonDownloadRealm, which may be null, back into a downloadmanager
 * LessonDownload with course domain entities for the video item, reversing LessonDownloadToRealm.
 * Every field is read through safe calls, so a null source still yields a complete object rather
 * than failing. Callers reach it through RealmLessonMapper.mapper or by invoking the singleton. An
 * Any? overload casts the input and hands off to the typed conversion.
 */
package app.download.mapper

import app.dispatch.toPlainList
import app.util.unboxOrZero
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.AudioAsset
import org.dalririx.courses_core.domain.entities.VideoAsset
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.courses_core.domain.entities.VideoItemProgress
import org.dalririx.courses_core.domain.entities.VideoSubtitle
import org.dalririx.downloadmanager.data.entities.AudioDownloadStack
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.downloadmanager.data.entities.VideoDownloadStack
import org.dalririx.downloadmanager.data.entities.VttDownloadStack
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm
import org.dalririx.persistence.persistence.entities.StateEnum

/**
 * As a function type over LessonDownloadRealm?, the singleton can be handed to map-style
 * operators. The Any? overload is chosen only when the argument's static type is not
 * LessonDownloadRealm?, and its cast throws ClassCastException for any other non-null type. Inside
 * it, the cast argument resolves to the typed overload, so it does not recurse.
 */
object RealmToLessonDownload : (LessonDownloadRealm?) -> LessonDownload {
    /** For untyped stream items, which must be LessonDownloadRealm or null. */
    operator fun invoke(source: Any?): LessonDownload = invoke(source as LessonDownloadRealm?)

    /**
     * With a null source, lessonId, categoryId, courseId and unitNumber go through unboxOrZero,
     * and state falls back to StateEnum.Pending. The text fields, flags and sizeDownload stay
     * null, videoItem is null, and both stack lists come out empty through orEmpty.
     */
    override fun invoke(source: LessonDownloadRealm?): LessonDownload {
        // Lists keep their stored order. Stack lists are first turned into plain lists with
        // toPlainList, and a null name or locale becomes an empty string, so stack entries never
        // carry null text. Video assets are not filtered here; the width limit applies only when
        // saving. Unlike the other nested parts, videoDownloadStack is always present.
        return LessonDownload(
            lessonId = source?.lessonId.unboxOrZero(),
            categoryId = source?.categoryId.unboxOrZero(),
            sizeDownload = source?.sizeDownload,
            state = source?.state?.enumField ?: StateEnum.Pending,
            courseId = source?.courseId.unboxOrZero(),
            courseTitle = source?.courseTitle,
            lessonTitle = source?.lessonTitle,
            lessonBody = source?.lessonBody,
            courseCover = source?.courseCover,
            isBasic = source?.isBasic,
            isFinalProject = source?.isFinalProject,
            unitTitle = source?.unitTitle,
            unitNumber = source?.unitNumber.unboxOrZero(),
            videoItem = source?.videoItem?.let { videoItemRealm ->
                VideoItem(
                    id = videoItemRealm.id,
                    duration = videoItemRealm.duration,
                    vtts = videoItemRealm.vtts?.map { vttRealm ->
                        VideoSubtitle(
                            name = vttRealm.name,
                            url = vttRealm.url,
                            downloadPath = vttRealm.downloadPath,
                            locale = vttRealm.locale
                        )
                    },
                    videoAssets = videoItemRealm.videoAssets?.map { videoAssetRealm ->
                        VideoAsset(
                            id = videoAssetRealm.id,
                            height = videoAssetRealm.height,
                            downloadPath = videoAssetRealm.downloadPath,
                            url = videoAssetRealm.url,
                            width = videoAssetRealm.width
                        )
                    },
                    audioAsset = videoItemRealm.audioAssets?.map { audioAssetRealm ->
                        AudioAsset(
                            id = audioAssetRealm.id,
                            url = audioAssetRealm.url,
                            name = audioAssetRealm.name,
                            downloadPath = audioAssetRealm.downloadPath,
                            locale = audioAssetRealm.locale,
                            original = audioAssetRealm.original,
                        )
                    },
                    _thumbnailUrl = videoItemRealm.thumbnailUrl,
                    m3u8Url = videoItemRealm.m3u8Url,
                    // Progress is always created; its fields stay null without stored progress
                    videoItemProgress = videoItemRealm.videoItemProgress.let { videoItemProgress ->
                        VideoItemProgress(
                            progress = videoItemProgress?.progress,
                            percentProgress = videoItemProgress?.percentProgress,
                            trackedAt = videoItemProgress?.trackedAt,
                            id = videoItemProgress?.id
                        )
                    },
                    audioSelectedId = videoItemRealm.audioSelectedId
                )
            },
            videoDownloadStack = VideoDownloadStack(
                source?.videoDownloadStack?.downloadId.unboxOrZero()
            ),
            vttStackList = source?.vttStackList?.toPlainList()?.map { vttDownloadStackRealm ->
                VttDownloadStack(
                    name = vttDownloadStackRealm.name.orEmpty(),
                    locale = vttDownloadStackRealm.locale.orEmpty(),
                    downloadId = vttDownloadStackRealm.downloadId
                )
            }.orEmpty(),
            audioStackList = source?.audioStackList?.toPlainList()
                ?.map { audioDownloadStackRealm ->
                    AudioDownloadStack(
                        name = audioDownloadStackRealm.name.orEmpty(),
                        locale = audioDownloadStackRealm.locale.orEmpty(),
                        downloadId = audioDownloadStackRealm.downloadId
                    )
                }.orEmpty()
        )
    }
}
