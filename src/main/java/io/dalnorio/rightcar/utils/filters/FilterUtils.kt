/*
 * Builds and parses car-model filter selections drawn from company lists. Models with the same
 * name in different companies are merged into one adapter item whose ids are joined with ", ". The
 * same delimiter joins and splits the name and id strings, so the output of one method can be
 * passed to the split and sort helpers.
 */
package io.dalnorio.rightcar.utils.filters

import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.filters.CompanyInfo
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models.FilterModelItem

object FilterUtils {

    private const val DELIMITER = ", "

    fun getFirstModelInfoFromCompaniesByModelName(
        companies: List<CompanyInfo>?,
        modelName: String
    ): Model? {
        // Returns the first match in company order, then model order. Returns null when nothing
        // matches or the list is null or empty.
        if (!companies.isNullOrEmpty()) {
            companies.forEach { company ->
                company.models?.find { model ->
                    model.getName() == modelName
                }?.let { return it }
            }
        }

        return null
    }

    fun getModelsListWithIdsForAdapter(companies: List<CompanyInfo>?): List<FilterModelItem> {
        val result = mutableListOf<FilterModelItem>()
        if (!companies.isNullOrEmpty()) {

            val filterModelItemsList = mutableListOf<FilterModelItem>()
            companies.forEach { company ->
                company.models?.forEach { model ->
                    filterModelItemsList.add(
                        FilterModelItem(
                            modelName = model.getName(),
                            modelIds = model.getId(),
                            modelImageLink = model.imageLink
                        )
                    )
                }
            }


            if (filterModelItemsList.isNotEmpty()) {

                // Each model name gets its own (name, ids) accumulator
                val filterResult = filterModelItemsList.groupingBy { it.modelName }.fold(
                    initialValueSelector = { key, _ -> Pair(key, mutableListOf<String>()) },
                    operation = { _, accumulator, element ->
                        accumulator.second.add(element.modelIds)
                        accumulator
                    }
                ).values.sortedWith { first, second ->
                    first.first.compareTo(second.first)
                }

                // Example: items (A,1), (B,2), (A,3) give A with ids "1, 3" and B with ids "2",
                // sorted by name. The default separator of joinToString matches DELIMITER.
                filterResult.forEach { item ->
                    result.add(
                        FilterModelItem(
                            modelName = item.first,
                            modelIds = item.second.joinToString(),
                            modelImageLink = filterModelItemsList.find {
                                // The image comes from the first item with that name, so images
                                // from later companies for the same name are not used.
                                it.modelName == item.first
                            }?.modelImageLink
                        )
                    )
                }
            }
        }

        return result
    }

    fun getPairNamesAndIdsForModels(itemsList: List<FilterModelItem>?): Pair<String, String> {
        var namesString = ""
        var idsString = ""

        if (!itemsList.isNullOrEmpty()) {
            // Example: items (A, "1, 3") and (B, "2") give ("A, B", "1, 3, 2"). No delimiter
            // follows the last item, and a null or empty list gives two empty strings.
            itemsList.forEachIndexed { index, item ->
                with(item) {
                    if (index != itemsList.size - 1) {
                        namesString += "$modelName$DELIMITER"
                        idsString += "$modelIds$DELIMITER"
                    } else {
                        namesString += modelName
                        idsString += modelIds
                    }
                }
            }
        }
        return Pair(namesString, idsString)
    }

    fun getSplitPreviewFilterModelNames(
        previewFilterModelNames: String
    ) = previewFilterModelNames.split(DELIMITER)

    /**
     * Ids are sorted as strings, so "10" comes before "9". An empty input yields an empty string.
     */
    fun sortIdsFromString(
        ids: String
    ) = ids.split(DELIMITER).sorted().joinToString(separator = DELIMITER)
}
