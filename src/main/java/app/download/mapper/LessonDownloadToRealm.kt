/*
 * Converts a downloadmanager LessonDownload into the LessonDownloadRealm persistence entity, the
 * reverse of RealmToLessonDownload. It copies the lesson fields directly and rebuilds the nested
 * video item, with its subtitles, audio assets, video assets and progress, as Realm objects. It
 * also rebuilds the video, subtitle and audio download stacks. Callers reach it through
 * LessonDownloadMapper.mapper or by invoking the singleton directly. The object holds no state, so
 * each call depends only on its source.
 */
package app.download.mapper

import app.dispatch.toRealmList
import app.util.unboxOrZero
import app.util.unboxOrZero
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.AudioAssetRealm
import org.dalririx.persistence.persistence.entities.AudioDownloadStackRealm
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm
import org.dalririx.persistence.persistence.entities.StateEnum
import org.dalririx.persistence.persistence.entities.StateRealm
import org.dalririx.persistence.persistence.entities.VideoAssetRealm
import org.dalririx.persistence.persistence.entities.VideoDownloadStackRealm
import org.dalririx.persistence.persistence.entities.VideoItemProgressRealm
import org.dalririx.persistence.persistence.entities.VideoItemRealm
import org.dalririx.persistence.persistence.entities.VideoSubtitleRealm
import org.dalririx.persistence.persistence.entities.VttDownloadStackRealm

/**
 * Declared as a function type, so the singleton can be passed wherever a (LessonDownload) ->
 * LessonDownloadRealm is expected, or called as LessonDownloadToRealm(source).
 */
object LessonDownloadToRealm : (LessonDownload) -> LessonDownloadRealm {
    /**
     * Nullable nested parts stay null: no videoItem means no VideoItemRealm, and a missing
     * videoItemProgress is not created. The video download stack is always built, even when the
     * source has none, and its downloadId goes through unboxOrZero.
     */
    override fun invoke(source: LessonDownload): LessonDownloadRealm {
        // Subtitle, audio and stack lists are mapped one to one in source order. Video assets are
        // filtered by width first: with widths 1280, 1920 and 2560, only the first two are stored.
        // Vtt stack entries keep only downloadId and locale, while audio stack entries also keep
        // their name.
        return LessonDownloadRealm(
            lessonId = source.lessonId,
            state = StateRealm().apply {
                // A missing state is stored as StateEnum.Pending, so every saved row carries a
                // state; reading it back applies the same default.
                enumField = source.state ?: StateEnum.Pending
            },
            sizeDownload = source.sizeDownload,
            categoryId = source.categoryId,
            courseId = source.courseId,
            courseTitle = source.courseTitle,
            lessonTitle = source.lessonTitle,
            lessonBody = source.lessonBody,
            courseCover = source.courseCover,
            isBasic = source.isBasic,
            isFinalProject = source.isFinalProject,
            unitTitle = source.unitTitle,
            unitNumber = source.unitNumber,
            videoItem = source.videoItem?.let { videoItem ->
                VideoItemRealm(
                    id = videoItem.id,
                    duration = videoItem.duration,
                    vtts = videoItem.vtts?.map { vtt ->
                        VideoSubtitleRealm(
                            url = vtt.url,
                            name = vtt.name,
                            downloadPath = vtt.downloadPath,
                            locale = vtt.locale
                        )
                    }.toRealmList(),
                    audioAssets = videoItem.audioAsset?.map { audioAsset ->
                        AudioAssetRealm(
                            id = audioAsset.id,
                            url = audioAsset.url,
                            name = audioAsset.name,
                            downloadPath = audioAsset.downloadPath,
                            locale = audioAsset.locale,
                            original = audioAsset.original
                        )
                    }.toRealmList(),
                    // Only assets up to 1920 px wide are stored
                    videoAssets = videoItem.videoAssets?.let { videoAssets ->
                        videoAssets.filter { it.width.unboxOrZero() <= 1920 }.map { videoAsset ->
                            VideoAssetRealm(
                                id = videoAsset.id,
                                url = videoAsset.url,
                                downloadPath = videoAsset.downloadPath,
                                height = videoAsset.height,
                                width = videoAsset.width
                            )
                        }
                    }.toRealmList(),
                    thumbnailUrl = videoItem.thumbnailUrl,
                    m3u8Url = videoItem.m3u8Url,
                    videoItemProgress = videoItem.videoItemProgress?.let { videoItemProgress ->
                        VideoItemProgressRealm(
                            id = videoItemProgress.id,
                            progress = videoItemProgress.progress,
                            percentProgress = videoItemProgress.percentProgress,
                            trackedAt = videoItemProgress.trackedAt
                        )
                    },
                    audioSelectedId = videoItem.audioSelectedId
                )
            },
            videoDownloadStack = VideoDownloadStackRealm(
                downloadId = source.videoDownloadStack?.downloadId.unboxOrZero()
            ),
            vttStackList = source.vttStackList.map { vtt ->
                VttDownloadStackRealm(
                    downloadId = vtt.downloadId,
                    locale = vtt.locale
                )
            }.toRealmList(),
            audioStackList = source.audioStackList.map { audioDownloadStack ->
                AudioDownloadStackRealm(
                    downloadId = audioDownloadStack.downloadId,
                    locale = audioDownloadStack.locale,
                    name = audioDownloadStack.name,
                )
            }.toRealmList()
        )
    }
}
