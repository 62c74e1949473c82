package ie.welvitec.welvitec_android.features.menu.domain.usecases

// The menu's use cases; their work lies outside this slice.

class ShouldDisplayCaloriesInformationUseCase
class TrackAddItemToBasketUseCase
class TrackRemoveItemFromBasketUseCase
class GetHeaderAnimationStateUseCase
class GetConcessionStoreUseCase
