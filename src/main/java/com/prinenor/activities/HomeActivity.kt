/*
 * Sets up the home screen with a side drawer and an app bar. It inflates the layout by hand and
 * looks up the app bar, toolbar and navigation view, throwing if any is missing. It then wraps
 * them in the binding, makes the toolbar the action bar and ties the drawer and action bar to the
 * nav controller, with three menu destinations treated as top level. onSupportNavigateUp reads the
 * appBarConfiguration built in onCreate, so onCreate must complete first.
 */
package com.prinenor.activities

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.prinenor.R
import com.prinenor.activities.channel_partner.sp.SingleViewBinding
import com.prinenor.databinding.ActivityHomeBinding
import com.prinenor.utils.LnrSharedHelper
import com.prinenor.utils.SharedHelper
import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class HomeActivity : AppCompatActivity() {

    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var sessionHelper: SharedHelper
    lateinit var binding: ActivityHomeBinding
    lateinit var dialogHelper: LnrSharedHelper
    /**
     * Wrapping the base context with ViewPump lets its inflation interceptors act on every view
     * this activity inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the activity_home layout and look up its required views
        val rootView = layoutInflater.inflate(R.layout.activity_home, null, false)
        // Holds the ID of the first required view that is missing. It starts as the app bar and
        // moves to nav_view once the app bar is found, so the single throw at the end names the
        // right view.
        var missingId = R.id.app_bar_home
        val appBarView: View? = ViewBindings.findChildViewById<View>(rootView, R.id.app_bar_home)
        if (appBarView != null) {
            val toolbar = ViewBindings.findChildViewById<Toolbar>(appBarView, R.id.toolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.toolbar)
                )
            // The app bar root has to be a CoordinatorLayout
            appBarView as CoordinatorLayout
            val appBarBinding = SingleViewBinding(toolbar, 1)
            val rootLayout = rootView as DrawerLayout
            val navigationView = ViewBindings.findChildViewById<NavigationView>(rootView, R.id.nav_view)
            if (navigationView != null) {
                binding = ActivityHomeBinding(rootLayout, appBarBinding, rootLayout, navigationView)
                setContentView(rootLayout)
                setSupportActionBar(binding.appBarHome.view as Toolbar)
                val drawerLayout = binding.drawerLayout
                val navView: NavigationView = binding.navView

                // Passing each menu ID as a set of Ids because each
                // menu should be considered as top level destinations.
                appBarConfiguration = AppBarConfiguration.Builder(
                    setOf(
                        R.id.nav_home,
                        R.id.nav_gallery,
                        R.id.nav_slideshow
                    )
                ).setOpenableLayout(drawerLayout).build()
                // The nav host fragment is looked up among the activity's views, so this only
                // works after setContentView above.
                val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_home)
                NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
                NavigationUI.setupWithNavController(navView, navController)
                // This replaces the listener that setupWithNavController just installed. nav_share
                // is consumed without navigating or closing the drawer; every other item navigates
                // through NavigationUI and then closes the drawer.
                navView.setNavigationItemSelectedListener { menuItem: MenuItem ->
                    val itemId = menuItem.itemId
                    if (itemId == R.id.nav_share) {
                        true
                    } else {
                        NavigationUI.onNavDestinationSelected(menuItem, navController)
                        drawerLayout.closeDrawer(navView)
                        true
                    }
                }
                sessionHelper = SharedHelper(this)
                dialogHelper = LnrSharedHelper(this)

                // The token request runs asynchronously, so this callback fires after onCreate has
                // returned, and the result is read only when the task succeeded.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
                    if (task.isSuccessful) {
                        val newToken = task.result
                    }
                }
                // Reached only when the app bar, toolbar and navigation view were all found; it
                // skips the throw below.
                return
            }
            missingId = R.id.nav_view
        }
        // Reached when the app bar or the navigation view is missing; the message gives the
        // resource name of missingId.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home, menu)
        // Returning true makes the inflated menu show.
        return true
    }



    /**
     * Uses the same top-level set as onCreate. On a top-level destination, navigateUp opens the
     * drawer; elsewhere it goes back up the graph, and super is tried only if that fails.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_home)
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }
}
