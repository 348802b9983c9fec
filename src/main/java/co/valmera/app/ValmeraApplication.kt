/*
 * Builds the ApplicationComponent in onCreate, which BaseActivity and the tests then read from
 * here.
 */
package co.valmera.app

import android.app.Application
import x7.ApplicationComponent

class ValmeraApplication : Application() {
    lateinit var applicationComponent: ApplicationComponent
        private set

    override fun onCreate() {
        super.onCreate()
        applicationComponent = ApplicationComponent(this)
    }
}
