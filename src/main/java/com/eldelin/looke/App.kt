/*
 * Starts Koin once when the Application is created. It registers the service, repository and
 * view-model modules with debug logging and the app context, so later injections anywhere in the
 * app can resolve them.
 */
package com.eldelin.looke

import android.app.Application
import com.eldelin.looke.di.repositoryModule
import com.eldelin.looke.di.serviceModule
import com.eldelin.looke.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application () {

    val modules = listOf(
        serviceModule,
        repositoryModule,
        viewModelModule
    )

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@App)
            modules(modules)
        }
    }
}
