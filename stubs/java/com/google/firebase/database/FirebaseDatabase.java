// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database): one
// in-memory tree for the whole process. Writes apply at once; listeners hear of them on the main
// thread (posted to the main Looper), as the real client delivers its events.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    /** Marks a value listener that has not been told anything yet. */
    private static final Object NOTHING_YET = new Object();

    private Object root;
    private final List<Listening> listenings = new CopyOnWriteArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    synchronized Object read(List<String> path) {
        return Values.at(root, path, 0);
    }

    void write(List<String> path, Object value) {
        Object stored = Values.normalize(value);
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            root = replace(root, path, 0, stored);
            for (Listening l : listenings) {
                if (related(l.query.path, path)) l.update(events);
            }
        }
        post(events);
    }

    void listen(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Listening l = new Listening(query, value, child);
            l.update(events);
            if (!once) listenings.add(l);
        }
        post(events);
    }

    /** Detaches every listening of the given listener. */
    synchronized void unlisten(Object listener) {
        for (Listening l : listenings) {
            if (l.value == listener || l.child == listener) listenings.remove(l);
        }
    }

    private static void post(List<Runnable> events) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable r : events) main.post(r);
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    /** Copy-on-write: maps along the path are copied, so earlier snapshots never change. */
    @SuppressWarnings("unchecked")
    private static Object replace(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = Values.node();
        if (node instanceof Map) copy.putAll((Map<String, Object>) node);
        Object child = replace(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    /** One attached listener with what it was last told. */
    private final class Listening {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        Object last;

        Listening(Query query, ValueEventListener value, ChildEventListener child) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.last = value != null ? NOTHING_YET : null;
        }

        void update(List<Runnable> events) {
            final Object now = query.view(Values.at(root, query.path, 0));
            if (value != null) {
                if (!Objects.equals(now, last)) {
                    final DataSnapshot s = new DataSnapshot(query.key(), now);
                    events.add(new Runnable() {
                        @Override
                        public void run() {
                            value.onDataChange(s);
                        }
                    });
                }
            } else {
                childEvents(children(last), children(now), events);
            }
            last = now;
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> children(Object view) {
            return view instanceof Map ? (Map<String, Object>) view : Collections.<String, Object>emptyMap();
        }

        private void childEvents(Map<String, Object> before, Map<String, Object> after, List<Runnable> events) {
            for (Map.Entry<String, Object> e : before.entrySet()) {
                if (!after.containsKey(e.getKey())) {
                    final DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                    events.add(new Runnable() {
                        @Override
                        public void run() {
                            child.onChildRemoved(s);
                        }
                    });
                }
            }
            String previous = null;
            // Firebase raises a batch's child events by type: all removals, then additions, then
            // moves, then changes. In this stub removals come first, but additions and changes
            // come in child order, and each move comes right after its own change.
            for (Map.Entry<String, Object> e : after.entrySet()) {
                final DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                final String prev = previous;
                Object old = before.get(e.getKey());
                if (old == null) {
                    events.add(new Runnable() {
                        @Override
                        public void run() {
                            child.onChildAdded(s, prev);
                        }
                    });
                } else if (!old.equals(e.getValue())) {
                    events.add(new Runnable() {
                        @Override
                        public void run() {
                            child.onChildChanged(s, prev);
                        }
                    });
                    if (query.orderChild != null && !Objects.equals(query.sortValue(e.getKey(), old),
                            query.sortValue(e.getKey(), e.getValue()))) {
                        events.add(new Runnable() {
                            @Override
                            public void run() {
                                child.onChildMoved(s, prev);
                            }
                        });
                    }
                }
                previous = e.getKey();
            }
        }
    }
}
