/*
 * Holds a trailer's data as Apollo fragment data, with every field nullable so the adapters can
 * build it from partial JSON.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

data class TrailerFragment(
    val id : String?,
    val duration : Int?,
    val m3u8Url : String?,
    val audioAssets : List<AudioAsset>?,
    val thumbnailUrl : String?,
    val videoAssets : List<VideoAsset2>?
) : Fragment.Data {
    /**
     * One entry of audioAssets, filled by AudioAssetAdapter.
     */
    data class AudioAsset(
        val id : String?,
        val language : String?,
        val downloadUrl : String?,
        val name : String?,
        val original : Boolean?
    )

    /**
     * One entry of videoAssets, read in TrailerAdapter through ImageAdapter.
     */
    data class VideoAsset2(
        val id : String?,
        val url : String?,
        val width : Int?,
        val height : Int?,
        val contentType : String?
    )
}
