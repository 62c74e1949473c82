/*
 * Formats order lines as 'quantity x name: price' rows.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderItemVm
import java.text.NumberFormat
import java.util.Currency

/**
 * Turns an order's lines into list rows.
 */
class MenuZoneItemsMapper {
    fun map(items: List<PreviousOrderItemVm>, isoCurrencyCode: String) =
        items.map { "${it.quantity} x ${it.name}: ${formatPrice(it.price, isoCurrencyCode)}" }
}

/**
 * Uses the default locale's currency style with the given ISO code; an unknown code makes
 * Currency.getInstance throw.
 */
fun formatPrice(amount: Double, isoCurrencyCode: String): String =
    NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(isoCurrencyCode) }.format(amount)
