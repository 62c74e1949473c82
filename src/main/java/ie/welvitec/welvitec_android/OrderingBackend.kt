/*
 * Backend calls for restaurants serving a location, a menu by id, and rating an order.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.dao.model.*

/**
 * The ordering backend.
 */
interface OrderingBackend {
    fun getRestaurants(locationId: Int?): List<Restaurant>
    fun getMenu(menuId: Int): Menu
    fun rateOrder(orderId: Int, rating: Int)
}
