// Stand-in for firebase-firestore (not served here): document and query snapshots, and the mapping
// of a document's fields onto an app class (its no-argument constructor, then field by field).
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Modifier

class DocumentSnapshot internal constructor(val reference: DocumentReference, val data: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists(): Boolean = data != null

    fun get(field: String): Any? = data?.get(field)

    fun getString(field: String): String? = get(field) as? String

    fun getLong(field: String): Long? = (get(field) as? Number)?.toLong()

    fun getBoolean(field: String): Boolean? = get(field) as? Boolean

    fun getTimestamp(field: String): Timestamp? = get(field) as? Timestamp

    fun <T> toObject(valueType: Class<T>): T? = data?.let { toObject(valueType, id, it) }

    override fun equals(other: Any?) = other is DocumentSnapshot && other.reference == reference && other.data == data

    override fun hashCode() = reference.hashCode() * 31 + data.hashCode()
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size(): Int = documents.size

    fun <T> toObjects(valueType: Class<T>): List<T> = documents.mapNotNull { it.toObject(valueType) }

    override fun iterator() = documents.iterator()

    override fun equals(other: Any?) = other is QuerySnapshot && other.documents == documents

    override fun hashCode() = documents.hashCode()
}

/**
 * Declared fields, private ones too, are set directly with no type check, whereas Firestore goes
 * through setters or public fields and throws on a mismatched type.
 */
private fun <T> toObject(type: Class<T>, id: String, data: Map<String, Any?>): T {
    val instance = try {
        type.getDeclaredConstructor().newInstance()
    } catch (e: ReflectiveOperationException) {
        throw RuntimeException("Could not deserialize object. Class ${type.name} does not define a no-argument constructor.", e)
    }
    generateSequence<Class<*>>(type) { it.superclass }.flatMap { it.declaredFields.asSequence() }
        .filterNot { Modifier.isStatic(it.modifiers) }
        .forEach { field ->
            when {
                field.isAnnotationPresent(DocumentId::class.java) -> set(instance, field, id)
                field.name in data -> set(instance, field, convert(data[field.name], field.type))
            }
        }
    return instance
}

private fun set(target: Any?, field: Field, value: Any?) {
    if (value == null && field.type.isPrimitive) return
    field.isAccessible = true
    field.set(target, value)
}

/**
 * A Timestamp passes through unchanged, so a Date field can't take it, whereas Firestore converts
 * it to a Date.
 */
private fun convert(value: Any?, type: Class<*>): Any? = when {
    value !is Number -> value
    type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> value.toInt()
    type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> value.toLong()
    type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> value.toDouble()
    type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> value.toFloat()
    else -> value
}
