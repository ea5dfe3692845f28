/*
 * Holds a set of strings for member management: it starts the state from Li.z_2.f, exposes a
 * read-only view of it through sharedState, and on construction launches ChannelUsersLoader in the
 * view model scope.
 */
package app.chat5;

import java.util.Set;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.parcel2.ColorUtils;
import app.util.ManageMembersRepositoryImpl;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ManageMembersViewModel extends ViewModel {
    public final ManageMembersRepositoryImpl repository;
    public final MutableStateFlow<Set<String>> stateFlow;

    public final StateFlow<Set<String>> sharedState;

    public ManageMembersViewModel(final ManageMembersRepositoryImpl repository) {
        this.repository = repository;
        this.stateFlow = StateFlowKt.MutableStateFlow((Set<String>) Li.z_2.f);
        this.sharedState = Cd.c_2.d(this.stateFlow);
        // The loader starts as soon as the view model is built, and it is cancelled along with the
        // view model scope when the view model is cleared.
        ColorUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new ChannelUsersLoader(this, null), 3);
    }
}
