/*
 * Sets the layout, picks the graph's start destination from appManager.isLogin() before assigning
 * the graph, and navigates to Login on each event from logoutShareFlow.
 */
package com.zalteno.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.zalteno.AppGraphXmlDirections
import com.zalteno.R
import com.zalteno.base.activity.BaseActivity
import com.zalteno.databinding.ActivityMainBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hosts the navigation graph: Home when a session is stored, Login otherwise, and Login again
 * after every logout.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The start destination is set on the inflated graph before the graph is assigned, so the
        // first screen shown is already the right one.
        navController.graph = navController.navInflater.inflate(R.xml.app_graph).apply {
            startDestination = if (appManager.isLogin()) R.id.homeFragment else R.id.loginFragment
        }

        // launchIn(lifecycleScope) stops collecting when the activity is destroyed.
        appManager.logoutShareFlow.onEach {
            navController.navigate(AppGraphXmlDirections.actionGlobalLoginFragment())
        }.launchIn(lifecycleScope)
    }
}
