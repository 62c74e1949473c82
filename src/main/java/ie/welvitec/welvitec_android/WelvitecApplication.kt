/*
 * Starts Koin once per process with two modules: ViewModelsModuleBlock registers the basket, menu
 * and order view models, and appModule holds the settings, backend and scheduler as shared singles
 * and every use case and mapper as a factory. Presenters and tests then resolve these from the
 * global context.
 */
package ie.welvitec.welvitec_android

import android.app.Application
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.*
import ie.welvitec.welvitec_android.features.menu.domain.usecases.*
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsUseCase
import ie.welvitec.welvitec_android.features.restaurants.usecases.UpdateRestaurantListUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.stubs.InMemoryOrderingBackend
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Starts Koin; the di of ViewModelsModuleBlock.
 */
class WelvitecApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // startKoin throws if a context is already running, which is why the tests stop Koin after
        // each case.
        startKoin { modules(module(moduleDeclaration = ViewModelsModuleBlock(this@WelvitecApplication)), appModule) }
    }

    /**
     * Returns the AppSettings object itself, the same one Koin hands out.
     */
    fun getAppSettings() = AppSettings
}

/**
 * Registers each view model through its factory.
 */
class ViewModelsModuleBlock(val di: WelvitecApplication) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.viewModel(definition = BasketViewModelFactory)
        // Only the menu factory receives this block, and through it the application held in di.
        module.viewModel(definition = MenuViewModelFactory(this))
        module.viewModel(definition = OrderViewModelFactory)
    }
}

/**
 * single builds its object on first lookup and reuses it; factory builds a new one on every get.
 */
val appModule = module {
    single { AppSettings }
    // Bound under the interface, so every get<OrderingBackend>() returns this one instance, which
    // tests cast back to InMemoryOrderingBackend to inspect ratings.
    single<OrderingBackend> { InMemoryOrderingBackend() }
    single { SchedulerProvider() }
    factory { MenuZoneItemsMapper() }
    factory { CreateFeeItemsUseCase() }
    // get() supplies the OrderingBackend single above.
    factory { UpdateRestaurantListUseCase(get()) }
    factory { GetDeliveryAddressParametersUseCase() }
    factory { GetTotalBasketPriceUseCase() }
    factory { CalculateTipUseCase() }
    factory { GetTipableTotalBasketUseCase() }
    factory { UpdateAccountDetailsUseCase() }
    factory { CheckCurrentMenuVersionUseCase() }
    factory { GetPaymentAccountUseCase() }
    factory { GetCurrentRestaurantDetailsUseCase() }
    factory { AgreeOldEnoughToHaveAlcoholUseCase() }
    factory { CreateOrderUseCase() }
    factory { IsChefNotesAllowedUseCase() }
    factory { GetChefNotesHintUseCase() }
    factory { ApplyVoucherUseCase() }
    factory { GetPreOrderTimeSlotsUseCase() }
    factory { GetShowPreOrderTimesSelectorUseCase() }
    factory { ConvertListToUniqueListUseCase() }
    factory { GetCurrentRestaurantUseCase() }
    factory { GetFormattedPercentageUseCase() }
    factory { ShouldDisplayCaloriesInformationUseCase() }
    factory { TrackAddItemToBasketUseCase() }
    factory { TrackRemoveItemFromBasketUseCase() }
    factory { GetHeaderAnimationStateUseCase() }
    factory { GetConcessionStoreUseCase() }
}
