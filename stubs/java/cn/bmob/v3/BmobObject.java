/*
 * Stand-in for the Bmob SDK's BmobObject (cn.bmob.v3), the base class of the app's rows. save() writes the
 * object as a new row of the table named like its class into the local store (BmobStore).
 */
package cn.bmob.v3;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public class BmobObject {

    private String objectId;
    private String createdAt;
    private String updatedAt;

    public BmobObject() {
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Unlike Bmob, whose save sends the row to its cloud, this stub appends it to a local JSON
     * file, and the listener still runs later on the main thread.
     */
    public void save(final SaveListener<String> listener) {
        String table = getClass().getSimpleName();
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        BmobException error = null;
        synchronized (BmobStore.class) {
            try {
                JsonArray rows = BmobStore.read(table);
                JsonObject row = BmobStore.GSON.toJsonTree(this).getAsJsonObject();
                row.addProperty("objectId", id);
                row.addProperty("createdAt", now);
                row.addProperty("updatedAt", now);
                rows.add(row);
                BmobStore.write(table, rows);
                objectId = id;
                createdAt = now;
                updatedAt = now;
            } catch (BmobException e) {
                error = e;
            }
        }
        final String result = error == null ? id : null;
        final BmobException exception = error;
        BmobStore.post(new Runnable() {
            @Override
            public void run() {
                listener.done(result, exception);
            }
        });
    }
}
