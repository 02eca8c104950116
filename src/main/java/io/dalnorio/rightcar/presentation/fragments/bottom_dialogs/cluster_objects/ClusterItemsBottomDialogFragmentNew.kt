/*
 * Reads one map cluster from its arguments, shows its object count and lists its objects through
 * ClusterObjectsAdapter. A missing cluster closes the sheet before any view is filled.
 * isObjectSelected links the adapter's click callback to onDismiss: the callback sets it, and
 * onDismiss reads it on the close that follows a choice.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.cluster_objects

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetFragmentClusterObjectsBinding
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.presentation.base.BaseBottomSheetDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils

/**
 * The objects of one map cluster. A tap on an object hands it to the host and closes the sheet;
 * closing it without a choice calls onDialogDismiss. The host must implement
 * OnFragmentInteractionListener.
 */
class ClusterItemsBottomDialogFragmentNew : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetFragmentClusterObjectsBinding

    var listener: OnFragmentInteractionListener? = null

    /**
     * Becomes true once an object is picked. It stays false when the sheet closes any other way,
     * such as the close button, and that is the case in which onDismiss notifies the host.
     */
    private var isObjectSelected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetFragmentClusterObjectsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitExpandedState(binding.root)

        val cluster = arguments?.let {
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(EXTRA_CLUSTER, FreeMarker.FreeObjectsCluster::class.java)
            else it.getParcelable<Parcelable>(EXTRA_CLUSTER) as? FreeMarker.FreeObjectsCluster
        }
        // Without a cluster there is nothing to list, so the sheet closes and setup stops here.
        if (cluster == null) {
            dismiss()
            return
        }

        binding.objectsCount.text = getString(R.string.cluster_objects_dialog_count_pattern, cluster.objectsCount)
        // The flag is set before the host call and before dismiss, because dismiss leads to
        // onDismiss, which reads it.
        binding.clusterObjectsRv.adapter = ClusterObjectsAdapter { objectsFreeCoords: ObjectsFreeCoords ->
            isObjectSelected = true
            listener?.showObjectFromCluster(objectsFreeCoords, cluster)
            dismiss()
        }.apply { updateData(cluster.getObjectsList()) }
        binding.dialogClose.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // After a pick, the host gets showObjectFromCluster and not onDialogDismiss as well.
        if (!isObjectSelected) {
            listener?.onDialogDismiss()
        }
        super.onDismiss(dialog)
    }

    interface OnFragmentInteractionListener {
        fun showObjectFromCluster(objectsFreeCoords: ObjectsFreeCoords, clusterInfo: FreeMarker.FreeObjectsCluster)
        fun onDialogDismiss()
    }

    companion object {
        private const val EXTRA_CLUSTER = "cluster_info"

        fun newInstance(clusterInfo: FreeMarker.FreeObjectsCluster) = ClusterItemsBottomDialogFragmentNew().apply {
            arguments = bundleOf(EXTRA_CLUSTER to clusterInfo)
        }
    }
}
