/*
 * Stand-in for the file-picker library's ImagePickActivity (com.vincent.filepicker, not served): lists the
 * image files under the device's pictures folder; each tap picks one, and once "MaxNumber" (default 9) are
 * picked they are returned as "ResultPickImage" (ArrayList<ImageFile>, RESULT_OK). Views are built in code.
 */
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickActivity extends Activity {

    private final ArrayList<ImageFile> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int maxNumber = getIntent().getIntExtra("MaxNumber", 9);
        final List<String> paths = new ArrayList<>();
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), paths);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageFile file = new ImageFile();
                file.setPath(paths.get(position));
                // A second tap on the same row adds the image again, whereas the library's picker
                // toggles the selection off.
                picked.add(file);
                // This is the only way out with a result: the library also returns a smaller
                // selection from its done button, but here leaving early keeps RESULT_CANCELED.
                if (picked.size() >= maxNumber) {
                    Intent data = new Intent();
                    data.putParcelableArrayListExtra("ResultPickImage", picked);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        setContentView(listView);
    }

    private static void findImages(File dir, List<String> paths) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findImages(file, paths);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp")) {
                paths.add(file.getPath());
            }
        }
    }
}
