/*
 * Registers the download layer's objects in a Koin module so callers get them by type instead of
 * building them. Every entry is a single except DownloadManager.Query. Each get() is matched to a
 * definition by the needed type when the object is first requested, so the order of entries here
 * does not matter.
 */
package app.download.di

import android.app.DownloadManager
import android.content.Context
import app.context.AppContextHolder
import app.download.LessonDownloadRepository
import app.download.ResourceDataSource
import downloads4.LessonDownloadRepositoryImpl
import app.download.lessons.LessonDownloadStorage
import app.downloads2.DownloadEnqueuer
import app.downloads2.DownloadStatusReader
import app.downloads2.DownloadStore
import app.download.manager.DownloadStoreImpl
import app.downloads3.AppStorageDirs
import app.downloads3.DownloadFileSaver
import app.downloads3.MediaDownloadSaver
import app.system.AppAvailabilityChecker
import app.uri.UriDeleter
import app.uri.UriDeleterImpl
import download.CourseDownloadManager
import download.DownloadRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import vtt.VttUriProvider

/**
 * Koin module for download layer dependencies.
 */
val downloadModule = module {
    // ── Platform download helpers ────────────────────────────────────
    single<DownloadManager> {
        // Fetched once from the system services of the context given to Koin at startup, then
        // shared by everything that asks for DownloadManager.
        androidContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    // A factory hands out a new Query on each request, so filters one user sets are not seen by
    // another.
    factory { DownloadManager.Query() }
    single { DownloadStatusReader(get()) }
    single { DownloadEnqueuer(get(), get()) }
    // Course certificates: downloaded into the public Downloads folder, one followed at a time.
    single { certificates.CertificateRepository(certificates.CertificateDownloads(get(), get())) }
    single<DownloadStore> { DownloadStoreImpl(get(), get(), get(), get()) }

    // ── Repositories ────────────────────────────────────────────────
    single<ResourceDataSource> { DownloadRepository(get(), get(), get(), get()) }
    // Bound under the interface, so callers must ask for LessonDownloadRepository; asking for
    // CourseDownloadManager itself finds no definition.
    single<LessonDownloadRepository> {
        CourseDownloadManager(
            lessonDownloadRepository = get(),
            downloadStore = get(),
            uriDeleter = get(),
            toggleStore = get(),
            vttUriProvider = get(),
        )
    }

    single {
        VttUriProvider(
            session = get(),
            remoteConfig = get(),
        )
    }

    // The qualifier picks the definition registered under "lessonDownload" instead of an unnamed
    // one of the same type.
    single<LessonDownloadStorage> {
        LessonDownloadRepositoryImpl(
            get(named("lessonDownload")),
            get(),
        )
    }

    // The downloaded courses with their total size, as the downloads tab lists them.
    single { app.downloads.usecase.GetDownloadUseCase(get()) }

    // ── Support ──────────────────────────────────────────────────────
    single<UriDeleter> { UriDeleterImpl(uriUtils = get()) }

    single<DownloadFileSaver> { MediaDownloadSaver(get(), get(), get()) }

    // androidContext() needs the context registered when Koin starts, or creating this fails.
    single { AppStorageDirs(androidContext()) }

    single { AppAvailabilityChecker(get()) }

    single { AppContextHolder(androidContext()) }
}
