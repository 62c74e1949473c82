/*
 * Shows one past order, read from a JSON string in the fragment arguments, and lets the user rate
 * or reorder it. The order presenter is built from that argument, follows the fragment lifecycle,
 * and drives the screen through renderOrder, openBasket and updateOrderInHistory. Rows come from
 * OrderViewModel, which splits the order into item and fee data for OrderListAdapter. Load
 * callbacks from the restaurant presenter make the order presenter render again, and a rating
 * chosen in the list comes back through onOrderRated.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.gson.Gson

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.dao.model.Restaurant
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.databinding.FragmentOrderBinding
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderListAdapter
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderRated
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.DeliveryType
import ie.welvitec.welvitec_android.presentation.OrderPresenter
import ie.welvitec.welvitec_android.presentation.RestaurantsPresenter
import ie.welvitec.welvitec_android.presentation.view.OrderMvpView
import ie.welvitec.welvitec_android.presentation.view.RestaurantsMvpView
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.util.MenuHelper
import ie.welvitec.welvitec_android.view.LinearLayoutManagerWithSmoothScroller
import ie.welvitec.welvitec_android.view_model.ReloadOrderViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderFragment : BaseFragment(), OrderMvpView, RestaurantsMvpView, OrderRated {

    @InjectPresenter
    lateinit var mOrderPresenter: OrderPresenter

    private val orderViewModel: OrderViewModel by viewModel()

    private var _binding: FragmentOrderBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that span.
     */
    private val binding get() = checkNotNull(_binding)

    @InjectPresenter(tag = "restaurant_presenter", type = PresenterType.WEAK)
    lateinit var mRestaurantPresenter: RestaurantsPresenter

    companion object {
        const val ARG_PREVIOUS_ORDER = "previousOrder"
    }

    @ProvidePresenter
    fun provideOrderPresenter(): OrderPresenter? {
        // Returns null when there are no arguments or the previous-order string is missing or
        // empty; otherwise the JSON is parsed into the PreviousOrderDto the presenter is built
        // around.
        if (arguments != null && requireArguments().getString(ARG_PREVIOUS_ORDER, "").isNotEmpty()) {
            val previousOrder = requireArguments().getString(ARG_PREVIOUS_ORDER, "")
            val presenterOrder = Gson().fromJson(previousOrder, PreviousOrderDto::class.java)
            return OrderPresenter(presenterOrder)
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun initActions(savedInstanceState: Bundle?) {
        // Registers the presenter for this fragment's lifecycle events; mOrderPresenter must
        // already be bound here, or reading the lateinit throws.
        lifecycle.addObserver(mOrderPresenter)
    }

    override fun updateOrderInHistory(order: PreviousOrderDto) {
        // Uses the activity-scoped ReloadOrderViewModel, so other fragments of the same activity
        // see the updated order.
        ViewModelProvider(requireActivity())[ReloadOrderViewModel::class.java].setPreviousOrder(order)
    }

    override fun renderOrder(order: PreviousOrderDto, tax: Double?, isReorderVisible: Boolean) {
        val orderData = orderViewModel.sortOrderData(order, tax, order.isoCurrency)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(activity)
        mToolbar.title = order.restaurantName
        // A fresh adapter is made on each render, so a repeat call replaces the list instead of
        // adding to it; this fragment is passed in as the OrderRated callback.
        val mAdapter = OrderListAdapter(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.populateItems(orderData, order)
        handleReorderButton(order, isReorderVisible)
    }

    private fun handleReorderButton(order: PreviousOrderDto, isReorderVisible: Boolean) {
        if (isReorderVisible) {
            binding.reorder.setOnClickListener {
                EventTrackerUtils.logReorderFromHistory(order.orderId, order.totalAmount)
                // A non-empty basket asks for confirmation first, because items from another
                // restaurant can't be added; an empty basket reorders at once.
                if (!Basket.getInstance().isEmpty) {
                    MaterialDialog.Builder(requireNotNull(activity))
                            .title(R.string.Alert)
                            .content(dialogMessage(getString(R.string.You_cant_add_items_from_another_restaurant_while_basket_is_not_empty)))
                            .positiveText(R.string.Clear_Basket_and_Add)
                            .negativeText(R.string.Cancel)
                            .onPositive { _, _ -> mOrderPresenter.reOrder()}
                            .show()
                } else {
                    mOrderPresenter.reOrder()
                }

            }
        } else {
            // When reorder is not allowed, the button is hidden and no listener is attached.
            binding.reorder.visibility = View.GONE
        }
    }

    override fun reloadRestaurantList(address: DeliveryAddressDto) {
        mRestaurantPresenter.updateRestaurantListByAddress(address)
    }

    override fun openBasket(order: PreviousOrderDto) {
        val args = Bundle().apply {
            putDouble("deliveryPrice", order.deliveryAmount)
            val locationId = order.deliveryLocationId
            // Example: location id 12 writes location_id 12 and the delivery type; a null id
            // writes no location_id and sets the pickup type.
            if (locationId != null) {
                putInt("location_id", locationId)
                putInt("delivery_type", DeliveryType.DELIVERY_TYPE.type)
            } else {
                putInt("delivery_type", DeliveryType.PICKUP_TYPE.type)
            }
            putString("arg.iso.currency.code", order.isoCurrency)
            putDouble("prev_order_tip_amount", order.tipAmount)
        }
        mNavigationHandler.openFragment(BasketFragment::class.java, args)
    }

    override fun onOrderRated(rate: Int) {
        mOrderPresenter.rateOrder(rate)
    }

    /**
     * The view comes from FragmentOrderBinding in onCreateView, not from this id.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun onLoadRestaurantsSuccess(restaurants: List<Restaurant>) {
        mOrderPresenter.renderOrder()
    }

    override fun onLoadMenuSuccess(menu: Menu) {
        // Renders again only when the loaded menu belongs to the restaurant already in the basket,
        // as MenuHelper.isTheSameMenu decides.
        if (MenuHelper.isTheSameMenu(Basket.getInstance().restaurant, menu.id)) {
            mOrderPresenter.renderOrder()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the binding, which holds the view tree, is not kept after the
        // view is destroyed.
        _binding = null
        super.onDestroyView()
    }

}
