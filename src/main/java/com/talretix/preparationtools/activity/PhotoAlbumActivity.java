/*
 * Builds the album list from two sources: the latest-pictures entry from the intent extras, and
 * one entry per folder found by querying MediaStore. The first entry has no folder path, and
 * onItemClick uses that null to choose which wall mode to open. The static instance here and
 * PhotoWallActivity's instance let each screen finish the other, so both leave together.
 */
package com.talretix.preparationtools.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talretix.preparationtools.R;
import com.talretix.preparationtools.adapter.CommonAdapter;
import com.talretix.preparationtools.base.BaseToolBarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The albums of the local picture picker: the latest pictures ("latest_count" of them, the newest
 * "latest_first_img"), then every folder holding pictures. A tap shows that album in the picture
 * wall (PhotoWallActivity: "code" 200 the latest, 100 a folder with "folderPath"). Back closes the
 * picker. instance lets the wall close this screen when the picks are sent.
 */
public class PhotoAlbumActivity extends BaseToolBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this screen, so an
     * older instance being destroyed does not clear a newer one.
     */
    public static PhotoAlbumActivity instance = null;

    private final List<Album> mAlbums = new ArrayList<Album>();

    /**
     * A folderPath of null marks the latest-pictures entry. count is filled in after construction.
     */
    static final class Album {
        final String folderPath;
        final String name;
        final String cover;
        int count;

        Album(String folderPath, String name, String cover) {
            this.folderPath = folderPath;
            this.name = name;
            this.cover = cover;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_photo_album);
        setTitleText("相册");
        // cover is null when the extra is absent, and the adapter then shows no cover.
        Album latest = new Album(null, "最近照片", getIntent().getStringExtra("latest_first_img"));
        latest.count = getIntent().getIntExtra("latest_count", 0);
        mAlbums.add(latest);
        // The latest entry stays at index 0, before every folder.
        mAlbums.addAll(folders());
        ListView listView = (ListView) findViewById(R.id.lv_photo_album);
        listView.setAdapter(new AlbumAdapter());
        listView.setOnItemClickListener(this);
    }

    /** The folders holding jpg, jpeg or png pictures, each with its newest picture as cover. */
    private List<Album> folders() {
        // LinkedHashMap keeps the folders in the order in which their first row arrives.
        Map<String, Album> folders = new LinkedHashMap<String, Album>();
        // Rows come newest first, so the first row seen for a folder is its newest picture and
        // becomes its cover.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpg", "image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    File parent = path == null ? null : new File(path).getParentFile();
                    // Rows with a null path, or a path without a parent, are skipped and counted
                    // nowhere.
                    if (parent == null) {
                        continue;
                    }
                    String folderPath = parent.getAbsolutePath();
                    Album album = folders.get(folderPath);
                    if (album == null) {
                        album = new Album(folderPath, parent.getName(), path);
                        folders.put(folderPath, album);
                    }
                    // Example: the rows /a/1.jpg, /b/2.png, /a/3.jpg, newest first, give album a
                    // with cover 1.jpg and count 2, then album b with count 1.
                    album.count++;
                }
            } finally {
                // Closed in finally so that an exception while reading still releases the cursor.
                // A null cursor gives an empty folder list.
                cursor.close();
            }
        }
        return new ArrayList<Album>(folders.values());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Album album = mAlbums.get(position);
        Intent intent = new Intent(this, PhotoWallActivity.class);
        // An existing wall is brought forward rather than a second one being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (album.folderPath == null) {
            intent.putExtra("code", 200);
        } else {
            intent.putExtra("code", 100);
            intent.putExtra("folderPath", album.folderPath);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The wall is finished first so that the picker closes as a whole.
        if (PhotoWallActivity.instance != null) {
            PhotoWallActivity.instance.finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    private class AlbumAdapter extends CommonAdapter<Album> {

        AlbumAdapter() {
            super(PhotoAlbumActivity.this, mAlbums);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(PhotoAlbumActivity.this, R.layout.item_photo_album, null);
            }
            Album album = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_photo_album_name)).setText(album.name);
            ((TextView) convertView.findViewById(R.id.tv_photo_album_count)).setText(album.count + "张");
            ImageView cover = (ImageView) convertView.findViewById(R.id.iv_photo_album_cover);
            // A null cover clears the image so that a reused row does not keep another album's
            // picture.
            if (album.cover != null) {
                Glide.with(PhotoAlbumActivity.this).load(new File(album.cover)).centerCrop().into(cover);
            } else {
                cover.setImageDrawable(null);
            }
            return convertView;
        }
    }
}
