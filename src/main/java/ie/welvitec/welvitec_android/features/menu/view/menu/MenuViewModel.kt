package ie.welvitec.welvitec_android.features.menu.view.menu

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.*
import ie.welvitec.welvitec_android.model.*

/**
 * The menu screen's view model.
 */
class MenuViewModel(
    shouldDisplayCaloriesInformationUseCase: ShouldDisplayCaloriesInformationUseCase,
    getDeliveryAddressParametersUseCase: GetDeliveryAddressParametersUseCase,
    trackAddItemToBasketUseCase: TrackAddItemToBasketUseCase,
    trackRemoveItemFromBasketUseCase: TrackRemoveItemFromBasketUseCase,
    getHeaderAnimationStateUseCase: GetHeaderAnimationStateUseCase,
    val basket: Basket,
    getConcessionStoreUseCase: GetConcessionStoreUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings)
