// Stand-in for the topic part of FirebaseMessaging (com.google.firebase:firebase-messaging-ktx),
// handed out by the Firebase.messaging stand-in. The real FirebaseMessaging needs an initialised
// FirebaseApp, which this app does not have here; this one reaches no server and returns completed Tasks.
package com.google.firebase.messaging.ktx;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class MessagingTopics {
    static final MessagingTopics INSTANCE = new MessagingTopics();

    private MessagingTopics() {
    }

    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> unsubscribeFromTopic(@NonNull String topic) {
        return Tasks.forResult(null);
    }
}
