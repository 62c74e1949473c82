package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

/**
 * Gives the country's address fields.
 */
class GetDeliveryAddressParametersUseCase
