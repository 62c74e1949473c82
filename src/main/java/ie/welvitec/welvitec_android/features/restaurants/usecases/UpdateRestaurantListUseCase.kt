/*
 * Fetches the restaurants serving an address's location from the backend and stores them in
 * AppSettings.restaurants before returning them, so later lookups there see this list.
 */
package ie.welvitec.welvitec_android.features.restaurants.usecases

import ie.welvitec.welvitec_android.OrderingBackend
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * Sets the app's restaurants to those serving an address.
 */
class UpdateRestaurantListUseCase(private val orderingBackend: OrderingBackend) {
    operator fun invoke(address: DeliveryAddressDto) =
        orderingBackend.getRestaurants(address.locationId).also { AppSettings.restaurants = it }
}
