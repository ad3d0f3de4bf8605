package di.modules2

import plus.gifts.UserGiftsViewModel
import orders.ItemListBuilder

internal object AppModules {

    val appModule: tu.a_2 = Cg.g_2.k {
        // Both definitions below share this qualifier.
        val qualifier: vu.b_2 = wu.c_2.f

        // View model: a new instance per request
        val viewModelFactory: ru.a_2 = F4.u_2.m(
            pu.a_2(qualifier, UserGiftsViewModel::class, null, MainViewModelFactory, pu.c_2.Factory, emptyList()),
            this
        )
        pu.d_2(this, viewModelFactory)

        // Item list builder: one shared instance, created eagerly if the module asks for it
        val itemListBuilderFactory: ru.e_2 = F4.a_2.i(
            pu.a_2(qualifier, ItemListBuilder::class, null, ItemListBuilderFactory, pu.c_2.Singleton, emptyList()),
            this
        )
        if (this.a) {
            this.c.add(itemListBuilderFactory)
        }
        // The same factory object goes into the eager list and the registration.
        pu.d_2(this, itemListBuilderFactory)
    }
}
