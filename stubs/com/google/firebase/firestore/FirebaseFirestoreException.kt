// Stand-in for firebase-firestore (not served here): its exception, with the codes the app reads.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { CANCELLED, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, PERMISSION_DENIED, ABORTED, UNAVAILABLE, UNAUTHENTICATED }
}
