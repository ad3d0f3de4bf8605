package graphql.input.adapters

import P3.N_2
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.graphql.ContentItemArgument

/**
 * a always throws. b always writes "type", and writes every other key only when its value is
 * N_2.c_2.
 */
object ContentBlockInputAdapter : a_2<ContentItemArgument> {
    override fun a(
        reader: d_2,
        customScalarAdapters: y_2,
    ): ContentItemArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: ContentItemArgument,
    ) {
        writer.V0("type")
        c_2.a.b(writer, customScalarAdapters, value.type)
        // A value that is not N_2.c_2 leaves its key out of the output entirely instead of writing
        // it.
        if (value.payload is N_2.c_2) {
            writer.V0("payload")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.payload)
        }
        if (value.itemId is N_2.c_2) {
            // The wire key is "id", not "itemId"; keep this string if the property is renamed.
            writer.V0("id")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.itemId)
        }
        if (value.destroy is N_2.c_2) {
            // The leading underscore is part of the "_destroy" key, unlike the destroy property
            // name.
            writer.V0("_destroy")
            c_2.c(c_2.h).b(writer, customScalarAdapters, value.destroy)
        }
        if (value.position is N_2.c_2) {
            writer.V0("position")
            c_2.c(c_2.g).b(writer, customScalarAdapters, value.position)
        }
        if (value.language is N_2.c_2) {
            writer.V0("language")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.language)
        }
        if (value.description is N_2.c_2) {
            writer.V0("description")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.description)
        }
        if (value.s3Image is N_2.c_2) {
            writer.V0("s3Image")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.s3Image)
        }
        if (value.s3ImageFileName is N_2.c_2) {
            writer.V0("s3ImageFileName")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.s3ImageFileName)
        }
        if (value.caption is N_2.c_2) {
            writer.V0("caption")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.caption)
        }
        if (value.embedUrl is N_2.c_2) {
            writer.V0("embedUrl")
            c_2.c(c_2.e).b(writer, customScalarAdapters, value.embedUrl)
        }
    }
}
