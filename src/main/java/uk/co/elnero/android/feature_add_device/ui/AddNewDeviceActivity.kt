/*
 * Hosts the add-device flow and builds the Dagger component that its fragments reach through the
 * public comp field. It binds that component's navigator to the nav host controller and styles the
 * action bar. Up navigation goes through the nav graph and closes the activity once the graph has
 * nothing left to pop. The help menu item leads either to a help page or to support chat,
 * depending on the tenant manager.
 */
package uk.co.elnero.android.feature_add_device.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import uk.co.elnero.android.core_injection.helper.CoreInjectHelper
import uk.co.elnero.android.core_injection.modules.cache.CacheModule
import uk.co.elnero.android.core_injection.modules.support.ChatModule
import uk.co.elnero.android.core_injection.modules.user.UserModule
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_add_device.di.AddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.di.DaggerAddDeviceContentComponent
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel

class AddNewDeviceActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    internal lateinit var comp: AddDeviceContentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_new_device_activity)
        // Fragments read comp in their onActivityCreated, so it must be assigned here in onCreate,
        // before they run; otherwise the lateinit access throws.
        comp = DaggerAddDeviceContentComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(applicationContext))
            .cacheModule(CacheModule())
            .userModule(UserModule())
            .chatModule(ChatModule(application))
            .build()
        comp.injectActivity(this)
        // The lookup searches the view hierarchy, so it only works after setContentView has
        // inflated the nav host.
        navController = findNavController(R.id.nav_host_fragment)
        comp.navigator().bind(navController)
        // Only the completion screen counts as top-level, so it shows no up arrow and every other
        // destination does.
        val appBarConfiguration = AppBarConfiguration(setOf(R.id.deviceConnectionCompletedFragment))

        val viewModel = ViewModelProvider(this).get(AddNewDeviceViewModel::class.java)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // The up arrow is tinted with the accent colour using MULTIPLY, the same treatment the
        // chat icon gets in onCreateOptionsMenu.
        val upArrow =
            ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        upArrow?.setTintMode(PorterDuff.Mode.MULTIPLY)
        upArrow?.setTint(ContextCompat.getColor(this, R.color.colorAccent))
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        supportActionBar?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                        this,
                        R.drawable.background_toolbar
                )
        )
    }

    override fun onSupportNavigateUp(): Boolean {

        val navController = findNavController(R.id.nav_host_fragment)
        // navigateUp is tried first, and finish() is reached only when it returns false, through
        // the short-circuit. The let discards both outcomes, so the method always reports true.
        return (navController.navigateUp() || (run { finish() } == Unit)).let { true }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_chat) {
            // The tenant manager decides the target: the help page activity when that screen is
            // available, otherwise the support chat.
            if (comp.tenantManager().isHelpAndFeedbackScreenAvailable()) {
                comp.navigator().goToHelpPageActivity(this)
            } else {
                comp.supportChatManager().showChat()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        menu?.let {
            val item: MenuItem = it.findItem(R.id.action_chat)
            // The icon may be null, so tinting is skipped in that case.
            item.icon?.run {
                setTintMode(PorterDuff.Mode.MULTIPLY)
                setTint(ContextCompat.getColor(this@AddNewDeviceActivity, R.color.colorAccent))
            }
        }
        return true
    }
}
