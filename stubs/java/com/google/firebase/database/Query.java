// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database): orders and
// filters the children of one node of the in-memory tree and attaches listeners to the result.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    /** Child path to order by, or null to order by key. */
    final String orderChild;
    private boolean filtered, hasEqual, hasEnd;
    private String equal, end;
    private int first, lastN;

    Query(FirebaseDatabase db, List<String> path, String orderChild) {
        this.db = db;
        this.path = Collections.unmodifiableList(path);
        this.orderChild = orderChild;
    }

    /** Each call gives a new query; the one it is called on stays as it was. */
    private Query copy(String orderChild) {
        Query q = new Query(db, path, orderChild);
        q.filtered = true;
        q.hasEqual = hasEqual;
        q.equal = equal;
        q.hasEnd = hasEnd;
        q.end = end;
        q.first = first;
        q.lastN = lastN;
        return q;
    }

    /**
     * Firebase throws when a query gets a second orderBy call. In this stub the later call simply
     * replaces the earlier ordering and keeps every filter and limit.
     */
    public Query orderByKey() {
        return copy(null);
    }

    public Query orderByChild(String child) {
        return copy(child);
    }

    /**
     * Firebase refuses equalTo once endAt is set, and endAt once equalTo is set, because equalTo
     * fixes both ends. In this stub both filters are kept and both apply.
     */
    public Query equalTo(String value) {
        Query q = copy(orderChild);
        q.hasEqual = true;
        q.equal = value;
        return q;
    }

    public Query endAt(String value) {
        Query q = copy(orderChild);
        q.hasEnd = true;
        q.end = value;
        return q;
    }

    /**
     * Firebase throws for a limit of zero or below, or for a second limit on one query. In this
     * stub the new limit replaces the other one, and zero or below means no limit at all.
     */
    public Query limitToFirst(int limit) {
        Query q = copy(orderChild);
        q.first = limit;
        q.lastN = 0;
        return q;
    }

    public Query limitToLast(int limit) {
        Query q = copy(orderChild);
        q.lastN = limit;
        q.first = 0;
        return q;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(this, listener, null, true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener, null, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.listen(this, null, listener, false);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unlisten(listener);
    }

    String key() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    Object sortValue(String key, Object child) {
        return orderChild == null ? key : Values.at(child, Arrays.asList(orderChild.split("/")), 0);
    }

    /** Where a child's sort value stands against a bound given to equalTo or endAt. */
    private int compareSort(Object value, String bound) {
        if (orderChild != null) return Values.compare(value, bound);
        return bound == null ? 1 : Values.KEYS.compare((String) value, bound);
    }

    /** The node as this query sees it: itself, or its chosen children in query order. */
    @SuppressWarnings("unchecked")
    Object view(Object node) {
        if (!filtered) return node;
        if (!(node instanceof Map)) return null;
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) node).entrySet());
        if (orderChild != null) {
            Collections.sort(entries, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                    int c = Values.compare(sortValue(a.getKey(), a.getValue()), sortValue(b.getKey(), b.getValue()));
                    return c != 0 ? c : Values.KEYS.compare(a.getKey(), b.getKey());
                }
            });
        }
        List<Map.Entry<String, Object>> kept = new ArrayList<>();
        for (Map.Entry<String, Object> e : entries) {
            Object v = sortValue(e.getKey(), e.getValue());
            if (hasEqual && compareSort(v, equal) != 0) continue;
            if (hasEnd && compareSort(v, end) > 0) continue;
            kept.add(e);
        }
        if (first > 0 && kept.size() > first) kept = kept.subList(0, first);
        if (lastN > 0 && kept.size() > lastN) kept = kept.subList(kept.size() - lastN, kept.size());
        LinkedHashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : kept) out.put(e.getKey(), e.getValue());
        return out.isEmpty() ? null : out;
    }
}
