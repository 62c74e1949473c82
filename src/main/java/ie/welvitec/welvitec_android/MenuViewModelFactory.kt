/*
 * Builds a MenuViewModel for Koin. Six dependencies are resolved from the scope, the basket is
 * taken from the Basket singleton, and the app settings are read through the outer module block;
 * the definition parameters go unused.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.menu.view.menu.MenuViewModel
import ie.welvitec.welvitec_android.model.Basket
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The outer block is kept only so that its di holder can supply the app settings at the moment
 * each view model is created.
 */
class MenuViewModelFactory(
    private val outer: ViewModelsModuleBlock
) : (Scope, DefinitionParameters) -> MenuViewModel {
    /**
     * Each bare scope.get() infers the type to resolve from the type of its named parameter, so
     * renaming or retyping a constructor parameter changes what is looked up.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MenuViewModel {
        // Named arguments are listed in the order the dependencies are resolved
        return MenuViewModel(
            shouldDisplayCaloriesInformationUseCase = scope.get(),
            getDeliveryAddressParametersUseCase = scope.get(),
            trackAddItemToBasketUseCase = scope.get(),
            trackRemoveItemFromBasketUseCase = scope.get(),
            getHeaderAnimationStateUseCase = scope.get(),
            basket = Basket.getInstance(),
            getConcessionStoreUseCase = scope.get(),
            appSettings = this.outer.di.getAppSettings()
        )
    }
}
