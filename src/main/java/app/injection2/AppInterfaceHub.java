package app.injection2;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.analysis.AnalysisInjector;
import app.callbacks2.SelectionActivityCallback;
import app.chat4.ChatLoadingInjector;
import app.chat5.ChatMarker;
import app.clicks.JhaSelectionInjector;
import app.clicks3.NearMissCallback;
import app.dashboard.DashboardLauncher;
import app.diary.callback.DiaryActivityInjector;
import app.filemanager.BaseActivityInjector;
import app.filemanager.QuantityBase;
import app.forms.add.AddFormsComponent;
import app.history.calendar.HistoryActivityCallback;
import app.injection.ActivityInjector;
import app.inspections.listeners.InspectionPdfInjector;
import app.inspections.listeners.InspectionsActivityInjector;
import app.inspections.ui.EditInspectionListener;
import app.inspections.ui.FollowUpActivityListener;
import app.listeners3.ReportVisitor;
import app.listeners3.TimeCardActivityCallback;
import app.listeners3.TimeCardLoadingActivityInjector;
import app.mapping.SkillsAddUpdateInjector;
import app.mapping.SkillsDetailInjector;
import app.mapping.SkillsMainInjector;
import app.meetingdetail.ActivityCallback;
import injection.MeetingSelectionActivityInjector;
import observation.ObservationActivity_GeneratedInjector;
import app.transmission.TransmissionActivityInjector;
import app.transmission.TransmissionListInjector;
import com.solbetor.hcssmobile.forms.detail.FormDetailInjector;
import inspection.add.AddNewInspectionListener;

/**
 * Gathers the activity-level injector and callback interfaces into one abstract type. A concrete
 * subclass must implement every method they declare, so adding an interface here adds its methods
 * to that obligation. GeneratedComponent is listed on every hub class in this package.
 */
public abstract class AppInterfaceHub
        implements AnalysisInjector, ChatMarker, DashboardLauncher,
        DiaryActivityInjector, AddFormsComponent, FormDetailInjector,
        SelectionActivityCallback, HistoryActivityCallback, ActivityInjector,
        AddNewInspectionListener, FollowUpActivityListener, EditInspectionListener,
        InspectionPdfInjector, InspectionsActivityInjector, ChatLoadingInjector,
        MeetingSelectionActivityInjector, ActivityCallback, ObservationActivity_GeneratedInjector,
        JhaSelectionInjector, NearMissCallback, SkillsAddUpdateInjector,
        SkillsDetailInjector, SkillsMainInjector, TransmissionActivityInjector, TransmissionListInjector,
        ReportVisitor, TimeCardLoadingActivityInjector, TimeCardActivityCallback,
        BaseActivityInjector, QuantityBase,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {
}
