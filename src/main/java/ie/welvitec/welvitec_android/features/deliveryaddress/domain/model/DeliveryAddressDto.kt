package ie.welvitec.welvitec_android.features.deliveryaddress.domain.model

/**
 * Where an order goes; null for pickup.
 */
class DeliveryAddressDto(val locationId: Int?)
