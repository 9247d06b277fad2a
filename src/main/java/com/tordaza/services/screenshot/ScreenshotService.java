package com.tordaza.services.screenshot;

import android.graphics.Bitmap;

import com.tordaza.external.displaycrawler.internal.model.capture.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps captured screen bitmaps in order. */
public class ScreenshotService {
    public final List<Bitmap> bitmaps = Collections.synchronizedList(new ArrayList<>());

    private void keep(Bitmap... captured) {
        for (Bitmap bitmap : captured) if (bitmap != null) bitmaps.add(bitmap);
    }

    public void onCaptured(Bitmap first, Bitmap second, b capture, com.tordaza.services.specification.e spec) {
        keep(first, second);
    }

    public void onCaptured(Bitmap first, Bitmap second, e screen, com.tordaza.services.specification.e spec) {
        keep(first, second);
    }

    public void onCaptured(b capture, Bitmap bitmap, com.tordaza.services.specification.e spec) {
        keep(bitmap);
    }

    public void onCaptured(e screen, Bitmap bitmap, com.tordaza.services.specification.e spec) {
        keep(bitmap);
    }
}
