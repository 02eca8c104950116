/*
 * Shows one image per page for a list of AnyImageInfo items. updateData compares the held list
 * with the new one by equality, swaps in a copy of the new list, and only then dispatches the
 * changes, so each rebind reads the new data. Each holder decides for itself whether to show a
 * local drawable or load the remote URL.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ItemObjectInfoImageVpBinding
import io.dalnorio.rightcar.domain.models.inner.gallery.AnyImageInfo
import io.dalnorio.rightcar.utils.glide.GlideUtils

class GalleryImagesViewPagerAdapter :
    RecyclerView.Adapter<GalleryImagesViewPagerAdapter.ImageInfoHolder>() {

    /**
     * Changed only in updateData. It starts empty, so there are no pages before the first update.
     */
    private var itemsList = listOf<AnyImageInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageInfoHolder {
        val itemBinding = ItemObjectInfoImageVpBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageInfoHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ImageInfoHolder, position: Int) =
        holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    fun updateData(data: List<AnyImageInfo>) {
        // Both checks use plain equality. An item that differs in any way is therefore a different
        // item, and DiffUtil reports it as a removal plus an insertion rather than as a change.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = itemsList.size

            override fun getNewListSize() = data.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition] == data[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition] == data[newItemPosition]
        })

        // This must be assigned before the dispatch, because the notifications trigger binds that
        // index into itemsList. Copying the list means later changes to the caller's list cannot
        // alter the pages without another update.
        itemsList = ArrayList(data)

        result.dispatchUpdatesTo(this)
    }

    inner class ImageInfoHolder(private val binding: ItemObjectInfoImageVpBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(imageInfo: AnyImageInfo) {
            // A local drawable resource is shown only when the remote URL is blank
            // (isLocalPicture); otherwise the remote URL is loaded and Glide caches both source
            // and transformed images on disk. In both cases the broken-image drawable is the
            // fallback.
            imageInfo.getLocalDrawableRes()?.takeIf { imageInfo.isLocalPicture }?.let {
                GlideUtils.setDrawableResToImageView(
                    binding.image,
                    it,
                    R.drawable.ic_broken_image_black_48dp
                )
            } ?: run {
                // This branch also runs when isLocalPicture is true but getLocalDrawableRes
                // returns null. In that case the remote URL is loaded.
                GlideUtils.loadInnerServerImageWithDefaultDrawable(
                    binding.image,
                    imageInfo.getRemoteUrl(),
                    R.drawable.ic_broken_image_black_48dp,
                    diskCacheStrategy = DiskCacheStrategy.ALL
                )
            }
        }
    }
}
