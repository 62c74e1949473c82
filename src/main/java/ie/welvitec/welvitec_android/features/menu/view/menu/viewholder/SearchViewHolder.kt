/*
 * Binds a menu row with a search button and an optional restaurant message. All wiring happens
 * once in the constructor, so the row shows the details passed when it was created.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.dao.model.RestaurantDetails

class SearchViewHolder(itemView: View, searchClickListener: View.OnClickListener, restaurantDetails: RestaurantDetails?) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.findViewById<LinearLayout>(R.id.btnSearch).setOnClickListener(searchClickListener)
        val menuMessage: String?  = restaurantDetails?.menuMessage
        // Null details, a null message and an empty message all hide the text view instead of
        // showing a blank line.
        if (TextUtils.isEmpty(menuMessage)) {
            itemView.findViewById<AppCompatTextView>(R.id.tvMenuMessage).visibility = View.GONE
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvMenuMessage).visibility = View.VISIBLE
            itemView.findViewById<AppCompatTextView>(R.id.tvMenuMessage).text = menuMessage
        }
    }
}
