/*
 * Stands in for the PDF SDK's image (com.soldebex.pdf.Image, the renamed PDFNet SDK, which no
 * registry serves): the encoded image and its pixel size, read with Android's BitmapFactory; a is
 * its handle and b the document it belongs to.
 */
package com.soldebex.pdf;

import android.graphics.BitmapFactory;

public class Image {
    public final long a;
    public final Object b;

    final byte[] data;
    final int width;
    final int height;

    private Image(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (data != null) {
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        this.data = data;
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
        this.a = Handles.register(this);
        this.b = null;
    }

    public Image(long handle, Object document) {
        Image image = Handles.get(handle);
        this.data = image.data;
        this.width = image.width;
        this.height = image.height;
        this.a = handle;
        this.b = document;
    }

    /** Embeds the encoded image in the document: its handle. */
    public static long Create(long document, byte[] data, int encoderHints) {
        return new Image(data).a;
    }

    public static int GetImageWidth(long image) {
        return Handles.<Image>get(image).width;
    }

    public static int GetImageHeight(long image) {
        return Handles.<Image>get(image).height;
    }
}
