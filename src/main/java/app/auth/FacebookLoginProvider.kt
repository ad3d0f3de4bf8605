package app.auth

import Da.h_2

interface FacebookLoginProvider {
    fun getLoginFlow(): h_2<*>
}
