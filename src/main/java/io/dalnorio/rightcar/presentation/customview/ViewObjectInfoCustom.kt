/*
 * Shows an object card with an image, a model name and a list of parameter chips. The image uses a
 * broken-image fallback. The chips wrap across rows in a flexbox layout. The constructor inflates
 * the layout and sets up the recycler once. After that, setObjectInfo fills all three parts from
 * one ObjectCardViewData. Tapping a parameter chip shows its text in a short toast.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewObjectInfoCustomBinding
import io.dalnorio.rightcar.domain.models.inner.ObjectCardViewData
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectCardParameterData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.utils.adapters.ObjectCardParametersFlexboxAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.FlexboxItemDecoration
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.glide.GlideUtils

class ViewObjectInfoCustom @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

	private val binding = ViewObjectInfoCustomBinding
		.bind(LayoutInflater.from(context).inflate(R.layout.view_object_info_custom, this, true))

	/**
	 * The click callback gets a parameter item and toasts its text.
	 */
	private var flexboxAdapter = ObjectCardParametersFlexboxAdapter {
		Toast.makeText(binding.root.context, it.text, Toast.LENGTH_SHORT).show()
	}

	init {
		// Rows that wrap, with items packed to the start, let chips of different widths flow onto
		// new lines.
		val manager = FlexboxLayoutManager(context).apply {
			flexDirection = FlexDirection.ROW
			flexWrap = FlexWrap.WRAP
			justifyContent = JustifyContent.FLEX_START
		}

		// This single dp value spaces chips both horizontally and by the flexbox decoration, so
		// changing it affects both gaps.
		val space = 4.toDp(binding.root.context)
		val spaceItemDecoration = MySpaceItemDecoration(
			space,
			MySpaceItemDecoration.Orientation.HORIZONTAL
		)
		binding.recyclerView.apply {
			adapter = flexboxAdapter
			layoutManager = manager
			addItemDecoration(spaceItemDecoration)
			addItemDecoration(FlexboxItemDecoration(space))
		}
	}

	fun setObjectInfo(objectCardViewData: ObjectCardViewData) {
		loadImage(objectCardViewData.imageLink)
		binding.modelName.changeText(objectCardViewData.getModelName())
		showParameters(objectCardViewData.parameters)
	}

	/**
	 * Uses the broken-image drawable as the fallback and caches with DiskCacheStrategy.ALL.
	 */
	private fun loadImage(url: String) {
		GlideUtils.loadInnerServerImageWithDefaultDrawable(
			binding.objectImage,
			url,
			io.dalnorio.rightcar.R.drawable.ic_img_broken,
			DiskCacheStrategy.ALL
		)
	}

	/**
	 * An empty list only hides the recycler and leaves the adapter's previous items in place; a
	 * non-empty list replaces them and shows it again.
	 */
	private fun showParameters(parameters: List<ObjectCardParameterData>) {
		if (parameters.isEmpty()) {
			binding.recyclerView.changeVisibility(false)
		} else {
			flexboxAdapter.updateData(parameters)
			binding.recyclerView.changeVisibility(true)
		}
	}

}
