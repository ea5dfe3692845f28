/*
 * Root, application-wide component type. It is an abstract class that takes on the singleton entry
 * points used by loaders, content providers, migrations, the messaging service and views, along
 * with AppInitializer. A concrete subclass can therefore inject the application and supply all of
 * these dependencies. GeneratedComponent and SingletonComponent mark it as the singleton
 * component. Only two members are given here: the content resolver entry point, which forwards,
 * and the column mapper, which stays abstract.
 */
package app.injection2;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import android.content.ContentResolver;

import app.provider.ColumnMapper;

import com.solbetor.hcssmobile.core.CoreComponent;
import com.solbetor.hcssmobile.diary.provider.DiaryProviderHiltEntryPoint;
import com.solbetor.hcssmobile.firebase.HCSSFirebaseMessagingService;
import com.solbetor.hcssmobile.inspections.provider.InspectionsDependencies;
import com.solbetor.hcssmobile.material.provider.MaterialProviderComponentEntryPoint;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaProviderExtension;
import com.solbetor.hcssmobile.provider.HdmProvider;
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView;

import app.analysis.CostCodeLoaderComponent;
import app.analysis.ForemanLoaderComponent;
import app.analysis.JobEntryPoint;
import app.analysis.ScheduleEntryPoint;
import app.analysis.TimeEntryPoint;
import app.timecard.data.TimeCardResultBuilder;
import app.database.migrations.AccountHolder;
import app.db.migrations.FormTablesMigration;

import ixnotia.loader.LoaderHelper;
import app.services.ServiceHost;

/**
 * Any method of a listed interface that has no body here becomes the concrete subclass's to
 * implement.
 */
public abstract class ProviderBase implements AppInitializer,
        CostCodeLoaderComponent, ForemanLoaderComponent, JobEntryPoint,
        ScheduleEntryPoint, TimeEntryPoint,
        CoreComponent, DiaryProviderHiltEntryPoint,
        HCSSFirebaseMessagingService.ServiceEntryPoint, app.di.AppComponent,
        InspectionsDependencies, MaterialProviderComponentEntryPoint,
        CyroLiaProviderExtension, AccountHolder, FormTablesMigration.FormComponent,
        ServiceHost.HostEntryPoint, LoaderHelper.HelperComponent,
        HdmProvider.ProviderDependencies,
        TimeCardView.TimeCardComponent, TimeCardResultBuilder.DatabaseProvider,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent, SingletonComponent {

    @Override
    public ContentResolver provideContentResolver() {
        // Answers provideContentResolver by forwarding to getContentResolver(), so both names
        // yield the same resolver.
        return getContentResolver();
    }

    /**
     * CoreProvider's component asks for a ColumnMapper<ColumnName> and HdmProvider's for a
     * ColumnMapper<ColumnDefinitions> under this one name, so the root declares it raw; the
     * subclass implements it with one mapper of both sets of virtual columns.
     */
    @SuppressWarnings("rawtypes")
    public abstract ColumnMapper getQueryHelper();
}
