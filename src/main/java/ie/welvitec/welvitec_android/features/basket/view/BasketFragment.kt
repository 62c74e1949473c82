/*
 * Renders the basket screen as a single TextView: the shared Basket gives the restaurant name and
 * item count, and the opening arguments give delivery or pickup, delivery price and tip in the
 * order's currency.
 */
package ie.welvitec.welvitec_android.features.basket.view

import android.os.Bundle
import android.view.*
import android.widget.TextView
import androidx.fragment.app.Fragment
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.formatPrice
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.DeliveryType

/**
 * Shows the basket with the delivery, delivery price and tip it was opened with.
 */
class BasketFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(context).apply {
            val args = requireArguments()
            fun price(key: String) = formatPrice(args.getDouble(key), args.getString("arg.iso.currency.code")!!)
            // getInt reads a missing key as 0, which is DELIVERY_TYPE's code, so an absent
            // delivery_type counts as delivery.
            val delivery = if (args.getInt("delivery_type") == DeliveryType.DELIVERY_TYPE.type) {
                "Delivery to location ${args.getInt("location_id")}"
            } else "Pickup"
            // Counts quantities, not lines: lines of 2 and 1 show 3 items.
            text = "${Basket.restaurant?.name}\n${Basket.items.sumOf { it.quantity }} items\n$delivery\n" +
                "Delivery price: ${price("deliveryPrice")}\nTip: ${price("prev_order_tip_amount")}"
        }
}
