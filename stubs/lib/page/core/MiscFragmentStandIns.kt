/*
 * Stand-ins for outside types that first-commit fragments in lib.page.core extend or call and
 * that no served package provides under these names: the Spotlight library's Shape / Circle /
 * Effect (as Shape, CircleShape, Effect, DefaultEffect),
 * an unknown SDK's app module (AppModule) and Result logging helper (getOrNullWithLog), a view
 * traversal action (TraverseAction), protobuf-lite's extendable messages (GeneratedMessageLite, whose
 * real ExtendableMessage takes two type parameters, not the one ExtensionAccessors gives it), and the
 * unknown base types of empty sub-types (SettingItem, SettingsHolder, AdSourceBase, MarkerBase, PrimaryContract, SecondaryContract,
 * yt4 / me0 of je0). Only the members the fragments use.
 */
package lib.page.core

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.Log
import android.view.animation.DecelerateInterpolator

/** Stand-in for Spotlight's Shape: what a target cuts out of the overlay. */
interface Shape {
    val duration: Long
    val interpolator: TimeInterpolator
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}

/** Stand-in for Spotlight's Circle shape. */
class CircleShape(
    private val radius: Float,
    override val duration: Long = 500L,
    override val interpolator: TimeInterpolator = DecelerateInterpolator(2f)
) : Shape {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        canvas.drawCircle(point.x, point.y, value * radius, paint)
    }
}

/** Stand-in for Spotlight's Effect: what is drawn around a target. */
interface Effect {
    val duration: Long
    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}

/** Stand-in for Spotlight's default (empty) effect: it adds nothing around the shape. */
class DefaultEffect(override val duration: Long = 0L) : Effect {
    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) = Unit
}

/** Stand-in for an unknown SDK's app module: hands out the application context. */
class AppModule private constructor() {
    fun getContext(): Context = AppState.getAppContext()

    companion object {
        private val INSTANCE = AppModule()

        @JvmStatic
        fun getInstance(): AppModule = INSTANCE
    }
}

/** Stand-in for an unknown SDK's Result helper: the value, or null with the failure logged under [what]. */
fun <T> Result<T>.getOrNullWithLog(what: String): T? {
    exceptionOrNull()?.let { Log.w("AppModule", "$what failed", it) }
    return getOrNull()
}

/** What a view traversal does after visiting a view. */
enum class TraverseAction { Continue, SkipChildren, Terminate }

/** Stand-in for the unknown base class of BaseSettingItem: one setting with a key and a value. */
open class SettingItem(var key: String = "", var value: Any? = null)

/** Stand-in for the unknown base class of BaseSettingsHolder: a keyed set of settings. */
open class SettingsHolder {
    private val items = LinkedHashMap<String, SettingItem>()
    fun put(item: SettingItem) {
        items[item.key] = item
    }
    fun get(key: String): SettingItem? = items[key]
}

/** Stand-in for the unknown base interface of AdSource. */
interface AdSourceBase

/** Stand-in for the unknown base interface of MarkerSet. */
interface MarkerBase

/** Stand-in for the first unknown base interface of CombinedContract. */
interface PrimaryContract

/** Stand-in for the second unknown base interface of CombinedContract. */
interface SecondaryContract

/** Stand-in for the obfuscated builder base yt4 that je0 extends. */
interface yt4<S>

/** Stand-in for the obfuscated element type me0 (and its nested b) that je0 uses. */
interface me0 {
    interface b
}

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite as ExtensionAccessors uses it: a message whose
 * extensions are kept by extension (a repeated extension holds a list).
 */
abstract class GeneratedMessageLite {
    /** A message that can carry extensions. */
    abstract class ExtendableMessage<M : ExtendableMessage<M>> : GeneratedMessageLite() {
        private val extensions = LinkedHashMap<GeneratedExtension<M, *>, Any?>()

        /**
         * Answers for repeated extensions as well; protobuf-lite's hasExtension throws
         * IllegalArgumentException when given a repeated one.
         */
        fun <T> hasExtension(extension: GeneratedExtension<M, T>): Boolean = extensions.containsKey(extension)

        @Suppress("UNCHECKED_CAST")
        fun <T> getExtension(extension: GeneratedExtension<M, T>): T =
            if (extensions.containsKey(extension)) extensions[extension] as T else extension.defaultValue

        fun <T> getExtensionCount(extension: GeneratedExtension<M, List<T>>): Int = getExtension(extension).size

        fun <T> getExtension(extension: GeneratedExtension<M, List<T>>, index: Int): T = getExtension(extension)[index]

        /**
         * Writes into the message itself; in protobuf-lite messages are immutable and setExtension
         * is found on ExtendableBuilder instead.
         */
        fun <T> setExtension(extension: GeneratedExtension<M, T>, value: T) {
            extensions[extension] = value
        }
    }

    /** An extension field: its number and the value read when it is absent. */
    class GeneratedExtension<M : ExtendableMessage<M>, T>(val number: Int, val defaultValue: T) {
        override fun equals(other: Any?): Boolean = other is GeneratedExtension<*, *> && other.number == number
        override fun hashCode(): Int = number
    }
}
