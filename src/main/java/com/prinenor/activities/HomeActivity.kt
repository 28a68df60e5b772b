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
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import aws.sdk.kotlin.runtime.config.profile.A
import com.bumptech.glide.load.resource.bitmap.w
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.payu.custombrowser.util.d
import com.prinenor.R
import com.prinenor.activities.channel_partner.sp.SingleViewBinding
import com.prinenor.utils.LnrSharedHelper
import com.prinenor.utils.SharedHelper
import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class HomeActivity : AppCompatActivity() {

    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var sessionHelper: SharedHelper
    lateinit var binding: w
    lateinit var dialogHelper: LnrSharedHelper
    /**
     * Wraps the base context with ViewPump before the superclass attaches it, so views inflated by
     * this activity go through ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the activity_home layout and look up its required views
        val rootView = layoutInflater.inflate(R.layout.activity_home, null, false)
        // Names the view reported in the exception below; it becomes nav_view only when the app
        // bar was found but the navigation view was not.
        var missingId = R.id.app_bar_home
        val appBarView: View? = d.d(R.id.app_bar_home, rootView)
        if (appBarView != null) {
            val toolbar = d.d(R.id.toolbar, appBarView) as Toolbar?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + appBarView.resources.getResourceName(R.id.toolbar)
                )
            // The app bar root has to be a CoordinatorLayout
            appBarView as CoordinatorLayout
            val appBarBinding = SingleViewBinding(toolbar, 1)
            // The layout root must be a DrawerLayout; any other root makes this cast throw.
            val rootLayout = rootView as DrawerLayout
            val navigationView = d.d(R.id.nav_view, rootView) as NavigationView?
            if (navigationView != null) {
                binding = w(rootLayout, appBarBinding, rootLayout, navigationView)
                setContentView(rootLayout)
                setSupportActionBar((binding.a as SingleViewBinding).view as Toolbar)
                val drawerLayout = binding.b as DrawerLayout
                val navView: NavigationView = binding.c_2 as NavigationView

                // Passing each menu ID as a set of Ids because each
                // menu should be considered as top level destinations.
                appBarConfiguration = AppBarConfiguration(
                    setOf(
                        R.id.nav_home,
                        R.id.nav_gallery,
                        R.id.nav_slideshow
                    ),
                    drawerLayout
                )
                val navController = A.f(this, R.id.nav_host_fragment_content_home)
                setupActionBarWithNavController(navController, appBarConfiguration)
                navView.setupWithNavController(navController)
                // The share item is consumed without navigating or closing the drawer; every other
                // item navigates and then closes the drawer.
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

                FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
                    if (task.isSuccessful) {
                        val newToken = task.result
                    }
                }
                // Returning here skips the exception below, which runs only when a required view
                // lookup failed.
                return
            }
            missingId = R.id.nav_view
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.home, menu)
        return true
    }



    override fun onSupportNavigateUp(): Boolean {
        val navController = A.f(this, R.id.nav_host_fragment_content_home)
        // Relies on appBarConfiguration set in onCreate; falls back to the default handling when
        // navigateUp returns false.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }
}
