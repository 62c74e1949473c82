/*
 * Base for screens that forwards the fragment lifecycle to one MvpDelegate: create in onCreate,
 * attach in onStart, detach in onStop, and destroy only on final removal. Subclasses supply a
 * layout id, set up views in initActions, and call attachToActivity to reach the toolbar and the
 * host's navigation.
 */
package ie.welvitec.welvitec_android.fragment

import android.os.Bundle
import android.view.*
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate
import ie.welvitec.welvitec_android.R

/**
 * A screen whose lifecycle drives its Moxy presenters.
 */
abstract class BaseFragment : Fragment() {

    lateinit var mToolbar: Toolbar
    lateinit var mNavigationHandler: NavigationHandler

    private val mvpDelegate by lazy { MvpDelegate(this) }

    abstract fun getLayoutResourceId(): Int

    abstract fun initActions(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvpDelegate.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        getLayoutResourceId().takeIf { it != 0 }?.let { inflater.inflate(it, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initActions(savedInstanceState)

    override fun onStart() {
        super.onStart()
        mvpDelegate.onAttach()
    }

    override fun onStop() {
        mvpDelegate.onDetach()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys presenters only if the fragment is being removed or the activity is finishing;
        // otherwise, as on rotation, the delegate is left intact.
        if (isRemoving || requireActivity().isFinishing) mvpDelegate.onDestroy()
    }

    fun attachToActivity() {
        mToolbar = requireActivity().findViewById(R.id.toolbar)
        // Must run while attached; a host that does not implement NavigationHandler throws
        // ClassCastException here.
        mNavigationHandler = requireActivity() as NavigationHandler
    }

    fun dialogMessage(message: String) = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * The host activity, which opens the screens.
 */
interface NavigationHandler {
    fun openFragment(fragmentClass: Class<out Fragment>, args: Bundle)
}
