/*
 * Drives the previous-order screen. On first attach, OrderPresenter asks the view to reload
 * restaurants for the order's delivery location; RestaurantsPresenter loads them through the use
 * case, which stores them in AppSettings, and on each ON_START the order renders against that
 * list. Reordering fills the shared Basket, and rating updates both the backend and the order
 * object itself.
 */
package ie.welvitec.welvitec_android.presentation

import androidx.lifecycle.*
import com.arellomobile.mvp.MvpPresenter
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.OrderingBackend
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.restaurants.usecases.UpdateRestaurantListUseCase
import ie.welvitec.welvitec_android.model.*
import ie.welvitec.welvitec_android.presentation.view.*
import org.koin.core.component.*

/**
 * Presents a previous order.
 */
class OrderPresenter(private val previousOrder: PreviousOrderDto) : MvpPresenter<OrderMvpView>(),
    LifecycleEventObserver, KoinComponent {

    override fun onFirstViewAttach() = viewState.reloadRestaurantList(DeliveryAddressDto(previousOrder.deliveryLocationId))

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Runs on every start, so the tax and the reorder button follow whatever list AppSettings
        // holds at that moment.
        if (event == Lifecycle.Event.ON_START) renderOrder()
    }

    fun renderOrder() {
        val restaurant = findRestaurant()
        viewState.renderOrder(previousOrder, restaurant?.taxRate, restaurant != null)
    }

    fun reOrder() {
        Basket.restaurant = findRestaurant()
        // Cleared first, so the basket holds only this order's lines.
        Basket.items.clear()
        Basket.items.addAll(previousOrder.previousOrderItemVms)
        viewState.openBasket(previousOrder)
    }

    fun rateOrder(rate: Int) {
        get<OrderingBackend>().rateOrder(previousOrder.orderId, rate)
        previousOrder.rating = rate
        viewState.updateOrderInHistory(previousOrder)
    }

    private fun findRestaurant() = AppSettings.restaurants.find { it.id == previousOrder.restaurantId }
}

/**
 * Loads the restaurants for an address and the basket restaurant's menu.
 */
class RestaurantsPresenter : MvpPresenter<RestaurantsMvpView>(), KoinComponent {

    fun updateRestaurantListByAddress(address: DeliveryAddressDto) {
        val restaurants = get<UpdateRestaurantListUseCase>()(address)
        viewState.onLoadRestaurantsSuccess(restaurants)
        // The menu loads only if the basket restaurant is in the new list; with no basket
        // restaurant, the null id matches none.
        val basketRestaurant = restaurants.find { it.id == Basket.restaurant?.id } ?: return
        viewState.onLoadMenuSuccess(get<OrderingBackend>().getMenu(basketRestaurant.menuId))
    }
}
