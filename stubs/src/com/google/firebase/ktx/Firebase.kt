// Stand-in for the Firebase entry object (com.google.firebase:firebase-common-ktx), which the
// firebase-common on the class path lacks: the receiver of the Firebase.* extensions.
package com.google.firebase.ktx

object Firebase
