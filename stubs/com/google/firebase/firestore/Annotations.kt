// Stand-in for firebase-firestore (not served here): the mapping annotations.
package com.google.firebase.firestore

/** Marks the field that receives the document's id when it is read into an object. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentId

/** Marks a timestamp that the server fills when it is written as null. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServerTimestamp
