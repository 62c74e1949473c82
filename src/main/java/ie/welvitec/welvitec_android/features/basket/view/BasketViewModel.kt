package ie.welvitec.welvitec_android.features.basket.view

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.*
import ie.welvitec.welvitec_android.features.restaurants.usecases.UpdateRestaurantListUseCase
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * The basket screen's view model, with the factory's names.
 */
class BasketViewModel(
    gtbpuc: GetTotalBasketPriceUseCase,
    ctuc: CalculateTipUseCase,
    gttbuc: GetTipableTotalBasketUseCase,
    uaduc: UpdateAccountDetailsUseCase,
    ccmvuc: CheckCurrentMenuVersionUseCase,
    gpauc: GetPaymentAccountUseCase,
    gcrduc: GetCurrentRestaurantDetailsUseCase,
    aoethauc: AgreeOldEnoughToHaveAlcoholUseCase,
    couc: CreateOrderUseCase,
    icnauc: IsChefNotesAllowedUseCase,
    gcnhuc: GetChefNotesHintUseCase,
    avuc: ApplyVoucherUseCase,
    provider: SchedulerProvider,
    gpotsuc: GetPreOrderTimeSlotsUseCase,
    urluc: UpdateRestaurantListUseCase,
    gspotsuc: GetShowPreOrderTimesSelectorUseCase,
    gdapuc: GetDeliveryAddressParametersUseCase,
    cltuluc: ConvertListToUniqueListUseCase,
    gcruc: GetCurrentRestaurantUseCase,
    gfpuc: GetFormattedPercentageUseCase,
    settings: AppSettings
) : BaseViewModel(settings)
