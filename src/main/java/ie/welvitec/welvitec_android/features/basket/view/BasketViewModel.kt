package ie.welvitec.welvitec_android.features.basket.view

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.*
import ie.welvitec.welvitec_android.features.restaurants.usecases.UpdateRestaurantListUseCase
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * The basket screen's view model.
 */
class BasketViewModel(
    getTotalBasketPriceUseCase: GetTotalBasketPriceUseCase,
    calculateTipUseCase: CalculateTipUseCase,
    getTipableTotalBasketUseCase: GetTipableTotalBasketUseCase,
    updateAccountDetailsUseCase: UpdateAccountDetailsUseCase,
    checkCurrentMenuVersionUseCase: CheckCurrentMenuVersionUseCase,
    getPaymentAccountUseCase: GetPaymentAccountUseCase,
    getCurrentRestaurantDetailsUseCase: GetCurrentRestaurantDetailsUseCase,
    agreeOldEnoughToHaveAlcoholUseCase: AgreeOldEnoughToHaveAlcoholUseCase,
    createOrderUseCase: CreateOrderUseCase,
    isChefNotesAllowedUseCase: IsChefNotesAllowedUseCase,
    getChefNotesHintUseCase: GetChefNotesHintUseCase,
    applyVoucherUseCase: ApplyVoucherUseCase,
    provider: SchedulerProvider,
    getPreOrderTimeSlotsUseCase: GetPreOrderTimeSlotsUseCase,
    updateRestaurantListUseCase: UpdateRestaurantListUseCase,
    getShowPreOrderTimesSelectorUseCase: GetShowPreOrderTimesSelectorUseCase,
    getDeliveryAddressParametersUseCase: GetDeliveryAddressParametersUseCase,
    convertListToUniqueListUseCase: ConvertListToUniqueListUseCase,
    getCurrentRestaurantUseCase: GetCurrentRestaurantUseCase,
    getFormattedPercentageUseCase: GetFormattedPercentageUseCase,
    settings: AppSettings
) : BaseViewModel(settings)
