// Part of the stand-in for the app's PHP server (see ApiServer): a named list of records.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A named table of {@link Row}s kept in memory for the run. Each inserted row gets the next "id" (1, 2, ...)
 * and "ctime" (seconds). Lookups compare values as text, so an id sent as "3" finds the row whose id is 3.
 */
public final class Table {

    private final List<Row> rows = new ArrayList<>();
    private int nextId = 1;

    /** Inserts a row made of key/value pairs: insert("uid", 3, "name", "家"). */
    public synchronized Row insert(Object... keyValues) {
        Row row = new Row();
        row.put("id", nextId++);
        row.put("ctime", ApiServer.now());
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            row.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        rows.add(row);
        return row;
    }

    public synchronized Row insert(Map<String, ?> values) {
        Row row = insert();
        row.putAll(values);
        return row;
    }

    /** The row with this id, or null. */
    public Row get(Object id) {
        return first("id", id);
    }

    /** The first row whose key holds this value (compared as text), or null. */
    public synchronized Row first(String key, Object value) {
        for (Row row : rows) {
            if (row.str(key).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose key holds this value (compared as text), oldest first. */
    public List<Row> where(String key, Object value) {
        return where(row -> row.str(key).equals(String.valueOf(value)));
    }

    public synchronized List<Row> where(Predicate<Row> test) {
        List<Row> found = new ArrayList<>();
        for (Row row : rows) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized List<Row> all() {
        return new ArrayList<>(rows);
    }

    public synchronized boolean remove(Object id) {
        return rows.remove(get(id));
    }

    public synchronized boolean removeIf(Predicate<Row> test) {
        return rows.removeIf(test);
    }

    public synchronized int size() {
        return rows.size();
    }
}
