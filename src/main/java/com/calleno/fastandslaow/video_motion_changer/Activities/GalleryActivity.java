/*
 * Builds a two-column grid of every entry in the Movies/VEditor folder. Each entry becomes a
 * ConversionInfo holding its absolute path and extension, which AdapterGridSingleLine shows.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calleno.fastandslaow.video_motion_changer.Adapters.AdapterGridSingleLine;
import com.calleno.fastandslaow.video_motion_changer.R;

import org.apache.commons.io.FilenameUtils;

import app.model.ConversionInfo;
import common.text.StringConcat;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the results saved in Movies/VEditor, one cell per file; a missing folder gives an empty
 * grid.
 */
public class GalleryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public AdapterGridSingleLine adapter;
    public ArrayList<ConversionInfo> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        recyclerView = findViewById(R.id.galleryGrid);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // listFiles returns null when the folder is missing or unreadable, hence the check. It
        // gives no guaranteed order and lists subfolders too.
        File[] files = new File(StringConcat.directoryPath(Environment.DIRECTORY_MOVIES, new StringBuilder(), "/VEditor")).listFiles();
        if (files != null) {
            for (File file : files) {
                // The extension comes from the name alone: clip.mp4 gives mp4.
                items.add(new ConversionInfo(file.getAbsolutePath(), FilenameUtils.getExtension(file.getName())));
            }
        }
        adapter = new AdapterGridSingleLine(this, items);
        recyclerView.setAdapter(adapter);
    }
}
