/*
 * An empty subclass of BaseViewModel that adds no state or behaviour.
 */
package app.downloads4

import app.base.BaseViewModel

class CourseDownloadHelper  : BaseViewModel() {

}
