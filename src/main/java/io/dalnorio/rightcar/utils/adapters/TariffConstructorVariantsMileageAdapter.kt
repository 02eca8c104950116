package io.dalnorio.rightcar.utils.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import io.dalnorio.rightcar.domain.models.tariffs.TariffConstructorVariant

/**
 * The mileage variants of the tariff constructor, shown like the time variants.
 */
class TariffConstructorVariantsMileageAdapter(
    layoutManager: LinearLayoutManager,
    listener: (TariffConstructorVariant) -> Unit
) : TariffConstructorVariantsTimeAdapter(layoutManager, listener)
