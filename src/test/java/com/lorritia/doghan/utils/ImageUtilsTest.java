/*
 * Checks ImageUtils' compression, sampling and download helpers on generated bitmaps. picture()
 * builds repeatable noisy images that only a lossless format keeps exactly, and jpegBytes()
 * measures their JPEG size. Together they set up the 100 KB cases. The singleton's format is
 * changed by getPicTypeByUrl before compressImage, so the order of calls in the first test
 * matters.
 */
package com.lorritia.doghan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.lorritia.doghan.AppTest;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ImageUtilsTest extends AppTest {

    /** A picture with fine detail, so JPEG cannot keep it exactly and PNG can. */
    private static Bitmap picture(int width, int height) {
        // Seeding with the width makes every picture of the same width identical between runs.
        Random random = new Random(width);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // v ranges over 0 to 238, since (x + y) % 200 is at most 199 and nextInt(40) at
                // most 39, so every channel stays within 0 to 255.
                int v = (x + y) % 200 + random.nextInt(40);
                bitmap.setPixel(x, y, 0xFF000000 | v << 16 | (255 - v) << 8 | (x * 7 % 256));
            }
        }
        return bitmap;
    }

    private static int jpegBytes(Bitmap bitmap, int quality) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.size();
    }

    @Test
    public void compressKeepsTypeFromUrlAndShrinksLargeImages() {
        Bitmap small = picture(64, 64);
        ImageUtils utils = ImageUtils.getIntance();
        // sameAs holds only when compression kept every pixel, which tells lossless output apart
        // from lossy.
        assertTrue(utils.compressImage(small).sameAs(small)); // PNG by default: lossless
        utils.getPicTypeByUrl("http://host/a/photo.JPG");
        // The extension check ignores case: "photo.JPG" switches the singleton to JPEG, and the
        // result loses detail.
        assertFalse(utils.compressImage(small).sameAs(small));
        utils.getPicTypeByUrl("/storage/emulated/0/pic/icon.png");
        assertTrue(utils.compressImage(small).sameAs(small));
        utils.getPicTypeByUrl("http://host/a/anim.gif");
        assertTrue(utils.compressImage(small).sameAs(small));
        utils.getPicTypeByUrl("");
        assertTrue(utils.compressImage(small).sameAs(small));

        Bitmap large = picture(1200, 900);
        // 100 * 1024 is 102400 bytes; the large picture exceeds it even at JPEG quality 100.
        assertTrue(jpegBytes(large, 100) > 100 * 1024);
        Bitmap compressed = utils.compressImage(large);
        // The over-size image is re-encoded at lower quality rather than scaled, so its width
        // stays 1200.
        assertEquals(1200, compressed.getWidth());
        assertFalse(compressed.sameAs(large));

        // Blocks of random colours stay over 100 KB even at quality 0: the last pass is kept.
        Random random = new Random(1);
        // With side 3000, each row holds 375 blocks of 8 pixels, so there are 140625 random
        // colours.
        int side = 3000, perRow = side / 8;
        int[] colours = new int[perRow * perRow];
        for (int i = 0; i < colours.length; i++) colours[i] = 0xFF000000 | random.nextInt();
        int[] pixels = new int[side * side];
        // Pixel i at x = i % side and y = i / side takes block (y / 8) * 375 + x / 8; for example,
        // i = 9 * 3000 + 17 gives x 17, y 9 and block 377.
        for (int i = 0; i < pixels.length; i++) pixels[i] = colours[i / side / 8 * perRow + i % side / 8];
        Bitmap blocks = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        assertTrue(jpegBytes(blocks, 0) > 100 * 1024);
        // compressImage still returns when no quality brings the image under the limit, and the
        // result keeps its width.
        assertEquals(side, utils.compressImage(blocks).getWidth());
    }

    @Test
    public void getimageAndCompSampleDownLargeImages() throws Exception {
        Bitmap large = picture(1920, 1080);
        File file = File.createTempFile("large", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            large.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap sampled = ImageUtils.getIntance().getimage(file.getPath());
        // A 1920-by-1080 source comes back no wider than 960, both when decoded from a file and
        // when passed as a bitmap.
        assertTrue(sampled.getWidth() > 0 && sampled.getWidth() <= 960);
        Bitmap comp = ImageUtils.getIntance().comp(large);
        assertTrue(comp.getWidth() > 0 && comp.getWidth() <= 960);

        Bitmap square = picture(1000, 1000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same temp file is rewritten; a 1000-by-1000 source is halved to 500 on both paths.
        assertEquals(500, ImageUtils.getIntance().getimage(file.getPath()).getWidth());
        assertEquals(500, ImageUtils.getIntance().comp(square).getWidth());
    }

    @Test
    public void bitmapAndDrawableFetchedFromUrl() {
        // Fetches over HTTP from the stub backend and decodes the bytes.
        Bitmap bitmap = ImageUtils.getBitMBitmap(backend.url() + "/media/wall1.png");
        Bitmap expected = BitmapFactory.decodeStream(getClass().getResourceAsStream("/com/lorritia/doghan/stub/media/wall1.png"));
        assertTrue(bitmap.sameAs(expected));
        BitmapDrawable drawable = (BitmapDrawable) ImageUtils.getDrawable(backend.url() + "/media/wall1.png");
        // Robolectric's Drawable.createFromStream keeps the size but not the pixels.
        assertEquals(expected.getWidth(), drawable.getBitmap().getWidth());
        assertEquals(expected.getHeight(), drawable.getBitmap().getHeight());
        // A missing file on the backend gives null instead of a bitmap.
        assertNull(ImageUtils.getBitMBitmap(backend.url() + "/media/none.png"));
    }
}
