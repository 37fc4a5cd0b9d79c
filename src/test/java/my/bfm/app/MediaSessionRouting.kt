/*
 * Routes media session traffic between MediaSession and MediaController under Robolectric. The
 * object holds the shared state: the session last made active, its queue, and every controller
 * built since then. The session shadow forwards state, metadata, queue and events to those
 * controllers through main-thread posts. Each controller gets a proxy ISessionController whose
 * calls are renamed and invoked on the session's callback stub. When a different session goes
 * active, the queue and the controllers are dropped.
 */
package my.bfm.app

import android.content.pm.ParceledListSlice
import android.media.MediaMetadata
import android.media.session.ISessionController
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's media session service, which Robolectric leaves out: a controller's transport controls
 * and commands reach the active session's callback (play -> onPlay, playFromMediaId ->
 * onPlayFromMediaId, sendCommand -> onCommand, ...), and the session's state, metadata, queue and
 * events reach its controllers (those of an earlier test's session reach none). Use with @Config(shadows = [RoutedSession::class, RoutedController::class]).
 */
object MediaSessionRouting {

    /**
     * Only this session's updates are forwarded; calls on any other MediaSession are ignored.
     */
    private var session: MediaSession? = null
    private var queue: List<MediaSession.QueueItem>? = null
    private val controllers = mutableListOf<ShadowMediaController>()

    /** As the system does, a controller hears of its session on its own (the main) thread, in order, whichever thread the session spoke from. */
    private fun tell(callback: () -> Unit) = Handler(Looper.getMainLooper()).post(callback)

    @Implements(MediaSession::class)
    class RoutedSession : ShadowMediaSession() {
        @RealObject private lateinit var real: MediaSession

        /** A session that goes active is the one that controllers reach. */
        @Implementation
        fun setActive(active: Boolean) {
            // The reflector's @Direct method runs the real setActive, bypassing this shadow.
            reflector(SessionReflector::class.java, real).setActive(active)
            // Identity check: setActive(true) again on the same session keeps its queue and
            // controllers.
            if (active && session !== real) {
                session = real
                queue = null
                controllers.clear()
            }
        }

        @Implementation
        fun setPlaybackState(state: PlaybackState?) {
            if (real !== session) return
            // The controller's stored state is set at once, so its getters see it immediately,
            // while the callback comes later on the main thread; iterating a copy keeps
            // controllers built meanwhile out of this round.
            controllers.toList().forEach { it.setPlaybackState(state); tell { it.executeOnPlaybackStateChanged(state) } }
        }

        @Implementation
        fun setMetadata(metadata: MediaMetadata?) {
            if (real !== session) return
            controllers.toList().forEach { it.setMetadata(metadata); tell { it.executeOnMetadataChanged(metadata) } }
        }

        @Implementation
        fun setQueue(items: List<MediaSession.QueueItem>?) {
            if (real !== session) return
            // Stored for the proxy's getQueue, which wraps it in a ParceledListSlice.
            queue = items
            // The callbacks are read when the post runs, so a callback registered before the
            // looper runs still hears the change.
            controllers.toList().forEach { c -> tell { c.callbacks.forEach { it.onQueueChanged(items) } } }
        }

        @Implementation
        fun sendSessionEvent(event: String, extras: Bundle?) {
            if (real !== session) return
            controllers.toList().forEach { c -> tell { c.callbacks.forEach { it.onSessionEvent(event, extras) } } }
        }
    }

    @ForType(MediaSession::class)
    interface SessionReflector {
        @Direct
        fun setActive(active: Boolean)
    }

    @Implements(MediaController::class)
    class RoutedController : ShadowMediaController() {
        @RealObject private lateinit var real: MediaController

        @Implementation
        override fun __constructor__(context: android.content.Context, token: MediaSession.Token) {
            super.__constructor__(context, token)
            // Registered at construction; the list is cleared only when a different session goes
            // active.
            controllers += this
            // Every binder call the controller makes arrives here as m with its args, whatever
            // session was active when the controller was built.
            val binder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISessionController::class.java)) { _, m, args ->
                if (m.name == "getQueue") return@newProxyInstance queue?.let { ParceledListSlice(it) }
                // Maps the binder method to the stub's handler name: most gain an on prefix, e.g.
                // play becomes onPlay and playFromMediaId becomes onPlayFromMediaId, while three
                // are renamed outright.
                val name = when (m.name) {
                    "sendCommand" -> "onCommand"
                    "sendCustomAction" -> "onCustomAction"
                    "skipToQueueItem" -> "onSkipToTrack"
                    else -> "on" + m.name.replaceFirstChar { it.uppercase() }
                }
                // mCbStub is read by reflection from the current session; with no active session
                // nothing is invoked.
                val stub = session?.let { MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(it) }
                // Handlers take pid and uid in addition to the binder's arguments, so a call with
                // three arguments matches a handler with five parameters.
                val target = stub?.javaClass?.methods?.firstOrNull { it.name == name && it.parameterCount == (args?.size ?: 0) + 2 }
                // Calls without arguments reach no handler, since there is no first argument to
                // put before pid and uid.
                if (target != null && args != null) {
                    // The first argument goes first, then this process's pid and uid, then the
                    // remaining arguments.
                    target.invoke(stub, args[0], Process.myPid(), Process.myUid(), *args.copyOfRange(1, args.size))
                }
                // Every call except getQueue returns its type's zero or null, e.g. false for a
                // boolean result, since nothing is read back from the session.
                when (m.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Long.TYPE -> 0L
                    Integer.TYPE -> 0
                    else -> null
                }
            }
            // Replacing the controller's binder field sends every transport control and command
            // made on it through the proxy.
            MediaController::class.java.getDeclaredField("mSessionBinder").apply { isAccessible = true }.set(real, binder)
        }
    }
}
