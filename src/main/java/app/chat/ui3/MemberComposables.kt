/*
 * Builds a searchable member picker. MemberList keeps a saved query, filters and sorts the members
 * by it, and lists them in alphabetical sections headed by InitialHeader. Above the list, a
 * horizontal strip shows the selected members unless the window height is compact. Selection is
 * owned by the caller: the list only reads selectedMembers and reports taps through
 * onMemberClicked and onMemberRemoved.
 */
package app.chat.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.SearchField
import theme.LocalAppColors
import app.theme.LocalWindowSizeClass
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import chat.theme.StreamTypography
import io.getstream.chat.android.models.User

/**
 * A tap anywhere on the row only passes user to onClick. The check mark changes only when the
 * caller recomposes with a new isSelected.
 */
@Composable
fun MemberRow(
  user: User,
  onClick: (User) -> Unit,
  isSelected: Boolean,
) {
  // The subtitle shows extraData["email"] only when it is a String. A missing or non-string value
  // gives empty text instead of a failed cast.
  ListItem(
    modifier = Modifier.clickable { onClick(user) },
    headlineContent = {
      androidx.compose.material.Text(
        text = user.name,
        color = MaterialTheme.colorScheme.onBackground,
        style = StreamTypography.current.titleStyle
      )
    },
    supportingContent = {
      androidx.compose.material.Text(
        text = user.extraData["email"] as? String ?: "",
        color = MaterialTheme.colorScheme.onBackground,
        style = StreamTypography.current.subtitleStyle
      )
    },
    leadingContent = {
      UserAvatar(
        user = user,
        modifier = Modifier.size(40.dp),
        showOnlineIndicator = true
      )
    },
    trailingContent = {
      if (isSelected) {
        Icon(
          imageVector = Icons.Filled.Check,
          contentDescription = null,
          tint = MaterialTheme.colorScheme.primary
        )
      }
    },
    colors = ListItemDefaults.colors(containerColor = ChatTheme.colors.appBackground)
  )
}

@Composable
fun InitialHeader(initial: Char) {
  // Draws one section letter inset 20dp. It is a space for members whose name is empty.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .background(LocalAppColors.current.appBackground, shape = RectangleShape),
    contentAlignment = Alignment.TopStart,
  ) {
    androidx.compose.material.Text(
      text = "$initial",
      modifier = Modifier
        .padding(
          start = 20.dp
        ),
      color = LocalAppColors.current.textLowEmphasis,
      fontSize = 14.sp,
      style = MaterialTheme.typography.labelMedium
    )
  }
}

@Composable
fun MemberList(
  members: Set<User>,
  selectedMembers: Set<User>,
  onMemberClicked: (User) -> Unit,
  onMemberRemoved: (User) -> Unit,
  modifier: Modifier
) {
  // rememberSaveable keeps the search text across recomposition and configuration changes. An
  // empty query matches every member.
  val query = rememberSaveable { mutableStateOf("") }
  Column(modifier = modifier) {
    SearchField(
      query = query.value,
      onValueChange = {
        query.value = it
      },
      modifier = Modifier
        .background(ChatTheme.colors.appBackground, RectangleShape)
        .padding(horizontal = 12.dp, vertical = 8.dp)
        .fillMaxWidth(),
      leadingContent = SearchInputStyles.searchInputStyle,
      placeholder = SearchInputStyles.searchPlaceholderStyle
    )

    // The selected members strip is hidden when the screen height is compact
    if (LocalWindowSizeClass.current.heightSizeClass != WindowHeightSizeClass.Compact) {
      LazyRow(
        modifier = Modifier
          .padding(start = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
      ) {
        // The set is copied to a list so items can be indexed. The strip follows the set's
        // iteration order, not the sorted order used below.
        val selectedMembersList = selectedMembers.toList()
        items(selectedMembersList.size) { index ->
          MemberItemContent(onMemberRemoved, selectedMembersList, index)
        }
      }
    }

    LazyColumn {
      // A member matches when the query appears, ignoring case, in the name or in a String email.
      // For example, "ANN" matches "Joanna". The sort is case-sensitive, so "bob" comes after
      // "Zed".
      val filteredMembers = members.filter {
        it.name.contains(other = query.value, ignoreCase = true) ||
            (it.extraData["email"] as? String)?.contains(other = query.value, ignoreCase = true) ?: false
      }.sortedBy { it.name }

      // groupBy keeps the sorted order inside each group and orders groups by first appearance, so
      // sections stay alphabetical. "a" and "A" form separate sections.
      val groupedMembers = filteredMembers.groupBy {
        it.name.firstOrNull() ?: ' '
      }

      groupedMembers.forEach { (initial, usersForInitial) ->
        item {
          InitialHeader(initial = initial)
        }

        // No item keys are given, so rows are tracked by position within each section when the
        // filter changes.
        items(usersForInitial.size) { index ->
          SelectableUserItemContent(usersForInitial, onMemberClicked, selectedMembers, index)
        }
      }
    }
  }
}
