/*
 * Maps OrderPresenter and RestaurantsPresenter to a new view state each, and OrderFragment to its
 * presenter binder, returning null for any other class; Moxy resolves states and binders through
 * these two lookups.
 */
package com.arellomobile.mvp

import ie.welvitec.welvitec_android.features.previous_orders.view.*
import ie.welvitec.welvitec_android.presentation.*
import ie.welvitec.welvitec_android.presentation.view.*

/**
 * Written by hand in place of Moxy's generated reflector.
 */
class MoxyReflector {
    companion object {
        @JvmStatic
        fun getViewState(presenterClass: Class<*>): Any? = when (presenterClass) {
            OrderPresenter::class.java -> `OrderMvpView$$State`()
            RestaurantsPresenter::class.java -> `RestaurantsMvpView$$State`()
            else -> null
        }

        @JvmStatic
        fun getPresenterBinders(delegated: Class<*>): List<Any>? =
            if (delegated == OrderFragment::class.java) listOf(`OrderFragment$$PresentersBinder`()) else null
    }
}
