/*
 * Shows a title over a horizontal list of photo tiles. The tiles are fed a list of photo infos,
 * either directly or through a UI state that also sets visibility and title. Each tile is bound by
 * an inner holder that reads the outer listener at click time, so a listener set after binding
 * still receives clicks, and none is called before one is set. The adapter keeps the last list
 * given and redraws all tiles on each update.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.ui_states.inspection.PhotosUiState
import java.io.File

/**
 * Title over a row of photo tiles of an inspection or rent-finish photo set. The "add" tile asks
 * for a new photo, a tile without a photo or a taken photo asks to (re)take it, and a taken photo
 * can be deleted; every request goes to the [Listener].
 */
class CustomPhotosAddingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun useCamera()
        fun useCameraForUpdate(photoInfo: PhotoInspectionInfo)
        fun deletePhoto(photoInfo: PhotoInspectionInfo)
    }

    /**
     * Null until setClickListener is called; taps before that are dropped.
     */
    private var listener: Listener? = null
    private val titleView: TextView
    private val photosAdapter = PhotosAdapter()

    init {
        orientation = VERTICAL
        inflate(context, R.layout.custom_photos_adding_view, this)
        titleView = findViewById(R.id.imagesLabel)
        findViewById<RecyclerView>(R.id.imagesRV).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = photosAdapter
        }
    }

    fun setClickListener(listener: Listener) {
        this.listener = listener
    }

    fun updateTitle(title: String?) {
        titleView.changeText(title)
    }

    fun updatePhotosInfo(photos: List<PhotoInspectionInfo>) {
        photosAdapter.updateData(photos)
    }

    fun updateUiState(state: PhotosUiState) {
        changeVisibility(state.isVisible())
        // An empty label keeps the title that the screen set.
        if (state.getLabel().isNotEmpty()) updateTitle(state.getLabel())
        // Visibility and title are applied before the tiles are rebound.
        updatePhotosInfo(state.getPhotos())
    }

    private inner class PhotosAdapter : RecyclerView.Adapter<PhotoHolder>() {

        private var items = listOf<PhotoInspectionInfo>()

        fun updateData(photos: List<PhotoInspectionInfo>) {
            // The list is kept by reference and every tile is rebound, since no diff of old and
            // new items is made.
            items = photos
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.inspection_photo_item, parent, false)
        )

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount() = items.size
    }

    private inner class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val image: ImageView = view.findViewById(R.id.photo_image)
        private val title: TextView = view.findViewById(R.id.photo_title)
        private val delete: View = view.findViewById(R.id.delete)

        fun bind(photo: PhotoInspectionInfo) {
            val path = photo.path
            // A tile counts as taken only when it is not the add tile and its path has text; for
            // example, an item with a blank path shows no image and no delete button.
            val hasPhoto = !photo.isDefaultAddingButton() && !path.isNullOrBlank()

            if (hasPhoto) {
                // The null check in hasPhoto makes the non-null assertion hold here.
                Glide.with(image).load(File(path!!)).into(image)
            } else {
                // Clearing is needed because holders are reused; without it a recycled tile would
                // keep the image of an earlier item.
                Glide.with(image).clear(image)
            }
            title.changeText(if (photo.isDefaultAddingButton()) "+" else photo.title)
            delete.changeVisibility(hasPhoto)
            // Listeners are set again on every bind so they capture this item rather than the one
            // the holder showed before.
            delete.setOnClickListener { listener?.deletePhoto(photo) }
            itemView.setOnClickListener {
                // The add tile asks for a new photo; any other tile, with or without a photo, asks
                // to take the photo again for that item.
                if (photo.isDefaultAddingButton()) listener?.useCamera() else listener?.useCameraForUpdate(photo)
            }
        }
    }
}
