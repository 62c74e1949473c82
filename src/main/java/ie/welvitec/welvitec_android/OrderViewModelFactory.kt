/*
 * Builds an OrderViewModel by resolving a menu zone items mapper, a fee item use case and the app
 * settings from the Koin scope, then passing them in constructor order.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderViewModel
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrderViewModelFactory : (Scope, DefinitionParameters) -> OrderViewModel {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): OrderViewModel {
        val mapper = scope.get<MenuZoneItemsMapper>()
        val createFeeItemsUseCase = scope.get<CreateFeeItemsUseCase>()
        // Unlike the basket factory, this takes the settings from the scope, so an AppSettings
        // binding must be registered for this call to succeed.
        val settings = scope.get<AppSettings>()
        return OrderViewModel(
            mapper,
            createFeeItemsUseCase,
            settings
        )
    }
}
