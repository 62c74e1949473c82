/*
 * Builds the fee rows shown under an order's items.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.formatPrice

/**
 * The fee rows under an order's items.
 */
class CreateFeeItemsUseCase {
    operator fun invoke(order: PreviousOrderDto, tax: Double?): List<String> {
        fun price(amount: Double) = formatPrice(amount, order.isoCurrency)
        // listOfNotNull drops the tax row when tax is null; 13.5 prints as 'Tax: 13.5%',
        // unformatted, while the amounts use the order's currency.
        return listOfNotNull("Delivery: " + price(order.deliveryAmount), "Tip: " + price(order.tipAmount),
            tax?.let { "Tax: $it%" }, "Total: " + price(order.totalAmount))
    }
}
