/*
 * Hosts one instructions fragment, built from the ObjectInfo passed in the intent, and answers
 * that fragment's callbacks. When the hide-instructions sheet opens, the fragment is found again
 * by its tag, so the sheet acts on the live fragment. The result is set here but the activity is
 * not finished. The caller reads EXTRA_RESULT_IS_RENT_STARTED once this screen closes.
 */
package io.dalnorio.rightcar.presentation.activities.rent_start

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.fragments.rent_start.instructions.RentStartCommonInstructionsFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils

/**
 * Hosts the kick-sharing rent start instructions. Once the rent has started, the result tells the
 * caller to refresh its objects.
 */
class RentStartActivity : BaseActivity(), RentStartCommonInstructionsFragment.OnFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        // The fragment manager restores the fragment after recreation.
        if (savedInstanceState == null) {
            // API 33 and up has a typed getParcelableExtra; older versions read the extra untyped
            // and cast it. The !! makes a missing or wrong-typed extra crash here, so callers must
            // build the intent with newInstance.
            val objectInfo = if (BuildConfigUtils.isAtLeastT33()) {
                intent.getParcelableExtra(EXTRA_OBJECT_INFO, ObjectInfo::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(EXTRA_OBJECT_INFO) as? ObjectInfo
            }!!
            // commitNow adds the fragment synchronously, so a findFragmentByTag call right after
            // it already finds the fragment.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, RentStartCommonInstructionsFragment.newInstance(objectInfo), TAG_INSTRUCTIONS)
                .commitNow()
        }
    }

    /**
     * The sheet's action hides the instructions from now on and starts the rent at once.
     */
    override fun openInstructionsHideBottomDialog() {
        // If no fragment of that type is under the tag, no sheet is shown.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_INSTRUCTIONS) as? RentStartCommonInstructionsFragment
            ?: return
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.bottom_sheet_fragment_instructions_hide)
        dialog.findViewById<View>(R.id.bottomDialogActionHideInstructions)?.setOnClickListener {
            dialog.dismiss()
            fragment.updateInstructionHideSettings(true)
            fragment.startRequestForNextRentState()
        }
        dialog.show()
    }

    override fun updateObjectsAfterCloseThisActivity() {
        // Only sets the result; the activity stays open until something else closes it.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT_IS_RENT_STARTED, true))
    }

    companion object {
        const val EXTRA_RESULT_IS_RENT_STARTED = "is_rent_started"
        private const val EXTRA_OBJECT_INFO = "object_info"
        private const val TAG_INSTRUCTIONS = "rent_start_instructions"

        fun newInstance(context: Context, objectInfo: ObjectInfo): Intent =
            Intent(context, RentStartActivity::class.java).putExtra(EXTRA_OBJECT_INFO, objectInfo)
    }
}
