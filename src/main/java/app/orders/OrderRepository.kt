package app.orders

import Da.m_2
import app.purchase8.Order
import za.g_2

/**
 * Implemented by OrderRepositoryImpl, which keeps orders under one fixed cache key.
 */
interface OrderRepository {
    fun observeOrders(): m_2<*>
    fun getCachedOrder(order: Order): g_2
    fun clearCache(): g_2
}
