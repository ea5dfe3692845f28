/*
 * Fragment-level counterpart of AppInterfaceHub. It is one abstract type that takes on the
 * fragment injectors, dialog callbacks and listeners, plus the view-model factory entry point for
 * fragments. Declaring FragmentComponent and GeneratedComponent marks it as the fragment component
 * type. It has no body, so every method of every listed interface is left for a concrete subclass
 * to implement.
 */
package app.injection2;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.callbacks2.SelectionFragmentCallback;
import app.dashboard.DashboardFragmentInjector;
import app.diary.callback.DiaryNoteIndexInjector;
import app.diary.callback.DiaryPhraseDialogInjector;
import app.inspections.listeners.FollowUpInspectionsInjector;
import app.inspections.listeners.InProgressInspectionsInjector;
import app.inspections.listeners.CompletedInspectionsInjector;
import app.inspections.ui.EditInspectionFragmentListener;
import app.inspections.ui.FollowUpDialogListener;
import app.inspections.ui.NavigateConfirmationListener;
import app.inspections.ui.NavigateFragmentListener;
import app.inspections.ui.SignDialogListener;
import app.listeners3.AnalysisVisitor;
import app.listeners3.AttendanceNonUseCodeInjector;
import app.listeners3.CostCodeDialogListener;
import app.listeners3.EmployeeVisitor;
import app.listeners3.EquipmentDialogInjector;
import app.listeners3.HourEntryCallback;
import app.listeners3.PayClassCallback;
import app.listeners3.TMDialogInjector;
import app.listeners3.TMReportFragmentInjector;
import app.listeners3.TimeCardGridFragmentInjector;
import injection.MeetingCopyAttendeeDialogInjector;
import app.transmission.TransmissionDialogInjector;
import app.transmission.TransmissionFragmentInjector;
import injection.TypeFilterDialogFragment_GeneratedInjector;
import dialogs.ComposerResult;
import dialogs.EquipmentComponent;
import dialogs.HeavyJobInfo;
import dialogs.JobComponent;

/**
 * Adding an interface here adds its methods to what the concrete subclass must implement. Removing
 * one drops that obligation, and any cast of the component to that interface would then fail.
 */
public abstract class DataInterfaceHub implements
        DashboardFragmentInjector, JobComponent, EquipmentComponent, HeavyJobInfo, ComposerResult,
        DiaryNoteIndexInjector, DiaryPhraseDialogInjector,
        SelectionFragmentCallback, TypeFilterDialogFragment_GeneratedInjector, FollowUpDialogListener,
        EditInspectionFragmentListener, NavigateConfirmationListener,
        NavigateFragmentListener, SignDialogListener, CompletedInspectionsInjector,
        FollowUpInspectionsInjector, InProgressInspectionsInjector,
        MeetingCopyAttendeeDialogInjector, TransmissionFragmentInjector, TransmissionDialogInjector, AnalysisVisitor,
        AttendanceNonUseCodeInjector, CostCodeDialogListener,
        EmployeeVisitor, HourEntryCallback, PayClassCallback,
        EquipmentDialogInjector, TMDialogInjector, TMReportFragmentInjector,
        TimeCardGridFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent, FragmentComponent {
}
