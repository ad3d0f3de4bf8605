package renderable

import app.paging.Labeled

/** A row of a rendered list, under the name the plus plans screen imports it by. */
typealias RenderableRow = Labeled
