/*
 * Builds the add-members dialog. AddMembersDialog reads the selected users from the view model's
 * shared state, wraps the callbacks in remembered objects and passes them to MembersDialogContent.
 * That function renders an AlertDialog with a MemberList of the given members.
 */
package app.chat5

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import io.getstream.chat.android.models.User
import app.members.MemberList
import chat.theme.ChatLoadingScaffolds

@Composable
fun AddMembersDialog(
    onConfirm: (Set<User>) -> Unit,
    onDismiss: () -> Unit,
    viewModel:ManageMembersViewModel = hiltViewModel(),
    members:Set<User>
) {
    val selectedUsersState = viewModel.sharedState.collectAsState()
    // Keyed on onConfirm and the state object, so the same action is reused across recompositions
    // until either of them changes.
    val confirmButton: () -> Unit = remember(onConfirm, selectedUsersState) {
        MembersSetAction(selectedUsersState, onConfirm)
    }
    // Reading value here makes this composable recompose whenever the selection changes.
    val selectedUsers = selectedUsersState.value
    val toggleSelect :(User) -> Unit= remember(viewModel) {
        UserToggleHandler(viewModel,1)
    }
    val remember :(User) -> Unit= remember(viewModel) {
        ChatCallbackAdapter(
            chatStateStore = viewModel, 1)
    }
     // Arguments are positional: toggleSelect becomes onRemove and the ChatCallbackAdapter becomes
     // onAdd.
     MembersDialogContent(confirmButton,onDismiss,selectedUsers,toggleSelect,remember,members )

}
@Composable
fun MembersDialogContent(
    onSave:()->Unit,
    onDismiss: () -> Unit,
    selectedUsers: Set<User>,
    onRemove: (User) -> Unit,
    onAdd: (User) -> Unit,
    members: Set<User>,
){

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({
                // Saves before closing, so the dialog is dismissed only after onSave has run.
                onSave()
                onDismiss()
            }) {
                confirmButtonLambda()
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                dismissButtonLambda()
            }
        },
        title = titleLambda,
        text = {
            MemberList(members = members, selectedUsers = selectedUsers, onRemove = onRemove, onAdd = onAdd, modifier = Modifier)
        },
        containerColor = ChatLoadingScaffolds.localStreamColors.current.appBackground
    )

}
