package plans

/** The bundle plans' model, under the name the plan callbacks give it. */
typealias PlansViewModel = app.purchase.viewmodel.PlanPickerViewModel
