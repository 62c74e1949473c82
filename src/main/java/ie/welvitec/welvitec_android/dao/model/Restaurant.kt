package ie.welvitec.welvitec_android.dao.model

/**
 * A restaurant; taxRate is a percentage or null.
 */
class Restaurant(val id: Int, val name: String, val menuId: Int, val taxRate: Double?, val restaurantDetails: RestaurantDetails?)

/**
 * A restaurant's details.
 */
class RestaurantDetails(val menuMessage: String?)

/**
 * A restaurant's menu.
 */
class Menu(val id: Int)
