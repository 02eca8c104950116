/*
 * A card that shows how a booking was paid: by card, by bonuses and by wallet, plus a refund and a
 * total. It is filled once from XML attributes during construction and can be filled again from
 * BookingInvoiceData through setBookingInfo; null data hides the whole card. The card, bonuses and
 * total rows always stay and get empty text for null. The wallet and refund rows, and the refund
 * divider, are hidden when their value is null or blank.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewBookingInvoiceInfoBinding
import io.dalnorio.rightcar.domain.models.booking.BookingInvoiceData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility

class ViewBookingInvoiceCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The binding is assigned in init before initAttrs runs, and every setter uses it.
     */
    private lateinit var binding: ViewBookingInvoiceInfoBinding

    init {
        // Инициализация компонента произойдёт с помощью XML файла разметки
        LayoutInflater.from(context).inflate(R.layout.view_booking_invoice_info, this, true)

        // Разметка заинфлейчена, теперь можно работать с ней, как с обычным ViewGroup
        binding = ViewBookingInvoiceInfoBinding.bind(this)

        // This must come after the bind call, because each setter that initAttrs calls writes
        // through the binding.
        initAttrs(attrs, defStyleAttr, defStyleRes)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewBookingInvoiceCard, defStyleAttr, defStyleRes)
            try {
                // getString returns null for an attribute that is not set, and each setter handles
                // null.
                setPaidByCard(typedArray.getString(R.styleable.ViewBookingInvoiceCard_paidByCardValue))
                setPaidByBonuses(typedArray.getString(R.styleable.ViewBookingInvoiceCard_paidByBonusesValue))
                setPaidByWallet(typedArray.getString(R.styleable.ViewBookingInvoiceCard_paidByWalletValue))
                setRefund(typedArray.getString(R.styleable.ViewBookingInvoiceCard_refundValue))
                setTotal(typedArray.getString(R.styleable.ViewBookingInvoiceCard_paidTotalValue))
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Non-null data makes the card visible and writes all five rows again, so values left over
     * from earlier data do not remain.
     */
    fun setBookingInfo (bookingInvoiceData: BookingInvoiceData?) {
        if (bookingInvoiceData == null) {
            this.changeVisibility(false)
        } else {
            this.changeVisibility(true)
            setPaidByCard(bookingInvoiceData.getByCard())
            setPaidByBonuses(bookingInvoiceData.getByBonuses())
            // This value goes through setPaidByWallet, which hides the wallet row whenever it is
            // null or blank.
            setPaidByWallet(bookingInvoiceData.getByAccountWithNullableZero())
            setRefund(bookingInvoiceData.getReturn())
            setTotal(bookingInvoiceData.getTotal())
        }
    }

    /**
     * Null becomes empty text, and the row stays visible.
     */
    private fun setPaidByCard (paidByCard: String?) {
        binding.paidByCardValue.changeText(paidByCard ?: "")
    }

    private fun setPaidByBonuses (paidByBonuses: String?) {
        binding.paidByBonusesValue.changeText(paidByBonuses ?: "")
    }

    private fun setPaidByWallet (paidByWallet: String?) {
        // Null or whitespace such as "  " hides both the label and the value without changing the
        // text, so the previous text stays in the hidden view.
        if (paidByWallet == null || paidByWallet.isBlank()) {
            binding.paidByWalletLabel.changeVisibility(false)
            binding.paidByWalletValue.changeVisibility(false)
        } else {
            binding.paidByWalletLabel.changeVisibility(true)
            binding.paidByWalletValue.changeVisibility(true)
            binding.paidByWalletValue.changeText(paidByWallet)
        }
    }

    /**
     * A refund also controls the divider above it, so all three views are shown or hidden
     * together.
     */
    private fun setRefund (Refund: String?) {
        if (Refund == null || Refund.isBlank()) {
            binding.dividerForRefund.changeVisibility(false)
            binding.refundLabel.changeVisibility(false)
            binding.refundValue.changeVisibility(false)
        } else {
            binding.dividerForRefund.changeVisibility(true)
            binding.refundLabel.changeVisibility(true)
            binding.refundValue.changeVisibility(true)
            binding.refundValue.changeText(Refund)
        }
    }

    /**
     * Null becomes empty text, and the total row is never hidden by this method.
     */
    private fun setTotal (total: String?) {
        binding.totalAmountValue.changeText(total ?: "")
    }
}
