/*
 * Debug screen where a tester picks a vehicle type and a lock type with radio buttons. It builds
 * an ObjectInfo from the selection and opens the regular instructions screen with it. Each radio
 * button's tag supplies the string stored in the type fields, so the chosen tags flow directly
 * into ObjectInfo and LockObjectInfo.
 */
package io.dalnorio.rightcar.presentation.activities.instructions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.dalnorio.rightcar.databinding.ActivityInstructionsDebugBinding
import io.dalnorio.rightcar.domain.models.objects.my.LockObjectInfo
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.utils.CrashlyticsUtils

class InstructionsDebugActivity : BaseActivity() {
    companion object {
        fun newInstance(context: Context): Intent {
            return Intent(context, InstructionsDebugActivity::class.java)
        }
    }

    lateinit var binding: ActivityInstructionsDebugBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initViews reads it, because accessing the lateinit
        // property earlier would throw.
        binding = ActivityInstructionsDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }


    private fun initViews() {
        with(binding.toolbar.toolbarInner) {
            toolbarTitle.changeVisibility(true)
            toolbarTitle.text = "Проверка инструкций"

            toolbarBackArrowLeft.changeVisibility(true)
            toolbarBackArrowLeft.setOnClickListener {
                onBackPressed()
            }
        }

        // Checking one button per group in advance gives both selections a default, so tapping the
        // open button without making a choice uses the scooter and the mechanical lock.
        binding.lockTypeRadioGroup.check(binding.lockTypeMechanicRB.id)
        binding.vehicleTypeRadioGroup.check(binding.vehicleScooterRB.id)

        binding.openInstructionsActivity.setOnClickListener {
            val selectedVehicleType = when (binding.vehicleTypeRadioGroup.checkedRadioButtonId) {
                // Each branch casts the button's tag to String, which throws if the tag is missing
                // or is not a String.
                binding.vehicleScooterRB.id -> binding.vehicleScooterRB.tag as String
                binding.vehicleBicycleRB.id -> binding.vehicleBicycleRB.tag as String
                binding.vehicleBoatRB.id -> binding.vehicleBoatRB.tag as String
                else -> "".also {
                    CrashlyticsUtils.sendThrowableNonFatal("selectedVehicleType error")
                }
            }
            val selectedLockType = when (binding.lockTypeRadioGroup.checkedRadioButtonId) {
                binding.lockTypeMechanicRB.id -> binding.lockTypeMechanicRB.tag as String
                binding.lockTypeElectricRB.id -> binding.lockTypeElectricRB.tag as String
                binding.lockTypeStationRB.id -> binding.lockTypeStationRB.tag as String
                binding.lockTypeVirtualStationRB.id -> binding.lockTypeVirtualStationRB.tag as String
                binding.lockTypeDummyRB.id -> binding.lockTypeDummyRB.tag as String
                else -> "".also {
                    CrashlyticsUtils.sendThrowableNonFatal("selectedLockType error")
                }
            }
            // Every other lock type gets a null code, and the same value is reused as
            // ObjectInfo.lockCode.
            val selectedLockPass = selectedLockType.takeIf { // У механического замка тестовый пароль 1234
                it.contentEquals(binding.lockTypeMechanicRB.tag.toString())
            }?.let { "1234" }

            // The same nullable code is also stored as the lock's activation code.
            val lockObjectInfo = LockObjectInfo(
                lockType = selectedLockType,
                activationCode = selectedLockPass
            )

            // Only the type and lock data come from the selection; the id is fixed at -1, and
            // number, battery and description are null.
            val objectInfo = ObjectInfo(
                id = -1, type = selectedVehicleType, number = null,
                battery = null, description = null,
                lockCode = selectedLockPass, lockInfo = lockObjectInfo
            )
            // Opens the non-booking mode with the rent-stop flag set to false and "only_test" as
            // the analytics source, so InstructionsActivity reads this ObjectInfo through its
            // required extra.
            startActivity(InstructionsActivity.newInstance(this, objectInfo, false, "only_test"))
        }
    }
}
