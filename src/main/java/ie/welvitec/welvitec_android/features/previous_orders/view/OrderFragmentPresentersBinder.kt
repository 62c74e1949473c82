/*
 * Tells Moxy how to fill the two presenter fields of OrderFragment. getPresenterFields returns one
 * PresenterField per field, and each field creates its presenter when needed and writes it back
 * into the fragment.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ie.welvitec.welvitec_android.presentation.OrderPresenter
import ie.welvitec.welvitec_android.presentation.RestaurantsPresenter

// Moxy resolves the binder by this exact class name
open class `OrderFragment$$PresentersBinder`() : PresenterBinder<OrderFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<OrderFragment>> {
        val presenters = ArrayList<PresenterField<OrderFragment>>(2)
        presenters.add(mOrderPresenterBinder())
        presenters.add(mRestaurantPresenterBinder())
        return presenters
    }

    open inner class mOrderPresenterBinder : PresenterField<OrderFragment>(
            "mOrderPresenter", PresenterType.LOCAL, null, OrderPresenter::class.java
    ) {
        override fun bind(target: OrderFragment, presenter: MvpPresenter<*>) {
            target.mOrderPresenter = presenter as OrderPresenter
        }

        /**
         * Delegates to the fragment, so the order presenter is built from its arguments and is
         * null when that argument is absent or empty.
         */
        override fun providePresenter(target: OrderFragment): MvpPresenter<*>? {
            return target.provideOrderPresenter()
        }
    }

    open inner class mRestaurantPresenterBinder : PresenterField<OrderFragment>(
            "restaurant_presenter", PresenterType.WEAK, null, RestaurantsPresenter::class.java
    ) {
        override fun bind(target: OrderFragment, presenter: MvpPresenter<*>) {
            target.mRestaurantPresenter = presenter as RestaurantsPresenter
        }

        /**
         * Needs no fragment data, so it returns a new presenter with no arguments; the
         * restaurant_presenter tag and the WEAK type match the annotation in OrderFragment.
         */
        override fun providePresenter(target: OrderFragment): MvpPresenter<*> {
            return RestaurantsPresenter()

        }
    }
}
