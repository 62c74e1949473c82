/*
 * Declares the order and restaurants screens and their view states. Each state forwards a command
 * straight to the views attached at that moment, so a command sent with none attached is lost
 * rather than replayed.
 */
package ie.welvitec.welvitec_android.presentation.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.MvpViewState
import ie.welvitec.welvitec_android.dao.model.*
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto

/**
 * The previous-order screen.
 */
interface OrderMvpView : MvpView {
    /**
     * isReorderVisible is false, and tax is null, when the order's restaurant is missing from the
     * loaded list.
     */
    fun renderOrder(order: PreviousOrderDto, tax: Double?, isReorderVisible: Boolean)
    /**
     * Asks the view to reload restaurants for an address; OrderPresenter sends this on first
     * attach only.
     */
    fun reloadRestaurantList(address: DeliveryAddressDto)
    fun openBasket(order: PreviousOrderDto)
    fun updateOrderInHistory(order: PreviousOrderDto)
}

/**
 * Told of loaded restaurants and menus.
 */
interface RestaurantsMvpView : MvpView {
    fun onLoadRestaurantsSuccess(restaurants: List<Restaurant>)
    /**
     * Sent only when the basket's restaurant is in the freshly loaded list.
     */
    fun onLoadMenuSuccess(menu: Menu)
}

/**
 * OrderPresenter's view state.
 */
class `OrderMvpView$$State` : MvpViewState<OrderMvpView>(), OrderMvpView {
    override fun renderOrder(order: PreviousOrderDto, tax: Double?, isReorderVisible: Boolean) =
        mViews.forEach { it.renderOrder(order, tax, isReorderVisible) }

    override fun reloadRestaurantList(address: DeliveryAddressDto) = mViews.forEach { it.reloadRestaurantList(address) }

    override fun openBasket(order: PreviousOrderDto) = mViews.forEach { it.openBasket(order) }

    override fun updateOrderInHistory(order: PreviousOrderDto) = mViews.forEach { it.updateOrderInHistory(order) }
}

/**
 * RestaurantsPresenter's view state.
 */
class `RestaurantsMvpView$$State` : MvpViewState<RestaurantsMvpView>(), RestaurantsMvpView {
    override fun onLoadRestaurantsSuccess(restaurants: List<Restaurant>) = mViews.forEach { it.onLoadRestaurantsSuccess(restaurants) }

    override fun onLoadMenuSuccess(menu: Menu) = mViews.forEach { it.onLoadMenuSuccess(menu) }
}
