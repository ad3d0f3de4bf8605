/*
 * Shows a course's teachers as a searchable list driven by the view model's state LiveData. The
 * state is copied into Compose state by an observer that stays registered only while the
 * composable is in composition. The search text is held locally. Each recomposition filters the
 * success state's teachers by that text, and each edit of the text is also passed to the view
 * model.
 */
package org.dalririx.courses_teachers.presentation.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.teachers.BackButtonComposables
import app.teachers.state.TeachersViewState
import fullscreen.viewer.ViewerViewModel

/**
 * The teachers of a course: a back button, a search field whose text narrows the list by name
 * (and goes to [ViewerViewModel.onQueryChange]), and each teacher's name and description.
 */
@Composable
fun MentionedPeopleDialog(viewModel: ViewerViewModel) {
    // Starts from the LiveData's current value, which can be null before the first emission; a
    // null or non-success state shows no teachers.
    var state by remember { mutableStateOf(viewModel.state.value) }
    DisposableEffect(viewModel) {
        val observer = Observer<TeachersViewState> { state = it }
        // observeForever ignores lifecycles, so the observer is removed on dispose, or it would
        // stay registered after the dialog leaves; a different viewModel restarts the effect.
        viewModel.state.observeForever(observer)
        onDispose { viewModel.state.removeObserver(observer) }
    }
    var query by remember { mutableStateOf("") }
    val teachers = (state as? TeachersViewState.SuccessViewState)?.teachers.orEmpty()
        .filter { it.fullNameOrPermalink.orEmpty().contains(query, ignoreCase = true) }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { viewModel.onDismiss() }) { BackButtonComposables.backButtonContent() }
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    viewModel.onQueryChange(it)
                },
                modifier = Modifier.weight(1f).padding(8.dp),
                singleLine = true
            )
        }
        LazyColumn {
            items(teachers) { teacher ->
                Column(Modifier.padding(16.dp)) {
                    Text(teacher.fullNameOrPermalink.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    teacher.aboutMe?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                }
            }
        }
    }
}
