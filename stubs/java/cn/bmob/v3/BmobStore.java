/*
 * Part of the Bmob SDK stand-in: the local store. One JSON file per table (<Table>.json, a JSON array of rows)
 * in the folder named by the system property "sjkp.bmob.dir", or "bmob" in the app's files folder. A missing
 * file is an empty table.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.bmob.v3.exception.BmobException;

class BmobStore {

    static final Gson GSON = new Gson();

    private static File dir() {
        String dir = System.getProperty("sjkp.bmob.dir");
        return dir != null ? new File(dir) : new File(Bmob.context.getFilesDir(), "bmob");
    }

    static synchronized JsonArray read(String table) throws BmobException {
        File file = new File(dir(), table + ".json");
        if (!file.exists()) {
            return new JsonArray();
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonArray();
        } catch (IOException | JsonParseException | IllegalStateException e) {
            throw new BmobException("cannot read table " + table + ": " + e);
        }
    }

    static synchronized void write(String table, JsonArray rows) throws BmobException {
        File dir = dir();
        dir.mkdirs();
        try {
            Files.write(new File(dir, table + ".json").toPath(), GSON.toJson(rows).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new BmobException("cannot write table " + table + ": " + e);
        }
    }

    /** Callbacks always come later, on the main thread. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
