/*
 * Shows media from an address. A video plays in a VideoView, and anything else is downloaded and
 * decoded as a picture on a separate thread. getVideoActivity writes the "url" and "type" extras
 * that onCreate reads back, so the two must use the same keys. The bitmap is handed back with
 * runOnUiThread because Android forbids network I/O on the main thread and view changes off it.
 */
package com.tuya.smart.personal.base.activity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.VideoView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.personal.base.activity.BaseActivity;
import com.tuya.smart.personal.base.bean.MediaType;

import java.io.InputStream;
import java.net.URL;

public class VideoActivity extends BaseActivity {

    VideoView video;
    ImageView pic;

    /**
     * MediaType is an enum, so the Serializable extra comes back as the same constant, which is
     * why onCreate can compare it with ==.
     */
    public static Intent getVideoActivity(String url, MediaType type, Context context) {
        return new Intent(context, VideoActivity.class).putExtra("url", url).putExtra("type", type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // Any other type, including a missing extra (null), takes the picture path.
        if (getIntent().getSerializableExtra("type") == MediaType.VIDEO) {
            video = add(new VideoView(this));
            video.setVideoURI(Uri.parse(url));
            // Returning here keeps the video screen from also building the picture view.
            video.start();
            return;
        }
        pic = add(new ImageView(this));
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream returns null for data it cannot decode, which leaves the image
                // empty.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                runOnUiThread(() -> pic.setImageBitmap(bitmap));
            } catch (Exception e) {
                // A malformed address or a network error is only logged, and the screen stays
                // blank.
                L.d("VideoActivity", "no picture at " + url + ": " + e);
            }
        }).start();
    }
}
