/*
 * Paints the card backgrounds behind inbox rows in RecyclerView's onDraw pass, so they sit under
 * the item views. For each visible child, onDraw looks up its adapter position and
 * getInboxViewType classifies it as TOP, MIDDLE, BOTTOM, FULL_CARD or OTHER. The matching
 * preconfigured ShapeDrawable, or drawMiddleShape, then paints that row. Drawables and paints are
 * built once in init and reused on every frame, and getLeftShadowPaint and getRightShadowPaint
 * replace the shared shadow paints' gradient for each child just before its side strips are drawn.
 */
package com.eltatra.android.ui.inbox.v2

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import java.util.Objects

/**
 * Paints card backgrounds behind items of view type InboxAdapter.TYPE_INBOX_ITEM so that
 * consecutive ones read as one stacked card. The first gets a rounded top, the middles are
 * square with side shadow strips, and the last gets a rounded bottom. A single item gets a fully
 * rounded card.
 */
class InboxItemShadowDecorator(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Corner radii, fill colour and shadow of these drawables are set once in init; onDraw only
     * moves their bounds.
     */
    private val topShape: ShapeDrawable = ShapeDrawable()
    private val fullShape: ShapeDrawable = ShapeDrawable()
    private val transitionElement: ShapeDrawable = ShapeDrawable()
    private val bottomShape: ShapeDrawable = ShapeDrawable()
    /**
     * Shared by all middle rows: getLeftShadowPaint replaces its shader for each child, so it only
     * holds the last child's gradient.
     */
    private val leftShadowPaint: Paint = Paint()
    private val leftShadowStartColor: Int = getColor(context,R.color.background_secondary)
    private val leftShadowEndColor: Int = getColor(context,R.color.border_primary)
    private val rightShadowPaint: Paint = Paint()
    private val rightShadowStartColor: Int = getColor(context,R.color.background_secondary)
    private val rightShadowEndColor: Int = getColor(context,R.color.border_primary)
    /**
     * Width in pixels of the side shadow strips, and also how far a top card is pushed down from
     * its row's top edge.
     */
    private val shadowOffset: Float = context.resources.getDimension(R.dimen.inbox_uplift_shadow_offset)
    private var animating: Boolean = false

    /**
     * Place of a row inside a run of inbox items; OTHER rows get no background.
     */
    internal enum class InboxViewType {
        TOP,
        MIDDLE,
        BOTTOM,
        FULL_CARD,
        OTHER
    }

    init {
        // RoundRectShape reads eight radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so this rounds only the two top corners by 10 px.
        val corners: FloatArray =
            floatArrayOf(10f, 10f, 10f, 10f, 0f, 0f, 0f, 0f)
        topShape.shape = RoundRectShape(corners, null, null)
        val topPaint: Paint = topShape.paint
        topPaint.style = Paint.Style.FILL
        topPaint.color = getColor(context,R.color.neutral_100)
        // A zero offset spreads the shadow evenly around the card; onDraw puts the RecyclerView on
        // a software layer, which shape shadow layers need on older Android versions.
        topPaint.setShadowLayer(2f, 0f, 0f, getColor(context,R.color.background_overlay))
        val cornersFull: FloatArray =
            floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f)
        fullShape.shape = RoundRectShape(cornersFull, null, null)
        val fullPaint: Paint = fullShape.paint
        fullPaint.style = Paint.Style.FILL
        fullPaint.color = getColor(context,R.color.neutral_100)
        fullPaint.setShadowLayer(2f, 0f, 0f, getColor(context,R.color.background_overlay))
        val teCorners: FloatArray =
            floatArrayOf(10f, 10f, 10f, 10f, 0f, 0f, 0f, 0f)
        transitionElement.shape = RoundRectShape(teCorners, null, null)
        transitionElement.paint.style = Paint.Style.FILL
        transitionElement.paint.color = getColor(context,R.color.neutral_100)
        val bottomCorners: FloatArray =
            floatArrayOf(0f, 0f, 0f, 0f, 10f, 10f, 10f, 10f)
        bottomShape.shape = RoundRectShape(bottomCorners, null, null)
        val bottomPaint: Paint = bottomShape.paint
        bottomPaint.style = Paint.Style.FILL
        bottomPaint.color = getColor(context,R.color.neutral_100)
        // The bottom card's shadow is shifted 2 px down, so it shows mostly below the last edge of
        // the stack.
        bottomPaint.setShadowLayer(2f, 0f, 2f, getColor(context,R.color.background_overlay))
        leftShadowPaint.style = Paint.Style.FILL
        leftShadowPaint.color = getColor(context,R.color.background_overlay)
        leftShadowPaint.isDither = true
        rightShadowPaint.style = Paint.Style.FILL
        rightShadowPaint.color = getColor(context,R.color.background_overlay)
        rightShadowPaint.isDither = true
    }

    /**
     * Draw the middle shape (all that is not the top or bottom shape)
     * @param canvas to draw to
     * @param child the item view to draw behind
     * @param parentPaint the `Paint` object to use
     * @param shadow true if we should draw the right and left shapes
     * @param endsShadow true if the side shadows should extend a little below the item
     */
    private fun drawMiddleShape(
        canvas: Canvas,
        child: View,
        parentPaint: Paint,
        shadow: Boolean,
        endsShadow: Boolean
    ) {
        // With endsShadow the strips extend 4 px below the row, reaching past the seam into the
        // bottom card.
        val endy = if (endsShadow) (child.bottom + 4).toFloat() else child.bottom.toFloat()
        if (shadow) {
            // Side strips start 1 px above the row, so they join the strips of the row above
            // without a gap.
            canvas.drawRect(
                child.left - shadowOffset,
                (child.top - 1).toFloat(),
                child.left.toFloat(),
                endy,
                getLeftShadowPaint(child)
            )
            canvas.drawRect(
                child.right.toFloat(),
                (child.top - 1).toFloat(),
                child.right + shadowOffset,
                endy,
                getRightShadowPaint(child)
            )
        }
        // Square fill with no shadow layer, so neighbouring rows join without visible edges.
        canvas.drawRect(
            child.left.toFloat(),
            child.top.toFloat(),
            child.right.toFloat(),
            child.bottom.toFloat(),
            parentPaint
        )
    }

    /**
     * Classifies by adapter position. With 5 inbox items, 0 is TOP, 1 to 3 are MIDDLE and 4 is
     * BOTTOM, and FULL_CARD only appears when the adapter holds exactly one item. Positions
     * outside the adapter, such as RecyclerView.NO_POSITION for a row being removed, give OTHER.
     */
    private fun getInboxViewType(adapter: RecyclerView.Adapter<*>, position: Int): InboxViewType {
        var type: InboxViewType = InboxViewType.OTHER
        if (position >= 0 && position < adapter.itemCount && adapter.getItemViewType(position) == InboxAdapter.TYPE_INBOX_ITEM) {
            if (adapter.itemCount == 1) {
                type = InboxViewType.FULL_CARD
                return type
            }
            // An inbox item at position 1 that follows an item of another type starts a new stack.
            if (position == 0 || ((position == 1) && InboxAdapter.TYPE_INBOX_ITEM != adapter.getItemViewType(position - 1))) {
                type = InboxViewType.TOP
            } else if (position == (adapter.itemCount - 1)) {
                type = InboxViewType.BOTTOM
            } else {
                type = InboxViewType.MIDDLE
            }
        }
        return type
    }

    private fun getLeftShadowPaint(child: View): Paint {
        // Horizontal gradient from the start colour at the outer edge, shadowOffset px left of the
        // card, to the end colour at the card edge; CLAMP keeps the colour solid beyond that span.
        val shader = LinearGradient(
            child.left - shadowOffset,
            child.top.toFloat(),
            child.left.toFloat(),
            child.top.toFloat(),
            leftShadowStartColor, leftShadowEndColor, Shader.TileMode.CLAMP
        )
        leftShadowPaint.shader = shader
        return leftShadowPaint
    }

    private fun getRightShadowPaint(child: View): Paint {
        // Mirrors the left gradient: the colours are swapped because x runs from the card edge
        // outward, so the card edge again gets the end colour.
        val shader = LinearGradient(
            child.right.toFloat(),
            child.top.toFloat(),
            child.right + shadowOffset,
            child.top.toFloat(),
            rightShadowEndColor, rightShadowStartColor, Shader.TileMode.CLAMP
        )
        rightShadowPaint.shader = shader
        return rightShadowPaint
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // Built on every draw pass from the parent's context: anti-aliased and the same colour as
        // the shaped cards.
        var transparentBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        transparentBgPaint.color = getColor(parent.context,R.color.neutral_100)
        // Lets setShadowLayer on the shape paints render.
        parent.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val childCount = parent.childCount

        // Only attached children are visited, and each is classified by its adapter position, not
        // its child index.
        for (i in 0..(childCount - 1)) {
            val positionInAdapter = parent.getChildAdapterPosition(parent.getChildAt(i))
            val adapter = Objects.requireNonNull(parent.adapter)
            val viewType = getInboxViewType(adapter!!, positionInAdapter)
            //draw non-selected background + shadow
            if (viewType == InboxViewType.TOP) {
                //since stacked inbox cards we need to start top card further
                //down to let it peek above middle
                val parentTop = parent.getChildAt(i).top + shadowOffset.toInt()
                topShape.bounds = Rect(
                    parent.getChildAt(i).left,
                    parentTop,
                    parent.getChildAt(i).right,
                    parent.getChildAt(i).bottom
                )

                topShape.draw(canvas)
            } else if (viewType == InboxViewType.BOTTOM) {
                animating = false
                bottomShape.bounds = Rect(
                    parent.getChildAt(i).left,
                    parent.getChildAt(i).top,
                    parent.getChildAt(i).right,
                    parent.getChildAt(i).bottom
                )

                bottomShape.draw(canvas)
            } else if (viewType == InboxViewType.FULL_CARD) {
                fullShape.bounds = Rect(
                    parent.getChildAt(i).left,
                    parent.getChildAt(i).top,
                    parent.getChildAt(i).right,
                    parent.getChildAt(i).bottom
                )

                fullShape.draw(canvas)
            } else if (viewType == InboxViewType.MIDDLE) {
                // The second-to-last position gets endsShadow (e.g. index 3 of 5), so its strips
                // run on toward the BOTTOM row.
                drawMiddleShape(
                    canvas,
                    parent.getChildAt(i),
                    transparentBgPaint,
                    true,
                    positionInAdapter == (adapter!!.itemCount - 2)
                )
            }


        }
    }
}
