/*
 * Declares Retrofit endpoints, returning RxJava types, that create a device on the server and
 * delete one by id.
 */
package org.dalririx.pushnotifications.data.service

import io.reactivex.rxjava3.core.Single
import model.Device
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable

interface PushApiService {
    @POST("/api/devices/")
    @Headers("X-Dmstk-Accept-Version: device.v1")
    fun createDevice(@Body device: Device): Single<Device>

    /**
     * With encoded = true the id goes into the path as given, so callers must escape it
     * themselves.
     */
    @DELETE("/api/devices/{id}")
    @Headers("X-Dmstk-Accept-Version: device.v1")
    fun deleteDevice(@Path("id", encoded = true) id: String): Completable
}
