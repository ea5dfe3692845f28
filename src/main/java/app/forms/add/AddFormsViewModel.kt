/*
 * Provides the add-forms screen with its sectioned list and records a new form instance when one
 * is chosen. The business unit and job for the account are read once at construction and used both
 * to query forms and to stamp new records. The search text, the repository's forms and the hidden
 * categories feed a MediatorLiveData, which rebuilds the whole list whenever any of them changes.
 * addForm runs in viewModelScope under a mutex and publishes the new row's id through savedFormId.
 */
package app.forms.add

import android.accounts.Account
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dao.FormDao2
import app.data.AccountStoreProvider
import app.injection2.NetworkUtils
import app.model3.Feature
import app.model3.RecordedForm
import com.solbetor.hcssmobile.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.time.OffsetDateTime
import java.time.ZoneId

class AddFormsViewModel(
    application: Application,
    private val repository: FormDao2,
    private val preferencesManager: AccountStoreProvider,
    account: Account,
) : AndroidViewModel(application) {

    /**
     * These are read only once, when the ViewModel is created, so a later change of business unit
     * or job is not seen by this instance.
     */
    val accountId = preferencesManager.configStore.getCurrentBusinessUnit(account)
    private val userId = preferencesManager.configStore.getCurrentJob(account)

    // serializes addForm calls
    private val mutex = Mutex()

    // the text to filter form names by
    val searchQuery = MutableLiveData("")

    // the raw list of forms from the repository
    private val items = repository.observeFormsForJob(accountId, userId)

    // the categories whose items are hidden
    val selectedFilters = MutableLiveData<List<String>>(listOf())

    // mediator to combine everything into one output
    val sections = MediatorLiveData<List<AddFormRecyclerItem>>().apply {
        // Each source rebuilds the list from the current values of all three inputs, not just the
        // one that changed. Sources are only observed while sections itself has an active
        // observer.
        addSource(searchQuery) { value = buildFormSections() }
        addSource(items) { value = buildFormSections() }
        addSource(selectedFilters) { value = buildFormSections() }
    }

    /**
     * This is set only when the upsert returns at least one id.
     */
    val savedFormId = MutableLiveData<Long>()

    /**
     * Example: forms (userType "Safety", name "Bravo") and (null, "alpha") with query "AL".
     * compareBy sorts the null userType first, the prefix filter ignores case and keeps only
     * "alpha", and the result is [Header(no_category), Item(alpha)].
     */
    fun buildFormSections(): ArrayList<AddFormRecyclerItem> {
        // Read current values
        val filterText = searchQuery.value ?: ""
        // Before the repository's first emission the value is null, so the list builds as empty.
        val formItems = items.value ?: emptyList()
        val selectedCategories = selectedFilters.value ?: emptyList()

        // Sort things
        val sortedItems = formItems.sortedWith(compareBy({ it.form.userType }, { it.form.name }))

        // Filter data by search query
        val filteredFormItems = sortedItems.filter { formWithSections ->
            if (filterText.isBlank()) true
            else formWithSections.form.name?.startsWith(filterText, true) ?: false
        }

        // Group items
        val groupedFormItems = filteredFormItems.groupBy {
            // A null or blank userType goes into the no-category section. groupBy keeps
            // first-appearance order, so sections follow the sorted order.
            if (it.form.userType == null || it.form.userType.isBlank()) {
                // handle null and empty data
                getApplication<Application>().getString(R.string.no_category)
            } else {
                it.form.userType
            }
        }

        // Populate data
        val formItems2 = arrayListOf<AddFormRecyclerItem>()

        groupedFormItems.forEach { (category, itemList) ->
            val isCategoryHidden = selectedCategories.contains(category)
            // The header of a hidden category is still emitted so it can be tapped. Only its items
            // carry the hidden flag that the adapter collapses.
            val header = AddFormRecyclerItem.Header(category, isHidden = isCategoryHidden)

            val items = itemList.map { formWithSections ->
                AddFormRecyclerItem.Item(formWithSections.form, isCategoryHidden, formWithSections.hasUnknownAnswerType)
            }

            // Each header comes directly before its own items, which the adapter's flat list
            // depends on.
            formItems2.addAll(listOf<AddFormRecyclerItem>(header) + items)
        }

        return formItems2
    }

    // stores a new recorded form for the given form and publishes its id
    fun addForm(form: Feature) {
        viewModelScope.launch {
            // The lock makes overlapping addForm calls run one after another instead of
            // interleaving their upserts.
            mutex.withLock {
                // resolve the form's file, if it has one
                val fileLocation = form.localPdfUri?.let { path ->
                    try {
                        // If the URI cannot be resolved, the record is saved without a file
                        // location instead of failing. A form with no localPdfUri also gets null.
                        NetworkUtils.resolveUri(getApplication<Application>(), path)
                    } catch (e: IOException) {
                        null
                    }
                }
                // The first date is midnight of the configured current date in the device's time
                // zone. The second is the actual current instant.
                val localDate = preferencesManager.configStore.getCurrentDate()
                    .atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
                val now = OffsetDateTime.now()
                val recordedForm = RecordedForm(
                    null,
                    null,
                    userId,
                    form.id,
                    localDate,
                    now,
                    null,
                    fileLocation,
                    null,
                    false,
                    false,
                )
                // The single record is spread into the repository's vararg parameter.
                val ids = repository.upsertRecordedForms(*arrayOf(recordedForm))

                ids.firstOrNull()?.let {
                    // viewModelScope's coroutines resume on the main thread, so the value is set
                    // directly.
                    savedFormId.value = it
                }
            }
        }
    }

}
