/*
 * Inflates fragment_order and finds its list and reorder button once, at construction.
 */
package ie.welvitec.welvitec_android.databinding

import android.view.*
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R

/**
 * The views of fragment_order, bound by hand.
 */
class FragmentOrderBinding private constructor(val root: View) {

    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val reorder: Button = root.findViewById(R.id.reorder)

    companion object {
        // The root is whatever the inflater returns: the parent when attachToParent is true.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentOrderBinding(inflater.inflate(R.layout.fragment_order, parent, attachToParent))
    }
}
