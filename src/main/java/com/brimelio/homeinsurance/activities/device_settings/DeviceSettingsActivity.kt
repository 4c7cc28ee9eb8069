/*
 * Hosts a single fragment container that starts with the device list, and adds a chat item to the
 * toolbar. The injected tenant manager decides in onCreateOptionsMenu whether that item shows, and
 * the support chat manager opens the chat when it is tapped.
 */
package com.brimelio.homeinsurance.activities.device_settings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.brimelio.homeinsurance.NeosApplication
import uk.co.elnero.android.R
import uk.co.elnero.android.core_injection.modules.support.SupportChatManger
import uk.co.elnero.android.core_tenant.TenantManager

/**
 * Hosts the device settings list and the screens it opens; help opens the support chat.
 */
class DeviceSettingsActivity : AppCompatActivity() {

    /**
     * Both lateinit fields are set by the application component's inject call in onCreate, and
     * either one throws if it is read before that call runs.
     */
    lateinit var supportChatManager: SupportChatManger

    lateinit var tenantManager: TenantManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_settings)
        (application as NeosApplication).component.inject(this)
        title = getString(R.string.settings_device_settings)
        // On recreation the fragment manager restores the list fragment itself; replacing it here
        // again would throw away that restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, DeviceSettingsFragment()).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat, menu)
        menu.findItem(R.id.action_chat).isVisible = tenantManager.shouldShowHelpsAndFaq()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_chat) {
            supportChatManager.showChat()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
