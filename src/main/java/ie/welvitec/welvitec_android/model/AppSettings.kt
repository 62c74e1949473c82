/*
 * Process-wide singletons: the restaurant list last loaded for an address, and the basket that
 * reordering fills, which the tests reset after each case.
 */
package ie.welvitec.welvitec_android.model

import ie.welvitec.welvitec_android.dao.model.Restaurant
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderItemVm

/**
 * The app's settings.
 */
object AppSettings {
    var restaurants = listOf<Restaurant>()

    fun getInstance() = this
}

/**
 * The basket.
 */
object Basket {
    var restaurant: Restaurant? = null
    val items = mutableListOf<PreviousOrderItemVm>()
    val isEmpty get() = items.isEmpty()

    fun getInstance() = this
}
