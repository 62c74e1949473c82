package ie.welvitec.welvitec_android.util

import android.util.Log
import ie.welvitec.welvitec_android.dao.model.Restaurant

/**
 * Menu checks.
 */
object MenuHelper {
    fun isTheSameMenu(restaurant: Restaurant?, menuId: Int) = restaurant?.menuId == menuId
}

/**
 * Logs analytics events; the analytics service is not part of this project.
 */
object EventTrackerUtils {
    fun logReorderFromHistory(orderId: Int, totalAmount: Double) =
        Log.i("EventTracker", "reorder_from_history order_id=$orderId total_amount=$totalAmount")
}
