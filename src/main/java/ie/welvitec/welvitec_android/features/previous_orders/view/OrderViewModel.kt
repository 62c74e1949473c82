/*
 * Turns a previous order into the data the order list shows, pairing its menu items, mapped with
 * the given currency code, with fee items built from the order and tax.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderData
import ie.welvitec.welvitec_android.model.AppSettings

class OrderViewModel (
    private val menuZoneItemsMapper: MenuZoneItemsMapper,
    private val createFeeItemsUseCase: CreateFeeItemsUseCase,
    appSettings: AppSettings,
) : BaseViewModel(appSettings){

    /**
     * Tax may be null and is passed unchanged to the fee use case; the items come only from
     * previousOrderItemVms.
     */
    fun sortOrderData(previousOrder: PreviousOrderDto, tax: Double?, isoCurrencyCode: String): OrderData {
        return OrderData(
            menuZoneItemsMapper.map(previousOrder.previousOrderItemVms, isoCurrencyCode),
            createFeeItemsUseCase(previousOrder, tax)
        )
    }
}
