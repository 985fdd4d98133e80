// Part of the stand-in for Firebase Realtime Database: how values are stored in the in-memory
// tree (String, Long, Double, Boolean, or a non-empty TreeMap of children in key order), how
// they come back to Java code (HashMap / ArrayList / leaves) and how beans map to and from it.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    /** Keys that read as 32-bit integers come first, in numeric order, then the rest as text. */
    static final Comparator<String> KEYS = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asIndex(a, true), ib = asIndex(b, true);
            if (ia != null && ib != null) return ia.compareTo(ib);
            if (ia != null) return -1;
            if (ib != null) return 1;
            return a.compareTo(b);
        }
    };

    private Values() {
    }

    static TreeMap<String, Object> node() {
        return new TreeMap<>(KEYS);
    }

    private static Integer asIndex(String key, boolean allowNegative) {
        if (!key.matches(allowNegative ? "0|-?[1-9][0-9]{0,9}" : "0|[1-9][0-9]{0,9}")) return null;
        long n = Long.parseLong(key);
        return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE ? (int) n : null;
    }

    /** Order of values for orderByChild: null, false, true, numbers, strings, objects. */
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return ra < rb ? -1 : 1;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    @SuppressWarnings("unchecked")
    static Object at(Object node, List<String> path, int from) {
        for (int i = from; i < path.size() && node != null; i++) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(path.get(i)) : null;
        }
        return node;
    }

    /** Turns what the app writes into the stored form; null means "nothing here". */
    static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0e18 ? (Object) (long) d : (Object) d;
        }
        // An enum is stored by its toString() here. Firebase stores an enum's name(), so the two
        // differ when toString is overridden, and convert then fails in Enum.valueOf.
        if (v instanceof Character || v instanceof Enum) return v.toString();
        TreeMap<String, Object> out = node();
        if (v instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) v;
            // The placeholder takes the device clock here. In Firebase, the server's time replaces
            // the placeholder.
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return System.currentTimeMillis();
            // Firebase rejects maps whose keys are not strings. In this stub any key is turned
            // into text with String.valueOf, so an Integer key 5 is stored as "5".
            for (Map.Entry<?, ?> e : map.entrySet()) put(out, String.valueOf(e.getKey()), e.getValue());
        } else if (v instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) v) put(out, String.valueOf(i++), item);
        } else {
            // An array ends up here. Its class declares no getters, so it is stored as nothing
            // (null). Firebase throws for arrays and asks for a List instead.
            fromBean(v, out);
        }
        return out.isEmpty() ? null : out;
    }

    private static void put(TreeMap<String, Object> out, String key, Object value) {
        Object n = normalize(value);
        if (n != null) out.put(key, n);
    }

    /** Stored form to what getValue() gives: HashMap, or ArrayList where the keys are indexes. */
    @SuppressWarnings("unchecked")
    static Object toJava(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        int max = -1;
        boolean list = true;
        for (String key : map.keySet()) {
            Integer i = asIndex(key, false);
            if (i == null) {
                list = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (list && max < 2 * map.size()) {
            ArrayList<Object> out = new ArrayList<>();
            for (int i = 0; i <= max; i++) out.add(toJava(map.get(String.valueOf(i))));
            return out;
        }
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), toJava(e.getValue()));
        return out;
    }

    /** getValue(Class) and bean properties: converts the stored form to the given type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object node, Type type) {
        if (node == null) return null;
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        if (raw == Object.class) return toJava(node);
        if (raw == String.class) return (String) expect(node, String.class);
        if (raw == Boolean.class || raw == boolean.class) return expect(node, Boolean.class);
        if (raw == Long.class || raw == long.class) return ((Number) expect(node, Number.class)).longValue();
        // A Long outside the int range is cut silently: 3000000000 becomes -1294967296. Firebase
        // throws for such a number instead.
        if (raw == Integer.class || raw == int.class) return ((Number) expect(node, Number.class)).intValue();
        if (raw == Double.class || raw == double.class) return ((Number) expect(node, Number.class)).doubleValue();
        if (raw == Float.class || raw == float.class) return ((Number) expect(node, Number.class)).floatValue();
        if (raw.isEnum()) return Enum.valueOf((Class<Enum>) raw, (String) expect(node, String.class));
        Map<String, Object> map = (Map<String, Object>) expect(node, Map.class);
        if (Map.class.isAssignableFrom(raw)) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : map.entrySet()) {
                out.put(e.getKey(), convert(e.getValue(), args != null ? args[1] : Object.class));
            }
            return out;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Object java = toJava(map);
            if (!(java instanceof List)) throw new IllegalArgumentException("Expected a List, got a Map");
            ArrayList<Object> out = new ArrayList<>();
            for (int i = 0; i < ((List<?>) java).size(); i++) {
                out.add(convert(map.get(String.valueOf(i)), args != null ? args[0] : Object.class));
            }
            return out;
        }
        return toBean(map, raw);
    }

    /**
     * Type mismatches here, and bean failures in toBean and fromBean, throw
     * IllegalArgumentException. Firebase throws DatabaseException, so a catch for
     * DatabaseException does not see these.
     */
    private static Object expect(Object node, Class<?> type) {
        if (!type.isInstance(node)) {
            throw new IllegalArgumentException("Failed to convert a value of type " + node.getClass().getName()
                    + " to " + type.getSimpleName());
        }
        return node;
    }

    /** A getX/isX/setX name without its prefix, leading capitals lowered: getOver_id -> over_id. */
    private static String property(String rest) {
        char[] c = rest.toCharArray();
        for (int i = 0; i < c.length && Character.isUpperCase(c[i]); i++) c[i] = Character.toLowerCase(c[i]);
        return new String(c);
    }

    private static Object toBean(Map<String, Object> map, Class<?> type) {
        Object bean;
        try {
            Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + type.getName() + " has no usable no-argument constructor", e);
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            try {
                setProperty(bean, type, e.getKey(), e.getValue());
            } catch (ReflectiveOperationException ex) {
                throw new IllegalArgumentException("Could not set " + e.getKey() + " on " + type.getName(), ex);
            }
        }
        return bean;
    }

    private static void setProperty(Object bean, Class<?> type, String name, Object node)
            throws ReflectiveOperationException {
        for (Method m : type.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 1
                    && m.getName().startsWith("set") && property(m.getName().substring(3)).equals(name)) {
                m.invoke(bean, convert(node, m.getGenericParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (f.getName().equals(name) && !Modifier.isStatic(mod) && !Modifier.isTransient(mod)
                        && f.getAnnotation(Exclude.class) == null) {
                    f.setAccessible(true);
                    f.set(bean, convert(node, f.getGenericType()));
                    return;
                }
            }
        }
        // Like Firebase, a stored property the class has no place for is left out.
    }

    private static void fromBean(Object bean, TreeMap<String, Object> out) {
        try {
            for (Method m : bean.getClass().getMethods()) {
                String n = m.getName();
                boolean getter = n.startsWith("get") && n.length() > 3
                        || n.startsWith("is") && n.length() > 2 && m.getReturnType() == boolean.class;
                if (getter && !n.equals("getClass") && m.getParameterTypes().length == 0
                        && m.getReturnType() != void.class && !Modifier.isStatic(m.getModifiers())
                        && !m.isBridge() && m.getAnnotation(Exclude.class) == null) {
                    put(out, property(n.substring(n.startsWith("is") ? 2 : 3)), m.invoke(bean));
                }
            }
            for (Field f : bean.getClass().getFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && f.getAnnotation(Exclude.class) == null
                        && !out.containsKey(f.getName())) {
                    put(out, f.getName(), f.get(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not read " + bean.getClass().getName(), e);
        }
    }
}
