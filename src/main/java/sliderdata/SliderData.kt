package sliderdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A curated slider as its detail screen shows it: the title and description above the list, the
 * ids of its courses, and the texts the login prompt shows before and after signing in.
 */
@Parcelize
data class SliderData(
    val title: String = "",
    val description: String = "",
    val courseIds: List<Int> = emptyList(),
    val loginText: String = "",
    val loginPostTitle: String = "",
) : Parcelable
