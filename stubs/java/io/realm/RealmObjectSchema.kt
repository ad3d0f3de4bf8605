// Part of the stand-in for Realm Java (see Realm.kt): the fields of one class, their nullability and indexes, and
// its primary key.
package io.realm

class RealmObjectSchema internal constructor(val className: String) {

    private class Property(val type: Class<*>?, var nullable: Boolean, var indexed: Boolean = false)

    private val properties = LinkedHashMap<String, Property>()
    private var primaryKeyName: String? = null

    val fieldNames: Set<String>
        get() = properties.keys

    fun hasField(fieldName: String): Boolean = properties.containsKey(fieldName)

    /**
     * This stub stores the type without checking it; Realm throws IllegalArgumentException for a
     * type it cannot hold.
     */
    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        require(!hasField(fieldName)) { "Field already exists in '$className': $fieldName" }
        val property = Property(fieldType, !fieldType.isPrimitive && FieldAttribute.REQUIRED !in attributes)
        property.indexed = FieldAttribute.INDEXED in attributes
        properties[fieldName] = property
        if (FieldAttribute.PRIMARY_KEY in attributes) addPrimaryKey(fieldName)
        return this
    }

    fun addRealmListField(fieldName: String, primitiveType: Class<*>): RealmObjectSchema {
        require(!hasField(fieldName)) { "Field already exists in '$className': $fieldName" }
        properties[fieldName] = Property(primitiveType, true)
        return this
    }

    /**
     * The class is only checked for null here, not linked as it is in Realm.
     */
    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema {
        requireNotNull(objectSchema) { "The schema of the list's class must be given for '$fieldName'." }
        require(!hasField(fieldName)) { "Field already exists in '$className': $fieldName" }
        properties[fieldName] = Property(null, true)
        return this
    }

    /**
     * objectSchema is ignored in this stub; Realm links the field to that class.
     */
    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema {
        require(!hasField(fieldName)) { "Field already exists in '$className': $fieldName" }
        properties[fieldName] = Property(null, true)
        return this
    }

    fun removeField(fieldName: String): RealmObjectSchema {
        check(properties.remove(fieldName) != null) { "$fieldName does not exist." }
        if (primaryKeyName == fieldName) primaryKeyName = null
        return this
    }

    fun setNullable(fieldName: String, nullable: Boolean): RealmObjectSchema {
        property(fieldName).nullable = nullable
        return this
    }

    fun setRequired(fieldName: String, required: Boolean): RealmObjectSchema = setNullable(fieldName, !required)

    fun isNullable(fieldName: String): Boolean = property(fieldName).nullable

    fun addIndex(fieldName: String): RealmObjectSchema {
        val property = property(fieldName)
        check(!property.indexed) { "Field will already be indexed: $fieldName" }
        property.indexed = true
        return this
    }

    /**
     * No index is added here, unlike Realm, where a primary key also makes its field indexed.
     */
    fun addPrimaryKey(fieldName: String): RealmObjectSchema {
        property(fieldName)
        check(primaryKeyName == null) { "A primary key is already defined" }
        primaryKeyName = fieldName
        return this
    }

    fun removePrimaryKey(): RealmObjectSchema {
        checkNotNull(primaryKeyName) { "$className doesn't have a primary key." }
        primaryKeyName = null
        return this
    }

    fun hasPrimaryKey(): Boolean = primaryKeyName != null

    fun getPrimaryKey(): String = primaryKeyName ?: throw IllegalStateException("$className doesn't have a primary key.")

    private fun property(fieldName: String): Property =
        properties[fieldName] ?: throw IllegalArgumentException("Field name doesn't exist on object '$className': $fieldName")

    internal companion object {
        fun of(clazz: Class<*>): RealmObjectSchema {
            val schema = RealmObjectSchema(clazz.simpleName)
            for (field in RealmStore.fields(clazz)) {
                schema.properties[field.name] = Property(field.type, !field.type.isPrimitive)
            }
            schema.primaryKeyName = RealmStore.primaryKeyField(clazz)?.name
            return schema
        }
    }
}
