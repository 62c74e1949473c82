package ie.welvitec.welvitec_android.model.net

/**
 * How an order reaches the customer.
 */
enum class DeliveryType(val type: Int) { DELIVERY_TYPE(0), PICKUP_TYPE(1) }
