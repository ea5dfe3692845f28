/*
 * Validates a time card entry map and packages each of its items, with that item's errors, into a
 * CyroLiaSummary. The distinct job ids of the card's quantities select warning rows from a content
 * provider. Each row becomes a validation rule through PayAdjustmentBase.map for custom warnings
 * or WarningType.map otherwise. Every rule then runs over the entry map, its results are merged
 * into one ValidationResults, and the merged errors are looked up again per item. The database
 * holder comes from a Hilt entry point once per builder and goes to every standard-warning
 * validator.
 */
package app.timecard.data

import android.content.Context
import android.database.Cursor
import app.timecard.TimeCardEntryMap
import app.timecard.CyroLiaSummary
import com.solbetor.hcssmobile.provider.ProviderQueries
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Collections

class TimeCardResultBuilder(context: Context) {
    /**
     * Resolving from the application context reaches the singleton component whatever kind of
     * context is passed in.
     */
    val databaseProvider = EntryPointAccessors.fromApplication(context.applicationContext, DatabaseProvider::class.java)
    val resolver = context.contentResolver
    /**
     * A single holder is created per builder, and the same repository is shared by every
     * WarningType validator built below.
     */
    val repositoryHolder = RepositoryHolder(databaseProvider.getDatabase())

    fun buildTimeCardDetails(entryMap: TimeCardEntryMap): CyroLiaSummary {
        val mergedValidations = ValidationResults.empty()
        // Validation rules for the warnings configured on the jobs of the card's quantities
        val rules: Iterable<RuleBase> = run query@{
            if (entryMap.timeCardQuantities.isNotEmpty()) {
                // Duplicate ids are dropped, so quantities on jobs 5, 5 and 7 bind only the two
                // args "5" and "7" to the IN clause.
                val selectionArgs = entryMap.timeCardQuantities.map { it.jobId.toString() }.distinct().toTypedArray()
                val uri = CyroLiaContract.TimeCardWarningUris.warningJobJoinUri
                val selection = ProviderQueries.buildInClause("job_id", selectionArgs)
                val sortOrder = "item_number"
                // Rows come back ordered by item number, but the HashSet that collects the rules
                // does not keep that order when they run.
                val cursor: Cursor? = resolver.query(uri, null, selection, selectionArgs, sortOrder)
                cursor?.use { cursor ->
                    val ruleSet = hashSetOf<RuleBase>()
                    // Rewinding to -1 makes the first moveToNext land on the first row.
                    cursor.moveToPosition(-1)
                    while (cursor.moveToNext()) {
                        val warning = TimeCardWarning.fromCursor(cursor)
                        val rule = if (warning.custom) {
                            PayAdjustmentBase.map[warning.customWarningNumber]?.getValidator(warning)
                        } else {
                            WarningType.map[warning.itemNumber]?.getValidator(warning, resolver, repositoryHolder.repository)
                        }
                        // A warning whose number has no entry in the matching map yields null and
                        // adds no rule.
                        if (rule != null) {
                            ruleSet.add(rule)
                        }
                    }
                    // Leaves the run block with the collected rules, so the empty-set fallback
                    // below is skipped.
                    return@query ruleSet
                }
            }
            // Reached when the card has no quantities or the query returns a null cursor, in which
            // case no rule runs.
            emptySet<RuleBase>()
        }

        for (rule in rules) {
            // Each rule is handed the whole entry map rather than only the items on its warning's
            // job.
            val result = rule.validate(entryMap)
            // Card-level errors are appended as one flat list, while the per-item error maps are
            // combined through mergeLists.
            mergedValidations.getTimeCardErrors().addAll(result.getTimeCardErrors())
            ValidationResults.mergeLists(mergedValidations.getQuantityErrors(), result.getQuantityErrors())
            ValidationResults.mergeLists(mergedValidations.getResourceErrors(), result.getResourceErrors())
            ValidationResults.mergeLists(mergedValidations.getEntryErrors(), result.getEntryErrors())
            ValidationResults.mergeLists(mergedValidations.getDiaryErrors(), result.getDiaryErrors())
            ValidationResults.mergeLists(mergedValidations.getJhaErrors(), result.getJhaErrors())
            ValidationResults.mergeLists(mergedValidations.getSignatureErrors(), result.getSignatureErrors())
        }

        // Items with no merged errors get an empty list, and materials and templates never carry
        // errors.
        // CyroLiaSummary is Java, so its arguments go in its declared order: card, quantities,
        // resources, entries, materials, templates, signatures, all errors, employees, note
        // indices and pay adjustments.
        return CyroLiaSummary(
            ValidatedResult(entryMap.timeCard, mergedValidations.getTimeCardErrors()),
            ArrayList(entryMap.timeCardQuantities.map { quantity ->
                ValidatedResult(quantity, mergedValidations.getQuantityErrors()[quantity] ?: emptyList())
            }),
            ArrayList(entryMap.cyroLiaResources.map { resource ->
                ValidatedResult(resource, mergedValidations.getResourceErrors()[resource] ?: emptyList())
            }),
            ArrayList(entryMap.quantities.map { entry ->
                ValidatedResult(entry, mergedValidations.getEntryErrors()[entry] ?: emptyList())
            }),
            ArrayList(entryMap.payRates.map { material -> ValidatedResult(material, Collections.emptyList()) }),
            ArrayList(entryMap.adjustmentItems.map { template -> ValidatedResult(template, Collections.emptyList()) }),
            ArrayList(entryMap.signatures.map { signature ->
                ValidatedResult(signature, mergedValidations.getSignatureErrors()[signature] ?: emptyList())
            }),
            mergedValidations.allErrors(),
            ArrayList(entryMap.employees),
            entryMap.resourceRows,
            entryMap.payAdjustmentValues
        )
    }

    /**
     * Hilt entry point that lets this class, which is not injected, reach the singleton-scoped
     * database holder.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DatabaseProvider {
        fun getDatabase(): ContentResolverHolder
    }
}
