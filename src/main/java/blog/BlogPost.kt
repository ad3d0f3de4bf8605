/*
 * Holds one blog post as a Parcelable value; every field is nullable and defaults to null, so
 * partial data still builds an instance.
 */
package blog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlogPost(
    val id: String? = null,
    val body: String? = null,
    val categories: List<Int>? = null,
    val courses: List<Int>? = null,
    val cover: String? = null,
    val link: String? = null,
    val thumbnail: String? = null,
    val title: String? = null
) : Parcelable
