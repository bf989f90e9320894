/*
 * Stand-in for the Bmob SDK's BmobQuery (cn.bmob.v3) over the local store (BmobStore). As in the served SDK,
 * findObjects reads the table named like the listener's type argument; the constructor's name is kept only.
 * Equality filters, order("f")/order("-f") (string order), skip and limit (none: every row).
 */
package cn.bmob.v3;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

public class BmobQuery<T> {

    private final String tableName;
    private final Map<String, Object> where = new LinkedHashMap<>();
    private String order;
    private int skip;
    /**
     * With no setLimit call every matching row is returned, unlike Bmob, which returns 10 by
     * default.
     */
    private int limit = -1;

    public BmobQuery() {
        this(null);
    }

    public BmobQuery(String tableName) {
        this.tableName = tableName;
    }

    public BmobQuery<T> addWhereEqualTo(String key, Object value) {
        where.put(key, value);
        return this;
    }

    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public BmobQuery<T> setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public BmobQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void findObjects(final FindListener<T> listener) {
        Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        List<T> list = null;
        BmobException error = null;
        try {
            JsonArray rows = BmobStore.read(type.getSimpleName());
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement row : rows) {
                if (matches(row.getAsJsonObject())) {
                    found.add(row.getAsJsonObject());
                }
            }
            if (order != null) {
                final boolean descending = order.startsWith("-");
                final String field = descending ? order.substring(1) : order;
                Collections.sort(found, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        // Values compare as text, so numbers order by their digits ("10" before
                        // "9"), unlike Bmob, which orders numbers by value; a missing or
                        // non-primitive field counts as "".
                        int c = text(a, field).compareTo(text(b, field));
                        return descending ? -c : c;
                    }
                });
            }
            int end = limit < 0 ? found.size() : Math.min(found.size(), skip + limit);
            list = new ArrayList<>();
            for (int i = skip; i < end; i++) {
                list.add(BmobStore.GSON.fromJson(found.get(i), type));
            }
        } catch (BmobException e) {
            error = e;
        } catch (JsonParseException | IllegalStateException e) {
            list = null;
            error = new BmobException("cannot read table " + type.getSimpleName() + ": " + e);
        }
        final List<T> result = list;
        final BmobException exception = error;
        BmobStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(result, exception);
            }
        });
    }

    private boolean matches(JsonObject row) {
        for (Map.Entry<String, Object> entry : where.entrySet()) {
            JsonElement value = row.has(entry.getKey()) ? row.get(entry.getKey()) : JsonNull.INSTANCE;
            if (!value.equals(BmobStore.GSON.toJsonTree(entry.getValue()))) {
                return false;
            }
        }
        return true;
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
