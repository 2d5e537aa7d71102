/*
 * A titled, horizontally scrolling row of sitter cells whose items snap their left edge to the
 * list's start, share one height, and can jump back to the first item after reaching the end. init
 * injects dependencies, inflates the layout and, only when XML attributes are given, sets up the
 * layout manager, snap helper and scroll listener. setCellData stores the cell type and search
 * parameters and then installs a new adapter, whose holders read those outer fields while binding.
 * The outer maxHeight is shared by all holders: each bind may raise it and then applies it to its
 * cell. Clicks go to the Listener given to setListener.
 */
package com.eltatra.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.eltatra.android.R
import com.eltatra.android.RoverApplication
import com.eltatra.android.search.parameters.Parameters
import com.eltatra.android.tracking.AnalyticEvent
import com.eltatra.android.utils.ConversionUtils
import com.eltatra.api.location.Location
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.servicedelivery.DiscoverSitter
import com.eltatra.api.search.SearchResult
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Provider

class RHorizontalSitterCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    interface Listener {
        fun onItemClick(sitter: DiscoverSitter, view: View, position: Int)
    }

    inner class SitterAdapter(val discoverSitters: List<DiscoverSitter>) : RecyclerView.Adapter<SitterAdapter.ViewHolder>() {
        /**
         * Binds using holder.adapterPosition, the holder's current position, instead of the pos
         * argument.
         */
        override fun onBindViewHolder(holder: ViewHolder, pos: Int) = holder.bind(discoverSitters[holder.adapterPosition])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sitter_cell_holder, parent, false)
            // Runs once per created view, since it removes itself. After the first layout, a cell
            // shorter than the tallest height seen so far triggers a rebind of every item, so each
            // cell gets its height set to maxHeight.
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (view.measuredHeight < maxHeight) {
                        notifyDataSetChanged()
                    }
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            return ViewHolder(view)
        }

        override fun getItemCount() = discoverSitters.size

        /**
         * Each position has its own view type, so a holder is only ever reused for the position it
         * was created for.
         */
        override fun getItemViewType(position: Int) = position

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private var result: SearchResult? = null

            /**
             * Distance runs from the search location to the sitter, formatted with exactly one
             * decimal (2 becomes "2.0" in an English locale) into a kilometre or mile string,
             * depending on the country configuration. Returns an empty string when there are no
             * params or they have no location.
             */
            private fun getDistanceString(discoverSitter: DiscoverSitter): String {
                params?.location?.let { parameterLocation ->
                    val distance = conversionUtils.getCountryConsciousDistance(
                        countryConfiguration.get(), parameterLocation,
                        Location(discoverSitter, null))
                    // The formatter is built on first use and then kept in the outer field, so
                    // every holder shares it.
                    if (distanceFormat == null) {
                        distanceFormat = NumberFormat.getInstance()
                        distanceFormat?.minimumIntegerDigits = 1
                        distanceFormat?.maximumFractionDigits = 1
                        distanceFormat?.minimumFractionDigits = 1
                    }
                    val resource = if (countryConfiguration.get().useKilometers()) R.string.x_kilometers_away
                    else R.string.x_miles_away
                    return context.getString(resource, distanceFormat?.format(distance))
                }
                return ""
            }

            fun bind(discoverSitter: DiscoverSitter) {
                result = discoverSitter
                val dString: String? = getDistanceString(discoverSitter)

                // cellType here is the value most recently passed to setCellData.
                itemView.findViewById<FeaturedSitterCell>(R.id.featuredSitterCell).setInfo(discoverSitter, dString, cellType)

                itemView.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        // Passes the inner cell view rather than itemView, and the position at the
                        // time of the click.
                        listener?.onItemClick(discoverSitter,
                            itemView.findViewById<FeaturedSitterCell>(R.id.featuredSitterCell), adapterPosition)
                    }
                })

                // required because of handling different lengths of text
                if (itemView.layoutParams.height < 1) {
                    // A height below 1 covers WRAP_CONTENT (-2), MATCH_PARENT (-1) and 0, so only
                    // a view not yet fixed by this method is measured. measure(0, 0) uses
                    // UNSPECIFIED specs, giving the view's natural size. A reused view keeps its
                    // earlier measured height.
                    itemView.measure(0, 0)
                }

                // A taller cell resets the shared maximum to its height minus the name's bottom
                // margin; for example, 300 with a 16 margin gives 284.
                if (itemView.measuredHeight > maxHeight) {
                    itemView.findViewById<TextView>(R.id.name).measure(0, 0)
                    val margin = (itemView.findViewById<TextView>(R.id.name).layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
                    maxHeight = itemView.measuredHeight - margin
                }

                // Every bound cell is forced to the current shared height.
                itemView.layoutParams.height = maxHeight
            }
        }

    }

    /**
     * Aligns the target view's start edge with the padded start of the list, rather than centering
     * it as LinearSnapHelper does.
     */
    private class RSnapHelper : LinearSnapHelper() {
        private var horizontalHelper: OrientationHelper? = null

        private fun distanceToStart(targetView: View, helper: OrientationHelper?): Int {
            if (helper == null) {
                return 0
            }
            // Example: an item whose decorated start is at 40, with 16 start padding, gives a
            // scroll of 24.
            return (helper.getDecoratedStart(targetView)
                    - helper.startAfterPadding)
        }


        override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
            val out = IntArray(2)
            // The vertical component stays 0, so snapping only moves along x.
            if (layoutManager.canScrollHorizontally()) {
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager))
            }
            return out
        }

        private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
            // Created for the first layout manager seen and reused for all later calls.
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            }
            return horizontalHelper
        }
    }

    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            super.onScrollStateChanged(rv, newState)
            // Sends an analytics event each time scrolling enters the settling state.
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                AnalyticEvent(AnalyticEvent.Type.SearchDiscoverNewSittersScroll).send()
            }

            if(!loop) {
                return
            }
            // when looping, return to the first item once the end has been reached
            if (!rv.canScrollHorizontally(1)) {
                // Looping is re-checked after one second and only proceeds if the list is still
                // idle, so a user scroll during that delay cancels the jump back to item 0.
                postDelayed({ if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) rv.smoothScrollToPosition(0) }, 1000)
            }
        }
    }

    init {
        // Injection comes first, so countryConfiguration and conversionUtils are set before any
        // binding uses them.
        RoverApplication.component(context).inject(this)
        orientation = VERTICAL
        View.inflate(context, R.layout.r_horizontal_sitter_carousel, this)
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RHorizontalSitterCarousel, defStyle, 0)
            // A missing title attribute leaves an empty title.
            title = a.getString(R.styleable.RHorizontalSitterCarousel_rhsc_title) ?: ""
            val llm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            findViewById<RecyclerView>(R.id.carouselRecyclerView).apply {
                layoutManager = llm
            }
            RSnapHelper().attachToRecyclerView(findViewById(R.id.carouselRecyclerView))
            findViewById<RecyclerView>(R.id.carouselRecyclerView).addOnScrollListener(scrollListener)
            a.recycle()
        }
    }

    /**
     * No backing field; the value lives only in the title TextView.
     */
    var title: String
        get() = findViewById<TextView>(R.id.carouselTitle).text?.toString() ?: ""
        set(value) {
            findViewById<TextView>(R.id.carouselTitle).text = value
        }

    fun setCellData(discoverSitters: List<DiscoverSitter>, searchParams: Parameters?, cellType: CellType) {
        // Both fields are assigned before the adapter is created, because binding reads them.
        this.cellType = cellType
        params = searchParams
        findViewById<RecyclerView>(R.id.carouselRecyclerView).adapter = SitterAdapter(discoverSitters)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private var distanceFormat: NumberFormat? = null
    private var params: Parameters? = null
    private var listener: Listener? = null
    /**
     * Shared across adapters and never reset by setCellData, so new data starts from the previous
     * height.
     */
    private var maxHeight = 0

    private var cellType = CellType.ELEVATION_1
    /**
     * Read on every scroll-state change, so a new value applies from the next change.
     */
    var loop = false
    @Inject
    lateinit var countryConfiguration: Provider<CountryConfiguration>
    @Inject
    lateinit var conversionUtils: ConversionUtils
}
