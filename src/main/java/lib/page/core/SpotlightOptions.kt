/*
 * Holds the settings for a spotlight display: one anchor and shape plus lists of anchors and
 * shapes, an effect, and an optional overlay view and listener, gathered through the chained
 * Builder. Each Builder setter returns the same builder, and build copies the builder's current
 * fields into a new options object. The single and list fields are set independently and never
 * checked against each other.
 */
package lib.page.core

import android.graphics.PointF
import android.view.View

class SpotlightOptions(
    val anchor: PointF, val anchors: List<PointF>, val shape: Shape,
    val shapes: List<Shape>, val effect: Effect, val overlay: View?,
    val listener: SpotlightListener?
) {

    class Builder {

        /**
         * Defaults come from the companion: anchor (0, 0), CircleShape(100F) and a DefaultEffect,
         * with both lists empty and overlay and listener null.
         */
        private var anchor = DEFAULT_ANCHOR
        private var anchors = emptyList<PointF>()
        private var shape: Shape = DEFAULT_SHAPE
        private var shapes = emptyList<Shape>()
        private var effect: Effect = DEFAULT_EFFECT
        private var overlay: View? = null
        private var listener: SpotlightListener? = null

        fun build(): SpotlightOptions {
            return SpotlightOptions(
                anchor, anchors, shape, shapes, effect, overlay, listener
            )
        }

        fun anchorAt(x: Float, y: Float): Builder {
            setAnchor(PointF(x, y))
            return this
        }

        fun setAnchor(anchor: PointF): Builder {
            this.anchor = anchor
            return this
        }

        fun anchorTo(view: View): Builder {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // This is the view's centre in window coordinates; e.g. a view at (100, 200) sized 50
            // by 80 gives (125, 240).
            anchorAt(
                location[0] + view.width / 2f,
                location[1] + view.height / 2f
            )
            return this
        }

        fun anchorToAll(views: List<View>): Builder {
            // One location array serves every view because each centre is read into a new PointF
            // before the next call; the result replaces any earlier anchors list.
            val location = IntArray(2)
            val list = ArrayList<PointF>()
            views.forEach { view ->
                view.getLocationInWindow(location)
                list.add(
                    PointF(
                        location[0] + view.width / 2f,
                        location[1] + view.height / 2f
                    )
                )
            }
            setAnchors(list)
            return this
        }

        fun setAnchors(anchors: List<PointF>): Builder {
            this.anchors = anchors
            return this
        }

        fun setListener(listener: SpotlightListener): Builder {
            this.listener = listener
            return this
        }

        fun setOverlay(overlay: View): Builder {
            this.overlay = overlay
            return this
        }

        fun setShape(shape: Shape): Builder {
            this.shape = shape
            return this
        }

        fun setShapes(shapes: List<Shape>): Builder {
            this.shapes = shapes
            return this
        }

        companion object {

            private val DEFAULT_ANCHOR = PointF(0F, 0F)
            private val DEFAULT_SHAPE = CircleShape(100F)
            private val DEFAULT_EFFECT = DefaultEffect()
        }
    }
}
