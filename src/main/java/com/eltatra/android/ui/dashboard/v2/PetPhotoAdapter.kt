/*
 * Shows a list of visit photos, loading each image with Glide and letting the user either open
 * ImageListActivity or, in selection mode, tick photos. Setting photos or switching selection mode
 * rebinds every row. Each bind sets listeners that update the shared selectedImages list and
 * report it through the one registered callback. updatePhotoUi redraws the checkbox and dimming
 * from that list, so selections stay correct when rows are recycled.
 */
package com.eltatra.android.ui.dashboard.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltatra.android.R
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.storage.room.VisitPhoto
import com.eltatra.android.ui.images.ImageListActivity
import com.eltatra.android.ui.images.ImageListSource
import com.eltatra.android.ui.views.RoverCheckbox
import com.eltatra.android.ui.views.extension.gone
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.views.extension.visible
import com.eltatra.api.models.ImageInfo
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import io.reactivex.disposables.CompositeDisposable
import com.bumptech.glide.request.target.Target
import javax.inject.Inject

class PetPhotoAdapter @Inject constructor(activity: BaseRoverActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val layoutInflater: LayoutInflater = activity.layoutInflater
    /**
     * Lookups use contains and remove, so matching follows VisitPhoto's equals. The callback
     * receives this same list object, not a copy, so it keeps changing after the call.
     */
    private val selectedImages = ArrayList<VisitPhoto>() // photos currently selected

    // list of all the photos available
    var photos = listOf<PhotoPresentation>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only one callback is kept; addCallback replaces any earlier one.
     */
    private var onSelectedImageChanged: OnSelectedImageChanged? = null

    /**
     * Every bind reads this, so a change must be followed by the full notify that
     * startSelectionMode and endSelectionMode issue.
     */
    var isInSelectionMode = false
        private set

    private val compositeDisposable = CompositeDisposable()

    fun addCallback (onSelectedImageChanged: OnSelectedImageChanged) {
        this.onSelectedImageChanged = onSelectedImageChanged
    }

    fun startSelectionMode() {
        isInSelectionMode = true
        notifyDataSetChanged()
    }

    fun endSelectionMode() {
        isInSelectionMode = false
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return photos.size
    }

    /**
     * The position is kept by the bind so a tap can open the image list at this row's index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(photos[position], position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.active_visit_pet_photo, parent, false)
        return ViewHolder(view)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        compositeDisposable.clear()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val loading: View = itemView.findViewById(R.id.loading)
        val checkbox: RoverCheckbox = itemView.findViewById(R.id.checkbox)

        /**
         * Runs on every bind and after each checkbox change, because a recycled holder keeps the
         * previous row's filter and check state. The filter is cleared first, then only unselected
         * photos are dimmed while selecting.
         */
        fun updatePhotoUi(photo: VisitPhoto) {
            image.colorFilter = null
            if (isInSelectionMode) {
                checkbox.visible()
                checkbox.isChecked = selectedImages.contains(photo)

                if(!selectedImages.contains(photo)) {
                    image.setColorFilter(image.resources.getColor(R.color.background_overlay))
                }
            } else {
                checkbox.isChecked = false
                checkbox.gone()
            }
        }

        fun bind(presentation: PhotoPresentation, position: Int) {

            val glide = Glide.with(itemView.context)
            // Cancels any load still running for this recycled ImageView, so an earlier row's
            // image cannot land here.
            glide.clear(image)

            glide
                .load(presentation.displayUri)
                .addListener(object: RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        // Both outcomes set the loading view from isUploading, so it changes only
                        // once the request ends; returning false lets Glide still update the
                        // target.
                        loading.setVisible(presentation.isUploading)

                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        loading.setVisible(presentation.isUploading)
                        return false
                    }

                })
                .into(image)

            // Replaces the listener left by the previous row, so toggles touch only this row's
            // photo: update selectedImages, report it, then redraw the row.
            checkbox.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) {
                    selectedImages.add(presentation.photo)
                    onSelectedImageChanged?.onImageChanged(selectedImages)
                } else {
                    selectedImages.remove(presentation.photo)
                    onSelectedImageChanged?.onImageChanged(selectedImages)
                }

                updatePhotoUi(presentation.photo)
            }


            image.setOnClickListener {
                if (isInSelectionMode) {
                    // Routes the tap through the checkbox so selection follows the same listener
                    // path.
                    checkbox.performClick()
                } else {
                    // Passes every photo's displayUri with this row's index; tapping the third of
                    // five photos opens the list at index 2.
                    ImageListActivity.startFrom(image.context, null, ImageListSource(photos.map { ImageInfo(it.displayUri) }), position)
                }
            }

            updatePhotoUi(presentation.photo)
        }
    }
}
