/*
 * Shows an order's item and fee strings as text rows followed by one RatingBar; populateItems
 * loads the rows and the rating together, and a user's change is stored and reported to
 * OrderRated.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.view.ViewGroup
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto

/**
 * Lists an order's rows, then a rating bar.
 */
class OrderListAdapter(private val orderRated: OrderRated) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var rows = listOf<String>()
    private var rating = 0

    fun populateItems(orderData: OrderData, order: PreviousOrderDto) {
        rows = orderData.items + orderData.fees
        rating = order.rating
        notifyDataSetChanged()
    }

    /**
     * The extra position is the rating bar, present even when there are no rows.
     */
    override fun getItemCount() = rows.size + 1

    /**
     * Type 0 is text and type 1 is the bar at position rows.size, e.g. position 5 when there are 5
     * rows.
     */
    override fun getItemViewType(position: Int) = if (position < rows.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(if (viewType == 0) TextView(parent.context) else RatingBar(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is RatingBar) {
            // Unhooked first, so setting the stored rating on a recycled bar is not reported back
            // as a user change.
            view.onRatingBarChangeListener = null
            view.rating = rating.toFloat()
            view.setOnRatingBarChangeListener { _, rate, _ -> rating = rate.toInt(); orderRated.onOrderRated(rating) }
        } else (view as TextView).text = rows[position]
    }
}

/**
 * The order list's rows.
 */
class OrderData(val items: List<String>, val fees: List<String>)

/**
 * Told when the user rates the order.
 */
interface OrderRated {
    fun onOrderRated(rate: Int)
}
