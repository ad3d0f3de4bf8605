package app.search.filters

import app.filter.FilterItem

/** The filter that a tapped category filter row stands for. */
fun SearchCourseByCategoryRowItem(row: SearchCourseByCategoryRow): FilterItem = row.filter
