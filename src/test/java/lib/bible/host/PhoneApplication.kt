package lib.bible.host

import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowContentResolver

/**
 * The host's part that Robolectric leaves out: a phone installs the content providers of the
 * manifest (Firebase's init provider, WorkManager's startup provider, FileProvider, ...) after the
 * Application is attached and before its onCreate, and runs the app's own services that are bound
 * (Firebase Sessions' lifecycle service), handing their binder to the connection. It names the app's
 * process and has Google Play services installed (see [installPlayServices]). Everything else
 * is the app's own net.melnovan.cht.Application. It also starts the stand-in server the app's
 * settings point at (see [startServer]).
 */
class PhoneApplication : net.melnovan.cht.Application() {
    /**
     * One controller per component, created on its first bind and destroyed once no connection
     * names the component.
     */
    private val services = HashMap<ComponentName, ServiceController<out Service>>()
    /**
     * Written by bind and unbind calls on any thread and read by the posted tasks, so every access
     * holds its lock.
     */
    private val connections = HashMap<ServiceConnection, ComponentName>()

    /**
     * Null when the port stayed taken, in which case onTerminate stops nothing.
     */
    private var standIn: com.sun.net.httpserver.HttpServer? = null

    override fun onCreate() {
        // Started before providers and the app's onCreate, so the server is already listening when
        // the app first reaches it.
        standIn = startServer()
        // A phone runs the app in its main process, named after the package (Robolectric leaves it unset).
        applicationInfo.processName = packageName
        // Installed before the providers, whose creation may already look for Play services.
        installPlayServices()
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS)
        // Higher initOrder is created first, as the system orders providers. A manifest with no
        // providers gives an empty loop.
        for (provider: ProviderInfo in info.providers.orEmpty().sortedByDescending { it.initOrder }) {
            // Each provider is built with its no-argument constructor, as the system builds it.
            val instance = Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider
            instance.attachInfo(this, provider)
            // Attached with its manifest info first, then registered under its authority so
            // resolver calls reach it.
            ShadowContentResolver.registerProviderInternal(provider.authority, instance)
        }
        // Called last, so the app's own onCreate sees the providers and Play services in place.
        super.onCreate()
    }

    /**
     * The servers of res/values/server.xml, as the phone reaches them: the one stand-in server
     * (stubs/server/StandInServer.java) on 127.0.0.1:8089, started before the app and stopped with
     * it. A port held by another test JVM's stand-in a moment longer is waited for; still held,
     * that stand-in answers.
     */
    private fun startServer(): com.sun.net.httpserver.HttpServer? {
        // Compiled with the tests by javac (pom: java-test-compile), so reached by name.
        val type = Class.forName("server.StandInServer")
        // Looked up by its parameter types: an int port, a data directory path and a string key.
        val start = type.getMethod("start", Int::class.javaPrimitiveType, java.nio.file.Path::class.java, String::class.java)
        // Retries for 20 seconds, 200 ms apart, which is about 100 attempts.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            try {
                // Passes the class's own PORT and KEY fields and the data directory; what comes
                // back is the running server.
                return start.invoke(null, type.getField("PORT").get(null), java.nio.file.Paths.get("stubs/server/data"),
                    type.getField("KEY").get(null)) as com.sun.net.httpserver.HttpServer
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // Reflection wraps what start throws, so the cause is checked. Any failure other
                // than a port in use is rethrown.
                if (e.cause !is java.net.BindException) throw e
                if (System.currentTimeMillis() > deadline) return null.also { println("stand-in server: port in use, using the one there") }
                Thread.sleep(200)
            }
        }
    }

    /**
     * Google Play services and the Play Store as a phone has them installed: both signed with
     * Google's certificate (the first of those play-services-basement checks against), and Play
     * services' advertising-ID service, which answers with this phone's advertising ID.
     */
    private fun installPlayServices() {
        // Reflection reads the array named zza on com.google.android.gms.common.zzm.
        val certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>
        // The bytes come from calling zzf on the array's first element.
        val bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
            .apply { isAccessible = true }.invoke(certificates[0]) as ByteArray
        // Both packages get the same signature and version, and each is enabled.
        for (name in listOf(PLAY_STORE, PLAY_SERVICES)) {
            shadowOf(packageManager).installPackage(PackageInfo().apply {
                packageName = name
                longVersionCode = PLAY_SERVICES_VERSION
                signatures = arrayOf(Signature(bytes))
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }
        val idService = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // Only transaction codes 1 and 2 are answered; any other code goes to Binder's
                // default handling.
                if (code != 1 && code != 2) return super.onTransact(code, data, reply, flags)
                // Reads the interface token the caller wrote and throws if it is not
                // AD_ID_SERVICE.
                data.enforceInterface(AD_ID_SERVICE)
                // The reply starts with the no-exception header, ahead of the value.
                reply!!.writeNoException()
                if (code == 1) reply.writeString(ADVERTISING_ID) else reply.writeInt(0) // getId, isLimitAdTrackingEnabled
                return true
            }
        }
        // A bind with this action and package resolves to the binder above, under the
        // advertising-ID service's component name.
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.ads.identifier.service.START").setPackage(PLAY_SERVICES),
            ComponentName(PLAY_SERVICES, "com.google.android.gms.ads.identifier.service.AdvertisingIdService"), idService)
    }

    companion object {
        private const val PLAY_STORE = "com.android.vending"
        private const val PLAY_SERVICES = "com.google.android.gms"
        private const val PLAY_SERVICES_VERSION = 24_000_000L
        private const val AD_ID_SERVICE = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
        /** This phone's advertising ID. */
        const val ADVERTISING_ID = "5f0c1a2b-3d4e-4f60-8a7b-9c0d1e2f3a4b"
    }

    override fun onTerminate() {
        super.onTerminate()
        // stop(0) closes the server without waiting for open exchanges.
        standIn?.stop(0)
        standIn = null
    }

    /**
     * The system's side of binding to a service of this app: bindService returns at once; on the
     * main thread the service is created (once), bound, and the connection told its binder.
     */
    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        // Uses the explicit component, or else the one the package manager resolves for the
        // intent.
        val component = service.component ?: packageManager.resolveService(service, 0)?.serviceInfo
            ?.let { ComponentName(it.packageName, it.name) }
        // Only this app's own services run here; anything else, or an intent that resolves to
        // nothing, goes to the default.
        if (component == null || component.packageName != packageName) return super.bindService(service, conn, flags)
        // Recorded before posting, so the posted task can tell whether the connection still
        // stands.
        synchronized(connections) { connections[conn] = component }
        // Posting makes bindService return before the service connects, as on a phone.
        Handler(Looper.getMainLooper()).post {
            // If unbindService removed the connection, or a later bind pointed it at another
            // component, before this ran, nothing is connected.
            if (synchronized(connections) { connections[conn] } != component) return@post
            // getOrPut creates the service once per component; later binds reuse the same
            // instance.
            val controller = services.getOrPut(component) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(component.className) as Class<Service>, service).create()
            }
            // onBind runs on every bind, and the connection gets its binder under the bound
            // component.
            conn.onServiceConnected(component, controller.get().onBind(service))
        }
        // Returns true at once, before the connection is told anything.
        return true
    }

    override fun unbindService(conn: ServiceConnection) {
        // A connection this class never recorded goes to the default unbind.
        val component = synchronized(connections) { connections.remove(conn) } ?: return super.unbindService(conn)
        Handler(Looper.getMainLooper()).post {
            // Destroyed only when no remaining connection names the component, checked on the main
            // looper after tasks posted before it.
            if (synchronized(connections) { component !in connections.values }) services.remove(component)?.destroy()
        }
    }
}
