/*
 * Hosts every screen in R.id.container under the toolbar: it starts on the order screen, built
 * from the launch intent's extras, and serves NavigationHandler by pushing each opened screen onto
 * the back stack.
 */
package ie.welvitec.welvitec_android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderFragment
import ie.welvitec.welvitec_android.fragment.NavigationHandler

/**
 * The launcher, opening on the intent's previous order.
 */
class MainActivity : AppCompatActivity(), NavigationHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Keeps the activity's label off the screens' titles
        supportActionBar!!.title = ""
        // Only on a fresh launch; after recreation the fragment manager restores the screen, and
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, OrderFragment().apply { arguments = intent.extras }).commit()
        }
    }

    override fun openFragment(fragmentClass: Class<out Fragment>, args: Bundle) {
        val fragment = fragmentClass.newInstance().apply { arguments = args }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
    }
}
