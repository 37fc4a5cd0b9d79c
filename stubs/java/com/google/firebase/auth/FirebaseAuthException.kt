// Stand-in for the failures of com.google.firebase.auth (firebase-auth, which no registry serves)
// that the app tells apart: a sign-in link that is not valid, and an address already used by an
// account of another provider.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

/**
 * Extends FirebaseException directly here, whereas the SDK's auth exceptions extend
 * FirebaseAuthException and carry an error code.
 */
class FirebaseAuthActionCodeException(message: String) : FirebaseException(message)

class FirebaseAuthUserCollisionException(message: String) : FirebaseException(message)
