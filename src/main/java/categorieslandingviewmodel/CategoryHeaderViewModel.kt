package categorieslandingviewmodel

/** The category landing header's view model, under the name its video error listener reads it by. */
typealias CategoryHeaderViewModel = app.viewmodel.PageHeaderViewModel
