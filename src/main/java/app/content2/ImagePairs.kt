package app.content2

import app.copyright.CopyrightImages
import app.profile.labels.CopyRightRow

val imagePairs: (List<CopyrightImages>) -> List<CopyRightRow> = { optimalBatchOfImages ->
    with(ArrayList<Pair<CopyrightImages, CopyrightImages?>>()) {
        with(optimalBatchOfImages.iterator()) {
            while (hasNext()) {
                val firstCopyrightImages = next()
                // With an odd count the last pair has a null end image; for example, five images
                // give three rows, and the third row holds only the fifth image.
                val secondCopyrightImages = if (hasNext()) {
                    next()
                } else {
                    null
                }
                add(Pair(firstCopyrightImages, secondCopyrightImages))
            }
        }
        this
    }.map { (firstCopyrightImages, secondCopyrightImages) ->
        CopyRightRow(
                startImage = firstCopyrightImages,
                endImage = secondCopyrightImages
        )
    }
}
