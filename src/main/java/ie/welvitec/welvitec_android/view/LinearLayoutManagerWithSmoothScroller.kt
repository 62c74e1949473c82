package ie.welvitec.welvitec_android.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The screens' list layout.
 */
class LinearLayoutManagerWithSmoothScroller(context: Context?) : LinearLayoutManager(context)
