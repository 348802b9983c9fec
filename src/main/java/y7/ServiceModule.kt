/*
 * Wraps a Service; AppComponent's builder accepts one but keeps nothing.
 */
package y7

import android.app.Service

class ServiceModule(val service: Service)
