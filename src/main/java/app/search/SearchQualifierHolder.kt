package app.search

/**
 * One instance per MyCoursesFragment scope (CourseModules.myCoursesModule, `scoped { SearchQualifierHolder() }`);
 * no caller reads a member of it.
 */
class SearchQualifierHolder
