// Stand-in for the Firebase Realtime Database client together with its server, which can't be
// had here: the data lives in memory, and listeners get their path's value on the main thread
// when they register and after each write at, above or below their path.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    // One per process: under Robolectric each test is a new process with a new Application.
    private final Application process = ActivityThread.currentApplication();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<ValueEventListener, List<String>> listeners = new LinkedHashMap<>();
    private Object root;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null || instance.process != ActivityThread.currentApplication()) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        listeners.put(listener, path);
        post(path, listener);
    }

    synchronized void write(List<String> path, Object value) {
        root = with(root, path, 0, value);
        for (Map.Entry<ValueEventListener, List<String>> entry : listeners.entrySet()) {
            List<String> listened = entry.getValue();
            int shorter = Math.min(listened.size(), path.size());
            if (listened.subList(0, shorter).equals(path.subList(0, shorter))) {
                post(listened, entry.getKey());
            }
        }
    }

    private void post(List<String> path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(root);
        for (String key : path) {
            snapshot = snapshot.child(key);
        }
        DataSnapshot delivered = snapshot;
        mainThread.post(() -> listener.onDataChange(delivered));
    }

    /** Returns a copy of node with value at path; nodes are never changed once stored. */
    private static Object with(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return stored(value);
        }
        Map<String, Object> children = new HashMap<>();
        if (node instanceof Map) {
            children.putAll((Map<String, Object>) node);
        }
        Object child = with(children.get(path.get(depth)), path, depth + 1, value);
        if (child == null) {
            children.remove(path.get(depth));
        } else {
            children.put(path.get(depth), child);
        }
        return children.isEmpty() ? null : children;
    }

    private static Object stored(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> children = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = stored(entry.getValue());
            if (child != null) {
                children.put(entry.getKey().toString(), child);
            }
        }
        return children.isEmpty() ? null : children;
    }
}
