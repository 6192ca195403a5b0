/*
 * The application holds the singleton Hilt component that activity and fragment component managers
 * derive theirs from. onCreate first publishes the instance, then injects the application, then
 * runs the platform's onCreate, and only then initialises Firebase and the notification channel.
 */
package com.zalteno.base.application

import android.app.Application
import com.google.firebase.FirebaseApp
import com.zalteno.base.extension.createChannel
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Owns the app's Dagger component, which the activities and fragments reach through their
 * component managers.
 */
class StreamsApplication : Application(), GeneratedComponentManagerHolder {

    /**
     * The lambda builds the component only when the manager first asks for it, handing the
     * application as its context.
     */
    private val componentManager = ApplicationComponentManager {
        DaggerStreamsApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // instance is null until onCreate runs and refers to this object from then on.
        instance = this
        (generatedComponent() as StreamsApplication_GeneratedInjector).injectStreamsApplication(this)
        super.onCreate()
        FirebaseApp.initializeApp(this)
        createChannel(this)
    }

    companion object {
        var instance: StreamsApplication? = null
    }
}
