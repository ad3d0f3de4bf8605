/*
 * Koin module that builds a new CameraCapture each time a PhotoCaptureContract is requested.
 */
package di.module

import editor.capture.CameraCapture
import editor.capture.PhotoCaptureContract
import org.koin.dsl.module

val moduleService = module {

    factory<PhotoCaptureContract> { CameraCapture() }
}
