package dialogactions

/** A dialog option's action, under the name the state observers create it by. */
typealias DialogActionLambda = app.callbacks2.ActionLambda
