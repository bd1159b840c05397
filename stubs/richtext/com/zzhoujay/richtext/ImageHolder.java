// Stand-in for RichText (zzhoujay, not served by any registry): com.zzhoujay.richtext.ImageHolder, one image of the text: its source and the size it is shown at.
package com.zzhoujay.richtext;

public class ImageHolder {

    public static final int MATCH_PARENT = Integer.MAX_VALUE;
    public static final int WRAP_CONTENT = Integer.MIN_VALUE;

    private final String source;
    private int width = WRAP_CONTENT;
    private int height = WRAP_CONTENT;

    public ImageHolder(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public enum ScaleType {
        none, center, center_crop, center_inside, fit_center, fit_start, fit_end, fit_xy, fit_auto
    }

    public static class SizeHolder {
        int width;
        int height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
