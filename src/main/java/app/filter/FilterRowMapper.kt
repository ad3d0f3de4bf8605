package app.filter

import app.resources.ResourceProvider

/** Holds the resources that the category screen's filter rows take their labels from. */
class FilterRowMapper(val resources: ResourceProvider)
