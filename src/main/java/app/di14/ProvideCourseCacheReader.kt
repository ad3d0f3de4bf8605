package app.di14

import app.util3.PriceUtils

val ProvideCourseCacheReader = {
            scope: xu.a_2, it: uu.a_2 ->
        PriceUtils()
    }
