/*
 * Shows a progress spinner above a loading caption, centred horizontally across the full available
 * width.
 */
@file:JvmName("ChatLoadingActivitiesKt")

package app.chat4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solbetor.hcssmobile.R

@Composable
fun LoadingScreen() {
    // The column is not vertically centred, so the spinner sits at the top of its parent.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
        // The spacer keeps a 5dp gap between the spinner and the text.
        Spacer(modifier = Modifier.height(5.dp))
        Text(text = stringResource(id = R.string.loading))
    }
}
