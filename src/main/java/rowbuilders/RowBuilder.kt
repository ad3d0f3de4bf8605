package rowbuilders

import app.factory.FactoryWrapper

/** The row factory wrapper that ItemAdapter takes, under the name this package imports it by. */
typealias RowBuilder<R> = FactoryWrapper<R>
