// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served by any registry): only the members this app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/** Topic subscription with no Google service behind it: each request completes at once. */
public class FirebaseMessaging {
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;
    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** A completed task: successful for a well-formed topic name, failed otherwise. */
    public Task<Void> subscribeToTopic(String topic) {
        Task<Void> task = complete(topic);
        if (task.isSuccessful()) {
            synchronized (topics) {
                topics.add(topic);
            }
        }
        return task;
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        Task<Void> task = complete(topic);
        synchronized (topics) {
            topics.remove(topic);
        }
        return task;
    }

    /** The topics this device is subscribed to (what FCM's server would know). */
    public Set<String> subscribedTopics() {
        synchronized (topics) {
            return new LinkedHashSet<>(topics);
        }
    }

    private static Task<Void> complete(String topic) {
        String name = topic != null && topic.startsWith("/topics/") ? topic.substring(8) : topic;
        if (name == null || !TOPIC.matcher(name).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        return Tasks.forResult(null);
    }
}
