/*
 * Shows the address-change layout edge to edge, with enableEdgeToEdge called before setContentView
 * so the content can draw behind the system bars.
 */
package com.prinenor.activities.channel_partner.itgk

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.prinenor.R

open class ITGKApplyAddressChangeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.activity_itgkapply_address_change)
    }
}
