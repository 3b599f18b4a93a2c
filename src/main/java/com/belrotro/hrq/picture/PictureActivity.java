/*
 * Shows the device's JPEG and PNG images in a five-column grid. onCreate configures the shared
 * PermissionRequester and requests permissions. Whether they are all granted or denied, the
 * callback calls setupRecyclerView. That method fills a PictureAdapter from queryImages, installs
 * it and attaches a click listener. queryImages returns an empty list when the query throws
 * SecurityException or gives no cursor.
 */
package com.belrotro.hrq.picture;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.picture.PictureItemClickListener;
import app.permission.PermissionCallback;
import app.permission.PermissionConstants;
import app.permission.PermissionRequester;

import java.util.ArrayList;
import java.util.List;
import com.belrotro.hrq.R;

/**
 * 图片选择
 */
public class PictureActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public PictureAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_picture);

        recyclerView = findViewById(R.id.recycler_view);

        PermissionRequester requester = PermissionRequester.getInstance();
        // The requester comes from getInstance and is shared, so reset runs before this activity
        // sets its context, permissions, settings flag and callback.
        requester.reset();
        requester.context = this;
        requester.permissions = PermissionConstants.PERMISSIONS;
        requester.pendingSettings = true;
        requester.callback = new PermissionCallback() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onAllGranted() {
                setupRecyclerView();
            }

            @Override
            public void onPermissionDenied() {
                // Denial still builds the grid, because queryImages handles the missing
                // permission.
                setupRecyclerView();
            }

        };
        requester.requestPermissions();
    }

    public void setupRecyclerView() {
        adapter = new PictureAdapter(queryImages());
        // Five columns scrolling vertically; the staggered layout lets cells of different heights
        // sit together.
        RecyclerView.LayoutManager manager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new PictureItemClickListener(this)); //照片点击事件
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    /**
     * 查询图片路径
     */
    public List<String> queryImages() {
        List<String> imageList = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor;
        try {
            // Selects only the file-path column for rows whose MIME type is image/jpeg or
            // image/png, ordered by modification time ascending, oldest first.
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED);
        } catch (SecurityException e) {
            // Without the storage permission the grid is left empty.
            return imageList;
        }
        if (cursor == null) {
            return imageList;
        }

        while (cursor.moveToNext()) {
            // The column index is looked up again for each row; with one projected column it is 0
            // every time.
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            imageList.add(path);
        }

        cursor.close();
        return imageList;
    }
}
