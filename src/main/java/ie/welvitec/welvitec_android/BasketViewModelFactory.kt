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
 * Stateless singleton used as a Koin definition, so one instance serves every resolution of
 * BasketViewModel.
 */
object BasketViewModelFactory : (Scope, DefinitionParameters) -> BasketViewModel {

    /**
     * Builds a new BasketViewModel on each call, with dependencies taken from the scope and from
     * the AppSettings singleton.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BasketViewModel {
        // Koin's get throws when no definition matches the type, so each use case below must be
        // declared in a module visible to this scope.
        val gtbpuc = scope.get<GetTotalBasketPriceUseCase>()
        val ctuc = scope.get<CalculateTipUseCase>()
        val gttbuc = scope.get<GetTipableTotalBasketUseCase>()
        val uaduc = scope.get<UpdateAccountDetailsUseCase>()
        val ccmvuc = scope.get<CheckCurrentMenuVersionUseCase>()
        val gpauc = scope.get<GetPaymentAccountUseCase>()
        val gcrduc = scope.get<GetCurrentRestaurantDetailsUseCase>()
        val aoethauc = scope.get<AgreeOldEnoughToHaveAlcoholUseCase>()
        val couc = scope.get<CreateOrderUseCase>()
        val icnauc = scope.get<IsChefNotesAllowedUseCase>()
        val gcnhuc = scope.get<GetChefNotesHintUseCase>()
        val avuc = scope.get<ApplyVoucherUseCase>()
        val provider = scope.get<SchedulerProvider>()
        val gpotsuc = scope.get<GetPreOrderTimeSlotsUseCase>()
        val urluc = scope.get<UpdateRestaurantListUseCase>()
        val gspotsuc = scope.get<GetShowPreOrderTimesSelectorUseCase>()
        val gdapuc = scope.get<GetDeliveryAddressParametersUseCase>()
        val cltuluc = scope.get<ConvertListToUniqueListUseCase>()
        // Unlike the other dependencies, settings come from the AppSettings singleton rather than
        // the scope, so an AppSettings definition in the scope is not used here.
        val settings = AppSettings.getInstance()
        val gcruc = scope.get<GetCurrentRestaurantUseCase>()
        val gfpuc = scope.get<GetFormattedPercentageUseCase>()
        // Arguments are positional, so this order must match the BasketViewModel constructor;
        // settings is resolved before gcruc and gfpuc but passed last.
        return BasketViewModel(
            gtbpuc,
            ctuc,
            gttbuc,
            uaduc,
            ccmvuc,
            gpauc,
            gcrduc,
            aoethauc,
            couc,
            icnauc,
            gcnhuc,
            avuc,
            provider,
            gpotsuc,
            urluc,
            gspotsuc,
            gdapuc,
            cltuluc,
            gcruc,
            gfpuc,
            settings
        )
    }
}
