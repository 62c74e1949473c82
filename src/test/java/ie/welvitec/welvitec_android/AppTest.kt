/*
 * Runs the whole app under Robolectric: start fills the Koin backend from JSON and launches
 * MainActivity with an order extra, and describe reads the screen back as text. The cases cover
 * rendering, rating, reordering, menu loading and the search header; tearDown stops Koin and
 * clears the shared basket so no state carries over. StartApp reuses start and describe to print
 * one screen for files named at run time.
 */
package ie.welvitec.welvitec_android

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.*
import androidx.lifecycle.*
import androidx.recyclerview.widget.*
import com.afollestad.materialdialogs.*
import com.google.gson.*
import ie.welvitec.welvitec_android.dao.model.*
import ie.welvitec.welvitec_android.features.basket.view.*
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.*
import ie.welvitec.welvitec_android.features.menu.view.menu.*
import ie.welvitec.welvitec_android.features.menu.view.menu.viewholder.*
import ie.welvitec.welvitec_android.features.previous_orders.view.*
import ie.welvitec.welvitec_android.model.*
import ie.welvitec.welvitec_android.presentation.view.*
import ie.welvitec.welvitec_android.stubs.*
import ie.welvitec.welvitec_android.view_model.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.koin.core.context.*
import org.robolectric.*
import org.robolectric.shadows.*
import java.io.File

/**
 * A test a job, each from the app's own start.
 */
@RunWith(RobolectricTestRunner::class)
open class AppTest {
    private val order = File("example/order.json").readText()
    private val restaurants = File("example/backend.json").readText()
    /**
     * Resolved on each access from the current Koin context; the cast relies on appModule binding
     * InMemoryOrderingBackend.
     */
    val backend get() = GlobalContext.get().get<OrderingBackend>() as InMemoryOrderingBackend

    fun start(order: String, backendJson: String = "{}"): MainActivity {
        // The InstanceCreator hands Gson the live backend, so fromJson fills its fields in place;
        // '{}' leaves them empty.
        GsonBuilder().registerTypeAdapter(InMemoryOrderingBackend::class.java, InstanceCreator { backend }).create()
            .fromJson(backendJson, InMemoryOrderingBackend::class.java)
        // setup() takes the activity through create, start and resume, so the order screen is
        // showing when this returns.
        return Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("previousOrder", order)).setup().get()
    }

    fun describe(activity: MainActivity): String {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .map { if (it is RatingBar) "Rating: ${it.rating.toInt()}" else (it as TextView).text }
        return "${activity.supportActionBar!!.title}\n${rows.joinToString("\n")}\n" +
            "Reorder visible: ${activity.findViewById<View>(R.id.reorder).isShown}"
    }

    @After
    fun tearDown() {
        stopKoin()
        // Basket is a process-wide object, so without this reset one case's basket would leak into
        // the next.
        Basket.apply { restaurant = null; items.clear() }
    }

    private fun reorder(activity: MainActivity, action: DialogAction? = null): BasketFragment? {
        activity.findViewById<View>(R.id.reorder).performClick()
        // With an action, presses that button on the latest dialog before the container is
        // checked.
        action?.let { (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(it).performClick() }
        // Runs pending main-thread work so the fragment transaction commits before the container
        // is read.
        ShadowLooper.idleMainLooper()
        // Null when the container shows anything other than the basket, as after declining.
        return activity.supportFragmentManager.findFragmentById(R.id.container) as? BasketFragment
    }

    @Test
    fun appStartsKoinAndTheFactoriesBuildTheViewModels() {
        start(order)
        val koin = GlobalContext.get()
        val menu = koin.get<MenuViewModel>()
        assertSame(Basket, menu.basket)
        for (model in listOf(menu, koin.get<BasketViewModel>(), koin.get<OrderViewModel>())) assertSame(AppSettings, model.appSettings)
    }

    @Test
    fun showsTaxAndReorderOnlyForARestaurantServingTheOrder() {
        val rows = "Luigi's\n2 x Pizza: €9.50\n1 x Tiramisu: €4.00\nDelivery: €2.50\nTip: €1.50\n"
        // The loaded restaurants include the order's restaurant, so the 13.5% tax row and the
        // reorder button appear.
        assertEquals("${rows}Tax: 13.5%\nTotal: €27.00\nRating: 0\nReorder visible: true", describe(start(order, restaurants)))
        // Replacing ':10,' with ':12,' leaves no loaded restaurant for the order: the rows stay
        // the same, with no tax and no reorder.
        val unserved = start(order.replace(":10,", ":12,"), restaurants)
        assertEquals("${rows}Total: €27.00\nRating: 0\nReorder visible: false", describe(unserved))
    }

    @Test
    fun ratingReachesTheBackendAndTheActivitysOrder() {
        val activity = start(order)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        (list.getChildAt(list.childCount - 1) as RatingBar).rating = 4f
        assertEquals(4, backend.ratings[42])
        // The rated order must also reach the activity-scoped ReloadOrderViewModel.
        assertEquals(4, ViewModelProvider(activity)[ReloadOrderViewModel::class.java].previousOrder.value!!.rating)
    }

    @Test
    fun reorderOpensTheBasketAskingFirstWhenItHoldsItems() {
        val basket = reorder(start(order, restaurants))!!.view as TextView
        assertEquals("reorder_from_history order_id=42 total_amount=27.0", ShadowLog.getLogsForTag("EventTracker")[0].msg)
        // 3 items, from quantities 2 and 1.
        assertEquals("Luigi's\n3 items\nDelivery to location 10\nDelivery price: €2.50\nTip: €1.50", basket.text)
        // Dropping a line leaves a non-empty basket, so the next reorder asks first.
        val items = Basket.items.apply { removeAt(1) }
        val pickup = start(order.replace(":10,", ":null,"), restaurants)
        // Declining shows no basket and keeps the one remaining line.
        assertNull(reorder(pickup, DialogAction.NEGATIVE))
        assertEquals(1, items.size)
        val args = reorder(pickup, DialogAction.POSITIVE)!!.requireArguments()
        assertEquals(2, items.size)
        // Pickup passes type 1 and no location_id.
        assertEquals(1, args.getInt("delivery_type"))
        assertFalse(args.containsKey("location_id"))
    }

    @Test
    fun loadsTheBasketRestaurantsMenuAndRendersForIt() {
        // Presets a basket restaurant with menu 7, so loading restaurants also loads its menu.
        Basket.restaurant = Restaurant(1, "Luigi's", 7, null, null)
        val activity = start(order, restaurants)
        val fragment = activity.supportFragmentManager.fragments[0] as OrderFragment
        val menus = mutableListOf<Int>()
        fragment.mRestaurantPresenter.attachView(object : RestaurantsMvpView {
            override fun onLoadRestaurantsSuccess(restaurants: List<Restaurant>) {}
            override fun onLoadMenuSuccess(menu: Menu) { menus += menu.id }
        })
        fragment.reloadRestaurantList(DeliveryAddressDto(10))
        assertEquals(listOf(7), menus)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter
        fragment.onLoadMenuSuccess(Menu(7))
        // A loaded menu makes the fragment set a new adapter.
        assertNotSame(adapter, list.adapter)
    }

    @Test
    fun searchHeaderShowsTheMenuMessageAndPassesTaps() {
        var taps = 0
        val inflater = LayoutInflater.from(start(order))
        fun message(details: RestaurantDetails?) = SearchViewHolder(inflater.inflate(R.layout.item_menu_search, null),
            { taps++ }, details).itemView.also { it.findViewById<View>(R.id.btnSearch).performClick() }
            .findViewById<TextView>(R.id.tvMenuMessage)
        assertEquals("Hi", message(RestaurantDetails("Hi")).text.toString())
        // An empty message and null details both hide the message view.
        assertEquals(listOf(View.GONE, View.GONE), listOf(message(RestaurantDetails("")), message(null)).map { it.visibility })
        // One tap per header built, each clicking btnSearch once.
        assertEquals(3, taps)
    }
}

/** The README's start command. */
class StartApp : AppTest() {
    @Test
    fun run() = println(describe(start(read("order")!!, read("backend") ?: "{}")))

    private fun read(file: String) = System.getProperty(file)?.let { File(it).readText() }
}
