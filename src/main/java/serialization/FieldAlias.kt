package serialization

/** Gson's field name annotation, under the name the response models use. */
typealias FieldAlias = com.google.gson.annotations.SerializedName
