/*
 * Renders text as a QR code bitmap and can stamp a centred logo on it. createQRCodeBitmap asks
 * ZXing's QRCodeWriter for a module matrix sized to the requested pixels. It paints each cell in
 * one of two caller-given colours and wraps the pixel array in an ARGB_8888 bitmap. addLogo then
 * draws that bitmap, plus a logo scaled to a fifth of its width, onto a fresh bitmap. Bad input
 * yields null, or the unchanged code when the logo is missing or empty.
 */
package com.pelralia.advenglish.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZXingUtils {

    /**
     * 根据输入的字符，生成黑白二维码图片
     */
    public static Bitmap createQRCodeBitmap(
            String content, int width, int height,
            String character_set, String error_correction, String margin,
            int color_black, int color_white) {

        if (TextUtils.isEmpty(content)) {
            return null;
        }

        if (width < 0 || height < 0) {
            return null;
        }

        try {
            // Only non-empty hint strings are added, so a null or empty argument leaves that
            // setting at QRCodeWriter's own default.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }

            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            BitMatrix encode = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height, hints);

            int[] colors = new int[width * height];
            // x walks rows and y walks columns. BitMatrix.get takes (column, row), and x * width +
            // y lays the pixels out row by row, matching the stride of width passed to setPixels.
            for (int x = 0; x < height; x++) {
                for (int y = 0; y < width; y++) {
                    if (encode.get(y, x)) {
                        colors[x * width + y] = color_black;
                    } else {
                        colors[x * width + y] = color_white;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(colors, 0, width, 0, 0, width, height);
            return bitmap;

        } catch (WriterException e) {
            // Only WriterException is caught here; it is printed and the method falls through to
            // return null.
            e.printStackTrace();

        }

        return null;

    }

    public static Bitmap addLogo(Bitmap bitmap,Bitmap logo) {

        Bitmap newBitmap = null;
        if (bitmap == null) {
            return null;
        }
        if (bitmap != null && logo != null) {
            // 二维码的宽高计算
            int bitmapW = bitmap.getWidth();
            int bitmapH = bitmap.getHeight();

            // 小图标的宽高计算
            int logoW = logo.getWidth();
            int logoH = logo.getHeight();

            if (bitmapW == 0 || bitmapH == 0) {
                return null;
            }
            if (logoW == 0 || logoH == 0) {
                // A logo with no pixels is skipped and the original code is returned unchanged; a
                // null logo takes the same path at the final return.
                return bitmap;
            }

            // 缩放比例
            float scaleSize = bitmapW * 1.0f / 5 / logoW;

            newBitmap = Bitmap
                    .createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888);

            try {
                Canvas canvas = new Canvas(newBitmap);
                canvas.drawBitmap(bitmap, 0, 0, null);
                // Scaling about the centre shrinks the centred logo in place to one fifth of the
                // code's width, keeping its aspect ratio. For example, a 500-pixel code and a
                // 200-pixel logo give a scale of 0.5, so the logo drawn at 150..350 maps to
                // 200..300, which is 100 pixels wide and centred.
                canvas.scale(scaleSize, scaleSize, bitmapW / 2, bitmapH / 2);
                canvas.drawBitmap(logo, (bitmapW - logoW) / 2,
                        (bitmapH - logoH) / 2, null);
                canvas.save();
                canvas.restore();
            } catch (Exception e) {
                // Any drawing failure returns null rather than a partly drawn bitmap.
                newBitmap = null;
                e.getStackTrace();
            }
            return newBitmap;
        }
        return bitmap;
    }
}
