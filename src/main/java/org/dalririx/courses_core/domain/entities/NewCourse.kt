/*
 * Course record mapped by Gson, with loosely typed parts such as title, categories and teachers
 * kept as maps.
 */
package org.dalririx.courses_core.domain.entities

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class has a no-argument constructor; the JSON key
 * coverColor fills colorPlaceHolder.
 */
data class NewCourse(
    var id: Int = 0,
    var title: Map<String, Any>? = null,
    var aasmState: String? = null,
    var availableAudioLanguages: List<String>? = null,
    var language: String? = null,
    var softwares: List<Software>? = null,
    var mainCategoryId: Int? = null,
    var categories: List<Map<String, Any>>? = null,
    var directoryHidden: Boolean? = null,
    var coverUrl: String? = null,
    var teacher: Map<String, String>? = null,
    @SerializedName("coverColor")
    var colorPlaceHolder: String? = null,
    var nonPurchaseable: Boolean? = null,
    var specialization: Boolean? = null,
    var teachers: List<Map<String, String>>? = null
)
