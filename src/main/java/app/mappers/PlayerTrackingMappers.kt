package app.mappers

import app.item.ItemMappers

/** A course's player tracking info and a lesson id as the player's tracking params (see ItemMappers). */
val playerTrackingMapper = ItemMappers.itemMapperFunction
