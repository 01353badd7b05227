/*
 * Reads the list and the start index from the launching intent, then shows one item at a time.
 * Previous and Next move position by one through show, which ignores any index outside the list.
 */
package com.syrovan.allstatussaver;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovan.allstatussaver.model.DataModel;

import java.io.File;
import java.util.ArrayList;

/** Shows the "images" list from "position" on; Previous and Next page through it. */
public class PreviewActivity extends Activity {
    public ArrayList<DataModel> images;
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // The intent must carry "images": a missing extra leaves the list null, and show then
        // fails on its size.
        images = getIntent().getParcelableArrayListExtra("images");
        position = getIntent().getIntExtra("position", 0);
        findViewById(R.id.preview_prev).setOnClickListener(v -> show(position - 1));
        findViewById(R.id.preview_next).setOnClickListener(v -> show(position + 1));
        show(position);
    }

    public void show(int index) {
        // An out-of-range index is dropped and position stays as it is. With three images at
        // position 2, Next asks for 3 and nothing changes.
        if (index < 0 || index >= images.size()) {
            return;
        }
        position = index;
        File file = new File(images.get(index).getFilepath());
        ((TextView) findViewById(R.id.preview_name)).setText(file.getName());
        ((ImageView) findViewById(R.id.preview_image)).setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
}
