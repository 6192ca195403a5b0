/*
 * Hand-written Hilt wiring for activities. The component manager is created lazily, on first use.
 * The listener added in init runs once the activity has a context, casts the generated component
 * to the generated injector and fills the three @Inject fields, so those fields must not be read
 * before then. View models from the default factory come from Hilt's activity factory, which lets
 * them receive injected constructor arguments.
 */
package com.zalteno.base.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zalteno.data.AppManager
import com.zalteno.data.TokenManager
import com.zalteno.data.repo.AccountRepo
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

/**
 * Is injected as soon as it has a context, and gives its fragments the component and view models
 * they are built from.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var accountRepo: AccountRepo

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener {
            (generatedComponent() as BaseActivity_GeneratedInjector).injectBaseActivity(this)
        }
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this)
}
