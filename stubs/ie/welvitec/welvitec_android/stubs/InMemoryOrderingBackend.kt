package ie.welvitec.welvitec_android.stubs

import ie.welvitec.welvitec_android.dao.model.*
import ie.welvitec.welvitec_android.OrderingBackend

/**
 * Stand-in for the ordering backend, which is not part of this project: answers from the data it
 * is given (deliveryLocations: restaurant id to location ids), records ratings.
 */
class InMemoryOrderingBackend : OrderingBackend {
    var restaurants = listOf<Restaurant>()
    var deliveryLocations = mapOf<Int, List<Int>>()
    var menus = listOf<Menu>()
    val ratings = mutableMapOf<Int, Int>()

    override fun getRestaurants(locationId: Int?) =
        restaurants.filter { locationId == null || locationId in deliveryLocations[it.id].orEmpty() }

    override fun getMenu(menuId: Int) = menus.first { it.id == menuId }

    override fun rateOrder(orderId: Int, rating: Int) = ratings.set(orderId, rating)
}
