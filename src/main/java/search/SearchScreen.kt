/*
 * Renders a course search screen in Jetpack Compose, driven by a SearchViewModel. SearchScreen
 * collects the view model's UI state and shows a search bar above one of three bodies: a discover
 * view with suggestion chips and categories, a results view with filter chips and a paged course
 * list, or a loading view. The typed query lives in local remembered state. Each edit or
 * suggestion tap updates it and notifies the view model, and a keyed effect then calls search with
 * the new text. User actions travel up through lambdas passed down the tree, while all displayed
 * data comes down from the state object.
 */
package search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import searchstate.DiscoverState
import app.courses.directory.LoadingState
import searchstate.ResultsState
import viewmodel.SearchViewModel

/**
 * One row of the results list: a cover image, then a column with an optional Plus badge, the title
 * and, for non-specializations, the teacher. Tapping anywhere in the row passes this course to
 * onCourseClick.
 */
@Composable
private fun CourseItem(course: Course, onCourseClick: (Course) -> Unit) {
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(2131166092),
                top = dimensionResource(2131166092),
                end = dimensionResource(2131166092)
            )
            .clickable { onCourseClick(course) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image request loads course.cover with rounded corners and no crossfade. The
        // placeholder painter shows until the image arrives, over a solid background colour.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(course.cover)
                .crossfade(false)
                .transformations(RoundedCornersTransformation(5f))
                .build(),
            contentDescription = "Course image",
            modifier = Modifier
                .width(dimensionResource(2131165392))
                .height(dimensionResource(2131165391))
                .background(colorResource(2131099821), RectangleShape),
            placeholder = painterResource(2131231415)
        )
        Column {
            // The teacher name falls back in order: the first entry of teachers, then the single
            // teacher field, then an empty string. For example, an empty teachers list with
            // teacher set uses teacher's name.
            val teacherName = course.teachers?.firstOrNull()?.fullNameOrPermalink
                ?: course.teacher?.fullNameOrPermalink
                ?: ""
            if (course.isOpenForPlus) {
                PlusBadge()
            }
            // A missing title renders as an empty string. Only an isSpecialization value equal to
            // true switches the title to its three-line limit.
            CourseTitle(course.title ?: "", course.isSpecialization == true)
            // The teacher line is drawn only when isSpecialization equals false, so
            // specializations show the title alone.
            if (course.isSpecialization == false) {
                TeacherName(teacherName)
            }
        }
    }
}

/**
 * A single-line text field with a search icon. Its text is owned by the caller through query and
 * onQueryChange, so the field shows whatever the caller passes back after each edit.
 */
@Composable
private fun SearchBar(
    query: String,
    showClearButton: Boolean,
    onQueryChange: (String) -> Unit,
    onClearClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        SearchBarBackground()
        // The row gives the text field weight 1 so it fills the width minus its horizontal
        // padding, at a fixed height of 52dp.
        Row(modifier = Modifier.fillMaxWidth()) {
            TextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(2131166078), end = dimensionResource(2131166078))
                    .height(52.dp),
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                shape = RoundedCornerShape(4.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = colorResource(2131099821),
                    unfocusedContainerColor = colorResource(2131099821),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
        // The clear button is laid over the right end of the field inside the same Box rather than
        // placed in the Row, so it does not shrink the field's width.
        if (showClearButton) {
            ClearButton(onClearClick)
        }
    }
}

/**
 * Wraps one chip with bottom padding, which in the suggestions FlowRow leaves a vertical gap
 * between wrapped rows.
 */
@Composable
private fun ChipContainer(content: @Composable () -> Unit) {
    Box(modifier = Modifier.padding(bottom = dimensionResource(2131166097))) {
        content()
    }
}

/**
 * Area filter chip: text with a dropdown arrow. The chip's text argument to onClick is dropped,
 * and the caller's no-argument callback is invoked instead.
 */
@Composable
private fun AreaFilterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(
        text = text,
        type = FilterChipType.TextWithDropdown,
        selected = selected,
        onClick = { onClick() }
    )
}

// Draws nothing; kept as the bottom layer of the search bar box.
@Composable
private fun SearchBarBackground() {
}

/**
 * Emits a header text followed by one CategoryItem per category, directly into the caller's
 * layout. An empty list leaves only the header. Items are not lazy, so every category is composed
 * at once inside the caller's scrolling column.
 */
@Composable
private fun CategoryList(categories: List<Category>, onCategoryClick: (Category) -> Unit) {
    Text(
        text = stringResource(2131887292),
        modifier = Modifier.padding(
            start = dimensionResource(2131166092),
            top = 24.dp,
            end = dimensionResource(2131166092)
        ),
        color = colorResource(2131099824),
        fontSize = 14.sp
    )
    // CategoryItem's onClick receives a Category, but this lambda ignores it and forwards the
    // captured loop variable, which is the same object.
    categories.forEach { category ->
        CategoryItem(category, onClick = { onCategoryClick(category) })
    }
}

/**
 * Category filter chip, identical in form to the area and language chips.
 */
@Composable
private fun CategoryFilterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(
        text = text,
        type = FilterChipType.TextWithDropdown,
        selected = selected,
        onClick = { onClick() }
    )
}

/**
 * A clickable row with a square category image and the category title beside it. The title fills
 * the remaining width.
 */
@Composable
fun CategoryItem(category: Category, onClick: (Category) -> Unit) {
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(2131166092),
                top = dimensionResource(2131166092),
                end = dimensionResource(2131166092)
            )
            .clickable { onClick(category) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike the course cover, this request crossfades and disables hardware bitmaps through
        // Coil's allowHardware(false), with a corner radius of 4 instead of 5.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(category.imageUrl)
                .crossfade(true)
                .transformations(RoundedCornersTransformation(4f))
                .allowHardware(false)
                .build(),
            contentDescription = "Category image",
            modifier = Modifier
                .size(dimensionResource(2131165533))
                .background(colorResource(2131099821), RectangleShape),
            placeholder = painterResource(2131231415)
        )
        Text(
            text = category.title,
            modifier = Modifier
                .padding(start = dimensionResource(2131166080), end = dimensionResource(2131166080))
                .fillMaxWidth(),
            color = colorResource(2131099681),
            fontSize = 18.sp
        )
    }
}

/**
 * Declared on BoxScope so it can use align(Alignment.CenterEnd) against the search bar's Box. The
 * Box is therefore the only place it can be called.
 */
@Composable
private fun BoxScope.ClearButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .padding(end = dimensionResource(2131166079))
            .align(Alignment.CenterEnd)
    ) {
        Icon(Icons.Default.Close, contentDescription = null)
    }
}

/**
 * Entry point of the screen. It takes all data from viewModel.uiState and routes every user action
 * back to a view model method.
 */
@Composable
fun SearchScreen(viewModel: SearchViewModel) {
    // initialUiState is used until the flow emits, so the first frame already has a state to
    // dispatch on.
    val uiState by viewModel.uiState.collectAsState(viewModel.initialUiState)
    ScreenContainer {
        // The query is remembered inside the container's content lambda. It survives recomposition
        // but resets if this composition leaves the tree, and it is not restored across
        // configuration changes.
        var query by remember { mutableStateOf("") }
        // The clear button appears only for a non-empty query. Clearing empties local state before
        // calling onClearQuery, and the effect further down then runs search with "".
        SearchBar(
            query = query,
            showClearButton = query.isNotEmpty(),
            onQueryChange = {
                query = it
                viewModel.onQueryChange(it)
            },
            onClearClick = {
                query = ""
                viewModel.onClearQuery()
            }
        )
        // Only the three known state types draw a body. Any other state leaves just the search bar
        // on screen.
        when (val state = uiState) {
            is DiscoverState -> DiscoverContent(
                state = state,
                onSuggestionClick = {
                    query = it
                    viewModel.onSuggestionClick(it)
                },
                onCategoryClick = { viewModel.onCategoryClick(it) }
            )
            is ResultsState -> ResultsContent(
                state = state,
                onCourseClick = { viewModel.onCourseClick(it) },
                onPlusClick = { viewModel.onFreeWithPlusClick() },
                onCategoriesClick = { viewModel.onCategoriesFilterClick() },
                onAreasClick = { viewModel.onAreasFilterClick() },
                onSoftwareClick = { viewModel.onSoftwareFilterClick() },
                onLanguagesClick = { viewModel.onLanguagesFilterClick() },
                onScroll = { viewModel.onScroll() },
                onEndReached = { viewModel.loadMore() }
            )
            is LoadingState -> Loading()
            else -> Unit
        }
        // Runs after the body is declared. It is keyed on the query string, so search runs once on
        // first composition with "" and again on every distinct change, including edits,
        // suggestion taps and clearing.
        query.SearchQueryEffect(onQueryChanged = { viewModel.search(it) })
    }
}

/**
 * Full-screen column padded for the system bars plus an extra bottom inset from a dimension
 * resource. The search bar and body stack inside it.
 */
@Composable
private fun ScreenContainer(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(bottom = dimensionResource(2131165400))
    ) {
        content()
    }
}

/**
 * Single-line secondary text for the teacher, indented to match the title.
 */
@Composable
private fun TeacherName(name: String) {
    Text(
        text = name,
        modifier = Modifier.padding(start = dimensionResource(2131166080), end = dimensionResource(2131166080)),
        color = colorResource(2131099824),
        fontSize = 14.sp,
        maxLines = 1
    )
}

/**
 * Title text at 14sp with a tight 15sp line height. It is capped at three lines for
 * specializations and two otherwise, with no overflow style set.
 */
@Composable
private fun CourseTitle(title: String, isSpecialization: Boolean) {
    Text(
        text = title,
        modifier = Modifier.padding(start = dimensionResource(2131166080), end = dimensionResource(2131166080)),
        color = colorResource(2131099681),
        fontSize = 14.sp,
        lineHeight = 15.sp,
        maxLines = if (isSpecialization) 3 else 2
    )
}

@Composable
private fun LanguageFilterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(
        text = text,
        type = FilterChipType.TextWithDropdown,
        selected = selected,
        onClick = { onClick() }
    )
}

/**
 * Lazy list of course rows. The remembered LazyListState is shared with CourseListEffects so it
 * can watch what is visible and whether the list is scrolling.
 */
@Composable
private fun CourseList(
    courses: List<Course>,
    onCourseClick: (Course) -> Unit,
    onScroll: () -> Unit,
    onEndReached: () -> Unit
) {
    val listState = rememberLazyListState()
    // Passing the current size lets the end-of-list watcher restart with the right last index
    // after more items are appended.
    CourseListEffects(listState, onEndReached, onScroll, courses.size)
    LazyColumn(state = listState) {
        items(courses) { course ->
            CourseItem(course, onCourseClick)
        }
    }
}

/**
 * An extension on the query string so the key and the value passed on are the same text. A new key
 * cancels the previous effect and launches a fresh one.
 */
@Composable
fun String.SearchQueryEffect(onQueryChanged: (String) -> Unit) {
    LaunchedEffect(this) {
        onQueryChanged(this@SearchQueryEffect)
    }
}

/**
 * Shared pill-shaped chip. Its type decides which parts are drawn, and on click it passes its own
 * text to onClick.
 */
@Composable
private fun FilterChip(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int = 0,
    type: FilterChipType,
    selected: Boolean,
    onClick: (String) -> Unit
) {
    // Selection swaps the two colour resources between text and background, so a selected chip is
    // drawn with the unselected chip's text and background colours exchanged.
    val (textColorRes, backgroundColorRes) = if (selected) {
        2131100382 to 2131099681
    } else {
        2131099681 to 2131100382
    }
    // Background, border and clip share the same 16dp rounded shape. Clipping comes before
    // clickable, so the ripple stays inside the pill.
    Row(
        modifier = modifier
            .height(dimensionResource(2131166077))
            .background(colorResource(backgroundColorRes), RoundedCornerShape(16.dp))
            .border(1.dp, colorResource(2131099823), RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick(text) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text is drawn for TextWithDropdown and TextOnly. Icon types skip it, so the text only
        // serves as the onClick argument for them.
        if (type in listOf(FilterChipType.TextWithDropdown, FilterChipType.TextOnly)) {
            Text(
                text = text,
                modifier = Modifier.padding(start = dimensionResource(2131166094)),
                color = colorResource(textColorRes),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // The icon is drawn for IconWithDropdown and IconOnly using iconRes. The default of 0 is
        // meant only for text types, which never reach this branch.
        if (type in listOf(FilterChipType.IconWithDropdown, FilterChipType.IconOnly)) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "Filter by Plus icon",
                modifier = Modifier
                    .padding(start = dimensionResource(2131166094), end = dimensionResource(2131166094))
                    .height(dimensionResource(2131166077))
            )
        }
        // Any dropdown type adds a trailing arrow whose drawable switches with the selected flag.
        if (type in listOf(FilterChipType.TextWithDropdown, FilterChipType.IconWithDropdown)) {
            Image(
                painter = painterResource(if (selected) 2131231148 else 2131231147),
                contentDescription = "Drop down filter selector",
                modifier = Modifier.padding(
                    start = dimensionResource(2131166099),
                    end = dimensionResource(2131166099)
                )
            )
        }
    }
}

/**
 * The Plus chip is IconOnly. Its text is never shown, and the start padding spaces it from the
 * screen edge as the first chip in the row.
 */
@Composable
private fun PlusFilterChip(selected: Boolean, onClick: () -> Unit) {
    FilterChip(
        modifier = Modifier.padding(start = dimensionResource(2131166078)),
        text = "Free with Plus",
        iconRes = 2131231407,
        type = FilterChipType.IconOnly,
        selected = selected,
        onClick = { onClick() }
    )
}

/**
 * Shown in place of the list when a results state holds no courses. It is a centred one-line
 * heading with a wrapped explanation beneath it, both from string resources.
 */
@Composable
private fun EmptyResults() {
    Column {
        Text(
            text = stringResource(2131886645),
            modifier = Modifier
                .padding(
                    start = dimensionResource(2131166092),
                    top = dimensionResource(2131166096),
                    end = dimensionResource(2131166092)
                )
                .align(Alignment.CenterHorizontally),
            color = colorResource(2131099681),
            fontSize = 18.sp,
            letterSpacing = 0.02.em,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
            maxLines = 1
        )
        Text(
            text = stringResource(2131887285),
            modifier = Modifier
                .padding(
                    start = dimensionResource(2131166092),
                    top = dimensionResource(2131166097),
                    end = dimensionResource(2131166092)
                )
                .align(Alignment.CenterHorizontally),
            color = colorResource(2131099819),
            fontSize = 14.sp,
            letterSpacing = 0.011.em,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp
        )
    }
}

/**
 * Two effects translate list layout into view model calls. One fires on reaching the last item,
 * the other whenever scrolling starts.
 */
@Composable
private fun CourseListEffects(
    listState: LazyListState,
    onEndReached: () -> Unit,
    onScroll: () -> Unit,
    itemCount: Int
) {
    // snapshotFlow emits only when the last visible index changes. With 20 courses, onEndReached
    // fires each time the last visible index becomes 19. Restarting on itemCount means that after
    // growth to 40 the target becomes 39.
    LaunchedEffect(itemCount) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastIndex ->
                if (lastIndex == itemCount - 1) onEndReached()
            }
    }
    // isScrollInProgress emits true at the start of each drag or fling and false at its end. Only
    // the true edge calls onScroll, so it fires once per scroll gesture.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }
            .collect { scrolling ->
                if (scrolling) onScroll()
            }
    }
}

/**
 * Badge image drawn above the title of courses open for Plus, using the same drawable as the Plus
 * filter chip's icon.
 */
@Composable
private fun PlusBadge() {
    Image(
        painter = painterResource(2131231407),
        contentDescription = "Free with Plus badge",
        modifier = Modifier.padding(start = dimensionResource(2131166080))
    )
}

/**
 * Horizontally scrolling row of five chips, in the order Plus, language, category, area and
 * software. Each label and selected flag is derived from the active filters.
 */
@Composable
private fun FilterChips(
    state: ResultsState,
    onPlusClick: () -> Unit,
    onCategoriesClick: () -> Unit,
    onAreasClick: () -> Unit,
    onSoftwareClick: () -> Unit,
    onLanguagesClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(2131166079), bottom = dimensionResource(2131166079))
            .horizontalScroll(rememberScrollState())
    ) {
        val filters = state.filters
        // Label rule, repeated for each filter: several ids show the first one's name plus the
        // count of the rest, one id shows its name, and none shows a default string with the chip
        // unselected. Example: categoryIds [5, 9, 12], with id 5 titled "Design", gives "Design +
        // 2" and selected.
        val (categoryText, categorySelected) = when {
            filters.categoryIds.size > 1 -> {
                // Only the first id is looked up. An id missing from state.categories yields an
                // empty name, giving a label such as " + 2" that still counts as selected.
                val category = state.categories.firstOrNull { it.id == filters.categoryIds.first() }
                "${category?.title ?: ""} + ${filters.categoryIds.size - 1}" to true
            }
            filters.categoryIds.size == 1 -> {
                val category = state.categories.firstOrNull { it.id == filters.categoryIds.first() }
                (category?.title ?: "") to true
            }
            else -> stringResource(2131887278) to false
        }
        // Areas match on id and display name. The rule is the same as for categories.
        val (areaText, areaSelected) = when {
            filters.areaIds.size > 1 -> {
                val area = state.areas.firstOrNull { it.id == filters.areaIds.first() }
                "${area?.name ?: ""} + ${filters.areaIds.size - 1}" to true
            }
            filters.areaIds.size == 1 -> {
                val area = state.areas.firstOrNull { it.id == filters.areaIds.first() }
                (area?.name ?: "") to true
            }
            else -> stringResource(2131886144) to false
        }
        // Software entries match on id and show name, following the same three cases.
        val (softwareText, softwareSelected) = when {
            filters.softwareIds.size > 1 -> {
                val software = state.softwares.firstOrNull { it.id == filters.softwareIds.first() }
                "${software?.name ?: ""} + ${filters.softwareIds.size - 1}" to true
            }
            filters.softwareIds.size == 1 -> {
                val software = state.softwares.firstOrNull { it.id == filters.softwareIds.first() }
                (software?.name ?: "") to true
            }
            else -> stringResource(2131887341) to false
        }
        // Languages are matched by code rather than id. The default label comes from its own
        // string resource.
        val (languageText, languageSelected) = when {
            filters.languageCodes.size > 1 -> {
                val language = state.languages.firstOrNull { it.code == filters.languageCodes.first() }
                "${language?.name ?: ""} + ${filters.languageCodes.size - 1}" to true
            }
            filters.languageCodes.size == 1 -> {
                val language = state.languages.firstOrNull { it.code == filters.languageCodes.first() }
                (language?.name ?: "") to true
            }
            else -> stringResource(2131886383) to false
        }
        // The Plus chip's selection comes straight from filters.isFreeWithPlus, not from a list of
        // ids.
        PlusFilterChip(filters.isFreeWithPlus, onPlusClick)
        ChipSpacer()
        LanguageFilterChip(languageText, languageSelected, onLanguagesClick)
        ChipSpacer()
        CategoryFilterChip(categoryText, categorySelected, onCategoriesClick)
        ChipSpacer()
        AreaFilterChip(areaText, areaSelected, onAreasClick)
        ChipSpacer()
        SoftwareFilterChip(softwareText, softwareSelected, onSoftwareClick)
    }
}

/**
 * The software chip is last in the row, so its end padding keeps a gap at the right edge once the
 * row is scrolled fully.
 */
@Composable
private fun SoftwareFilterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(
        modifier = Modifier.padding(end = dimensionResource(2131166078)),
        text = text,
        type = FilterChipType.TextWithDropdown,
        selected = selected,
        onClick = { onClick() }
    )
}

/**
 * Fixed 10dp horizontal gap used between filter chips and after every suggestion chip.
 */
@Composable
private fun ChipSpacer() {
    Spacer(Modifier.width(10.dp))
}

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in. The default no-op click handler lets the loading
 * view reuse this block without interaction.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Suggestions(onSuggestionClick: (String) -> Unit = {}) {
    // Five fixed suggestion string resources, each resolved to its text when its chip is composed.
    val suggestions = listOf(2131886667, 2131887467, 2131887098, 2131886688, 2131886534)
    Text(
        text = stringResource(2131887291),
        modifier = Modifier.padding(
            start = dimensionResource(2131166092),
            top = 34.dp,
            end = dimensionResource(2131166092),
            bottom = dimensionResource(2131166095)
        ),
        color = colorResource(2131099824),
        fontSize = 14.sp
    )
    // FlowRow wraps the chips onto new lines as width runs out. Each chip carries bottom padding
    // from ChipContainer and is followed by a spacer, including after the last one.
    FlowRow(modifier = Modifier.padding(start = 20.dp, end = 20.dp)) {
        suggestions.forEach { suggestion ->
            ChipContainer {
                SuggestionChip(text = stringResource(suggestion), onClick = onSuggestionClick)
            }
            ChipSpacer()
        }
    }
}

/**
 * Unselectable pill that passes its visible text to onClick, so the caller receives the localized
 * suggestion string itself.
 */
@Composable
private fun SuggestionChip(text: String, onClick: (String) -> Unit) {
    // The 2dp horizontal padding is applied after clipping and before clickable, so the touch area
    // is slightly inset from the drawn pill.
    Box(
        modifier = Modifier
            .height(dimensionResource(2131166077))
            .background(colorResource(2131100382), RoundedCornerShape(16.dp))
            .border(1.dp, colorResource(2131099823), RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .padding(start = 2.dp, end = 2.dp)
            .clickable { onClick(text) },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = dimensionResource(2131166094), end = dimensionResource(2131166094)),
            color = colorResource(2131099681),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Discover body: suggestions followed by the full category list, in one vertically scrolling
 * column.
 */
@Composable
private fun DiscoverContent(
    state: DiscoverState,
    onSuggestionClick: (String) -> Unit,
    onCategoryClick: (Category) -> Unit
) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Suggestions(onSuggestionClick = { onSuggestionClick(it) })
        CategoryList(state.categories, onCategoryClick)
    }
}

/**
 * Results body: filter chips stay on top, and below them either the course list or the empty
 * message, depending on whether state.courses has any entries.
 */
@Composable
private fun ResultsContent(
    state: ResultsState,
    onCourseClick: (Course) -> Unit,
    onPlusClick: () -> Unit,
    onCategoriesClick: () -> Unit,
    onAreasClick: () -> Unit,
    onSoftwareClick: () -> Unit,
    onLanguagesClick: () -> Unit,
    onScroll: () -> Unit,
    onEndReached: () -> Unit
) {
    FilterChips(state, onPlusClick, onCategoriesClick, onAreasClick, onSoftwareClick, onLanguagesClick)
    if (state.courses.isNotEmpty()) {
        CourseList(state.courses, onCourseClick, onScroll, onEndReached)
    } else {
        EmptyResults()
    }
}

/**
 * Loading body: the suggestions stay visible without click handling, and a 40dp spinner is centred
 * in the remaining space.
 */
@Composable
private fun Loading() {
    Column(modifier = Modifier.fillMaxSize()) {
        Suggestions()
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(
                modifier = Modifier.width(40.dp),
                color = colorResource(2131099819),
                trackColor = colorResource(2131099821)
            )
        }
    }
}
