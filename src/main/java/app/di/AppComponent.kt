/*
 * Exposes the dependency graph to objects it does not build. Each inject overload fills the
 * injectable members of an instance the caller already holds, such as a dialog, fragment,
 * activity, service, view, view holder or helper. Each no-argument method hands back one
 * dependency. Callers obtain this interface from the graph as an entry point, then call the
 * overload for their own type before reading injected members. Overloads are chosen at compile
 * time by the argument's static type, so the declared type decides which members are filled.
 */
package app.di

import android.content.ContentResolver
import app.analysis.AccountListLoader
import app.data.AccountStoreProvider
import app.data.DatabaseHelper
import app.data.DatabaseManager
import app.listeners3.TimeCardSyncTask
import app.cyrolia.importer.TimeCardImporter
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.LauncherActivity
import com.solbetor.hcssmobile.analysis.CostCodeAnalysisFragment
import com.solbetor.hcssmobile.analysis.FilterSelectionDialogFragment
import com.solbetor.hcssmobile.analysis.JobAnalysisDetailsFragment
import com.solbetor.hcssmobile.analysis.JobSelectionFragment
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.dialogs.NoteIndexDialog
import com.solbetor.hcssmobile.forms.detail.AppDaoHolder
import com.solbetor.hcssmobile.fragments.EmployeePicker
import com.solbetor.hcssmobile.fragments.PhotosFragment
import com.solbetor.hcssmobile.history.HistoryBottomSheetDialogFragment
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity
import com.solbetor.hcssmobile.material.AddMaterialDialog
import com.solbetor.hcssmobile.material.MaterialActivity
import com.solbetor.hcssmobile.material.MaterialDetailFragment
import com.solbetor.hcssmobile.material.MaterialPagerFragment
import com.solbetor.hcssmobile.material.MaterialSelectionFragment
import com.solbetor.hcssmobile.meetings.MeetingEmployeeDialog
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog
import com.solbetor.hcssmobile.meetings.MeetingTopicDialog
import com.solbetor.hcssmobile.observation.ForemanPickerDialog
import com.solbetor.hcssmobile.photo.PhotoActivity
import com.solbetor.hcssmobile.photo.PhotoSelectionFragment
import com.solbetor.hcssmobile.photo.PhotoSwipeFragment
import com.solbetor.hcssmobile.safety.jha.BasicJhaFragment
import com.solbetor.hcssmobile.safety.jha.CreateJha
import com.solbetor.hcssmobile.safety.jha.CreateJhaFromDataActivity
import com.solbetor.hcssmobile.safety.jha.HazardsJhaFragment
import com.solbetor.hcssmobile.safety.jha.HoldMeetingDialogFragment
import com.solbetor.hcssmobile.safety.jha.InProgressJHAListTab
import com.solbetor.hcssmobile.safety.jha.PpeJhaFragment
import com.solbetor.hcssmobile.safety.jha.SendJhaDialogFragment
import com.solbetor.hcssmobile.safety.jha.SentJHAListTab
import com.solbetor.hcssmobile.safety.jha.SignatureJhaFragment
import com.solbetor.hcssmobile.service.refreshservices.BackgroundRefreshService
import com.solbetor.hcssmobile.settings.SettingsFragment
import com.solbetor.hcssmobile.ixnotia.CopyScheduleDialog
import com.solbetor.hcssmobile.ixnotia.CopyTimeCardDialog
import com.solbetor.hcssmobile.ixnotia.CostTypesDialog
import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog
import com.solbetor.hcssmobile.ixnotia.EmployeeHourDialog
import com.solbetor.hcssmobile.ixnotia.ForemanCodeDialog
import com.solbetor.hcssmobile.ixnotia.HoursReportFragment
import com.solbetor.hcssmobile.ixnotia.QuantityActivity
import com.solbetor.hcssmobile.ixnotia.QuantityFragment
import com.solbetor.hcssmobile.ixnotia.RemoveResourcesDialog
import com.solbetor.hcssmobile.ixnotia.ScheduleFragment
import com.solbetor.hcssmobile.ixnotia.SignTMDialogFragment
import com.solbetor.hcssmobile.ixnotia.SignCyroLiaDialogFragment
import com.solbetor.hcssmobile.ixnotia.TagDialog
import com.solbetor.hcssmobile.ixnotia.TimeCardGridFragment
import com.solbetor.hcssmobile.ixnotia.TimeCardOnboardingFragment
import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment
import com.solbetor.hcssmobile.ixnotia.CyroLiaReport
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment
import com.solbetor.hcssmobile.ixnotia.service.DispatcherResourceService
import com.solbetor.hcssmobile.ixnotia.service.EmployeeAppTruckingService
import com.solbetor.hcssmobile.ixnotia.service.GpsMeterService
import com.solbetor.hcssmobile.ixnotia.templates.SaveTemplateDialog
import com.solbetor.hcssmobile.ixnotia.templates.TemplateViewHolder
import com.solbetor.hcssmobile.ixnotia.templates.UseTemplateDialog
import com.solbetor.hcssmobile.ixnotia.view.QuantityRecyclerView
import com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView
import com.solbetor.hcssmobile.ixnotia.view.CyroLiaRecyclerView
import com.solbetor.hcssmobile.utility.SwipeRefreshActivity
import com.solbetor.hcssmobile.views.DateView
import org.greenrobot.eventbus.EventBus
import dagger.hilt.EntryPoint
import api.FilesApi
import meetingpdf.MeetingPdfViewModel
import network.Network
import photo.detail.PhotoDetailViewHolder

/** Application-wide injector: field injection targets and shared dependencies. */
@EntryPoint
interface AppComponent {
    /**
     * Members injection only assigns the instance's injectable fields and methods; calling it a
     * second time assigns them again, replacing the earlier values.
     */
    fun inject(target: TagDialog)

    fun inject(target: FilterSelectionDialogFragment)

    fun inject(target: CopyScheduleDialog)

    fun inject(target: CreateJhaFromDataActivity)

    /**
     * Provision method: every call asks the graph for DatabaseManager, so callers share one
     * instance only if that binding is scoped; otherwise each call builds a new one.
     */
    fun databaseManager(): DatabaseManager

    /**
     * A subclass instance passed here still resolves to this overload and gets only the members
     * declared in this class and its supertypes; the subclass's own injected fields stay unset.
     */
    fun inject(target: SwipeRefreshActivity)

    fun inject(target: QuantityActivity)

    fun inject(target: MaterialPagerFragment)

    fun inject(target: PhotosFragment)

    fun inject(target: SignCyroLiaDialogFragment)

    fun inject(target: NoteIndexDialog)

    fun inject(target: AppDaoHolder)

    fun inject(target: LauncherActivity)

    fun inject(target: CyroLiaSignatureFragment)

    fun inject(target: AddMaterialDialog)

    fun inject(target: ForemanPickerDialog)

    fun inject(target: MaterialDetailFragment)

    /**
     * Until this call runs on an instance, its injected fields keep whatever values they were
     * initialized with.
     */
    fun inject(target: DateView)

    fun inject(target: EmployeeAppTruckingService)

    fun inject(target: MeetingEmployeeDialog)

    fun inject(target: SignTMDialogFragment)

    /**
     * Nested types need overloads of their own: injecting the enclosing QuantityFragment does not
     * reach an instance of this class.
     */
    fun inject(target: QuantityFragment.QuantityNoteHost)

    fun inject(target: EditEmployeeDialog.PayClassItemViewHolder)

    fun inject(target: CyroLiaFragment)

    fun inject(target: UseTemplateDialog)

    fun inject(target: BackgroundRefreshService)

    fun inject(target: TemplateViewHolder)

    fun inject(target: CostTypesDialog)

    fun inject(target: HoursReportFragment)

    fun inject(target: RemoveResourcesDialog)

    fun inject(target: HoldMeetingDialogFragment)

    fun inject(target: TimeCardSyncTask)

    fun inject(target: BackupActivity)

    fun inject(target: CyroLiaRecyclerView)

    fun inject(target: MaterialActivity)

    fun inject(target: MeetingSignatureDialog)

    /**
     * Field injection happens after the object is constructed, so members read during construction
     * are still unset at that point.
     */
    fun inject(target: MeetingPdfViewModel)

    fun inject(target: SignatureJhaFragment)

    fun inject(target: QuantityRecyclerView)

    fun inject(target: DispatcherResourceService)

    fun inject(target: InProgressJHAListTab)

    /**
     * Exposes AccountStoreProvider through this component, so callers reach it without a
     * separate entry point.
     */
    fun accountSessionComponent(): AccountStoreProvider

    fun inject(target: TimeCardImporter)

    fun inject(target: SaveTemplateDialog)

    fun inject(target: HistoryBottomSheetDialogFragment)

    fun inject(target: JobSelectionDialog)

    fun inject(target: GpsMeterService)

    fun inject(target: MeetingTopicDialog)

    fun inject(target: BasicJhaFragment)

    /**
     * Whether every caller sees the same bus depends on how the EventBus binding is scoped, not on
     * this accessor.
     */
    fun eventBus(): EventBus

    fun inject(target: QuantityFragment)

    fun network(): Network

    /**
     * The sync preferences (the [Network]'s), which the time card migrations clear.
     */
    fun cachedPreferences(): Network

    /**
     * Network is returned here, by network() and by cachedPreferences(), with no qualifier on any
     * of them, so all three resolve to the same binding and the method name does not select a
     * different object.
     */
    fun applicationSharedPreferences(): Network

    /**
     * The return type, not the method name, picks the binding: this yields whatever the graph
     * binds for FilesApi.
     */
    fun listRepository(): FilesApi

    fun inject(target: ForemanCodeDialog)

    fun inject(target: CyroLiaReport)

    fun inject(target: EditEquipmentDialog)

    fun inject(target: TimeCardOnboardingFragment)

    /**
     * The graph must hold a binding for ContentResolver; without one, building the component fails
     * at compile time rather than at this call.
     */
    fun contentResolver(): ContentResolver

    fun inject(target: CreateJha)

    fun inject(target: ResourceRecyclerView)

    fun inject(target: CostCodeAnalysisFragment)

    fun inject(target: SentJHAListTab)

    fun inject(target: MaterialSelectionFragment)

    fun inject(target: ScheduleFragment)

    fun inject(target: EmployeeHourDialog)

    fun inject(target: PhotoSwipeFragment)

    /**
     * Like QuantityNoteHost, this nested class is injected separately from its enclosing fragment.
     */
    fun inject(target: QuantityFragment.QuantityState)

    fun inject(target: HazardsJhaFragment)

    fun inject(target: SendJhaDialogFragment)

    fun inject(target: MaintenanceDetailActivity)

    fun inject(target: MaintenanceSelectionActivity)

    fun inject(target: EmployeePicker)

    /**
     * Only members marked for injection are set on the given helper; its constructor arguments are
     * untouched, since the instance already exists.
     */
    fun inject(target: DatabaseHelper)

    fun inject(target: JobAnalysisDetailsFragment)

    fun inject(target: AccountListLoader)

    fun inject(target: PhotoActivity)

    fun inject(target: SettingsFragment)

    fun inject(target: JobSelectionFragment)

    fun inject(target: CopyTimeCardDialog)

    fun inject(target: EditEmployeeDialog)

    fun inject(target: TimeCardGridFragment)

    fun inject(target: PpeJhaFragment)

    fun inject(target: PhotoDetailViewHolder)

    /**
     * A type with no overload here cannot be passed to inject through this interface; each new
     * target needs its own method.
     */
    fun inject(target: PhotoSelectionFragment)
}
