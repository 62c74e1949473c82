/*
 * Builds a BasketViewModel for Koin. Each use case is looked up in the scope by type and passed
 * straight to the constructor, while the app settings come from the AppSettings singleton instead
 * of the scope. The definition parameters are never read, so every listed type must already be
 * registered in the scope, or the matching get call throws and no view model is built.
 */
package ie.welvitec.welvitec_android

import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.AgreeOldEnoughToHaveAlcoholUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ApplyVoucherUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CalculateTipUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CheckCurrentMenuVersionUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ConvertListToUniqueListUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CreateOrderUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetChefNotesHintUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetCurrentRestaurantDetailsUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetCurrentRestaurantUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetFormattedPercentageUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetPreOrderTimeSlotsUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetShowPreOrderTimesSelectorUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetTipableTotalBasketUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetTotalBasketPriceUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.IsChefNotesAllowedUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.UpdateAccountDetailsUseCase
import ie.welvitec.welvitec_android.features.basket.view.BasketViewModel
import ie.welvitec.welvitec_android.features.restaurants.usecases.UpdateRestaurantListUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A stateless object that has the same shape as a Koin definition function, so one shared instance
 * can serve every request for a BasketViewModel.
 */
object BasketViewModelFactory : (Scope, DefinitionParameters) -> BasketViewModel {

    /**
     * Each call resolves all dependencies again and returns a new view model, so scoped or factory
     * bindings are honoured on every creation.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BasketViewModel {
        // The scheduler provider goes into the constructor between the voucher use case and the
        // pre-order time slot use case; moving it breaks the positional match.
        val provider = scope.get<SchedulerProvider>()
        // The settings are read from the global singleton and not from the scope, so an
        // AppSettings binding in Koin has no effect on this view model.
        val settings = AppSettings.getInstance()
        // Arguments are positional, so this order must match the BasketViewModel constructor;
        // settings is resolved before the use cases but passed last.
        return BasketViewModel(
            scope.get<GetTotalBasketPriceUseCase>(),
            scope.get<CalculateTipUseCase>(),
            scope.get<GetTipableTotalBasketUseCase>(),
            scope.get<UpdateAccountDetailsUseCase>(),
            scope.get<CheckCurrentMenuVersionUseCase>(),
            scope.get<GetPaymentAccountUseCase>(),
            scope.get<GetCurrentRestaurantDetailsUseCase>(),
            scope.get<AgreeOldEnoughToHaveAlcoholUseCase>(),
            scope.get<CreateOrderUseCase>(),
            scope.get<IsChefNotesAllowedUseCase>(),
            scope.get<GetChefNotesHintUseCase>(),
            scope.get<ApplyVoucherUseCase>(),
            provider,
            scope.get<GetPreOrderTimeSlotsUseCase>(),
            scope.get<UpdateRestaurantListUseCase>(),
            scope.get<GetShowPreOrderTimesSelectorUseCase>(),
            scope.get<GetDeliveryAddressParametersUseCase>(),
            scope.get<ConvertListToUniqueListUseCase>(),
            scope.get<GetCurrentRestaurantUseCase>(),
            scope.get<GetFormattedPercentageUseCase>(),
            settings
        )
    }
}
