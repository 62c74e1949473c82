package ie.welvitec.welvitec_android.data.dto.previousorder

/**
 * An order from the history; deliveryLocationId is null for pickup.
 */
class PreviousOrderDto(
    val orderId: Int, val restaurantId: Int, val restaurantName: String, val isoCurrency: String,
    val totalAmount: Double, val deliveryAmount: Double, val tipAmount: Double, val deliveryLocationId: Int?,
    var rating: Int, val previousOrderItemVms: List<PreviousOrderItemVm>
)

/**
 * A line of a previous order.
 */
class PreviousOrderItemVm(val name: String, val quantity: Int, val price: Double)
