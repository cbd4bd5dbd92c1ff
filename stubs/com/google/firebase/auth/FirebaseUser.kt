/* Stand-in for Firebase Auth's user (a sign-in service, not rebuilt): a user by id. */
package com.google.firebase.auth

class FirebaseUser(val uid: String)
