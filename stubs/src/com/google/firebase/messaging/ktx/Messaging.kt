// Stand-in for the Firebase.messaging extension (com.google.firebase:firebase-messaging-ktx), which
// no registry here serves. It hands out MessagingTopics, not FirebaseMessaging: see that class.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase

val Firebase.messaging: MessagingTopics
    get() = MessagingTopics.INSTANCE
