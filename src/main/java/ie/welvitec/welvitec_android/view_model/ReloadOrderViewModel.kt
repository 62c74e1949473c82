package ie.welvitec.welvitec_android.view_model

import androidx.lifecycle.*
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto

/**
 * The last changed previous order, for the activity's screens.
 */
class ReloadOrderViewModel : ViewModel() {
    val previousOrder = MutableLiveData<PreviousOrderDto>()

    fun setPreviousOrder(order: PreviousOrderDto) = previousOrder.setValue(order)
}
