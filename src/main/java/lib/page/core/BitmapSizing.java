/*
 * Computes bitmap decode sample sizes and display scale factors, bounded by a square texture limit
 * read once from OpenGL in the static initializer. computeSampleSize picks a first sample from the
 * target size and scale mode, then passes it to findSampleSize, which raises it until the sampled
 * image fits that limit. getSampleSizeFor gives the smallest whole ratio that fits the limit.
 * resolveDimensions fills unset target sides from the image bounds, and computeScaleFactor derives
 * a float scale that keeps the aspect ratio.
 */
package lib.page.core;

import android.opengl.GLES10;

/**
 * 이미지 크기, 샘플링, 스케일 계산을 위한 헬퍼 클래스입니다.
 */
public final class BitmapSizing {

    // OpenGL에 매번 묻지 않도록 최대 텍스처 크기를 정적 변수에 저장합니다.
    public static Dimensions maxTextureSize;

    static {
        // glGetIntegerv writes its result into an array at an offset, so a one-element array holds
        // the single value.
        int[] maxTextureSizeArray = new int[1];

        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArray, 0);

        // The limit is never below 2048; if the query leaves the array at 0, 2048 is used, while a
        // reported 4096 stays 4096.
        int maxSize = Math.max(maxTextureSizeArray[0], 2048);

        maxTextureSize = new Dimensions(maxSize, maxSize);
    }

    /**
     * 이미지 크기를 고려해 샘플링 계산
     *
     * @param imageWidth  이미지 넓이
     * @param imageHeight 이미지 높이
     */
    public static int findSampleSize(int imageWidth, int imageHeight, int sampleSize, boolean powerOf2Scaling) {

        int maxTexWidth = maxTextureSize.getWidth();
        int maxTexHeight = maxTextureSize.getHeight();

        // sampleSize must be at least 1, because zero makes the division throw. Example with limit
        // 2048, a 5000x3000 image and sample 1: power-of-two steps go 1, 2, 4 (5000/4 = 1250
        // fits), while linear steps go 1, 2, 3 (5000/3 = 1666 fits).
        while (imageWidth / sampleSize > maxTexWidth || imageHeight / sampleSize > maxTexHeight) {
            if (powerOf2Scaling) {
                sampleSize <<= 1;
            } else {
                sampleSize++;
            }
        }
        return sampleSize;
    }

    /**
     * Bitmap의 크기에 맞게 샘플사이즈를 구함
     */
    public static int getSampleSizeFor(Dimensions originalImageSize) {

        int originalWidth = originalImageSize.getWidth();
        int originalHeight = originalImageSize.getHeight();

        int maxTexWidth = maxTextureSize.getWidth();
        int maxTexHeight = maxTextureSize.getHeight();

        // Each axis gets a rounded-up ratio and the larger one wins. Example: 5000x3000 with limit
        // 2048 gives ceil(2.44) = 3 and ceil(1.46) = 2, so 3; the result need not be a power of
        // two.
        return Math.max((int) Math.ceil((float) originalWidth / maxTexWidth),
                (int) Math.ceil((float) originalHeight / maxTexHeight));
    }

    /**
     * Bitmap의 여러가지 정보를 이용해서 알맞는 SampleSize를 구함
     */
    public static int computeSampleSize(Dimensions originalImageSize, Dimensions targetSize,
                                        ScaleMode scaleMode, boolean powerOfTwoSampling) {

        int originalWidth = originalImageSize.getWidth();
        int originalHeight = originalImageSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        int inSampleSize = 1;

        switch (scaleMode) {
            case FIT_INSIDE:
                if (powerOfTwoSampling) {
                    int halfWidth = originalWidth / 2;
                    int halfHeight = originalHeight / 2;
                    // The sample keeps doubling while either half side still exceeds the target.
                    // Example: 4000x3000 to 1000x1000 gives halves of 2000x1500; at 2 they become
                    // 1000x750, neither exceeds 1000, so the result is 2.
                    while ((halfWidth / inSampleSize) > targetWidth || (halfHeight / inSampleSize) > targetHeight) {
                        inSampleSize *= 2;
                    }
                } else {
                    // Target sides must be positive here, or the integer division throws. Example:
                    // 4000x3000 to 1000x1000 gives max(4, 3) = 4, so the whole image fits inside
                    // the target.
                    inSampleSize = Math.max(originalWidth / targetWidth, originalHeight / targetHeight);
                }
                break;

            case CROP:
                if (powerOfTwoSampling) {
                    int halfWidth = originalWidth / 2;
                    int halfHeight = originalHeight / 2;
                    // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                    // height and width larger than the requested height and width.
                    while ((halfWidth / inSampleSize) > targetWidth && (halfHeight / inSampleSize) > targetHeight) {
                        inSampleSize *= 2;
                    }
                } else {
                    // The smaller ratio keeps both sides at or above the target so it can be
                    // cropped. Example: 4000x3000 to 1000x1000 gives min(4, 3) = 3.
                    inSampleSize = Math.min(originalWidth / targetWidth, originalHeight / targetHeight);
                }
                break;
        }

        // An image smaller than the target yields a ratio of 0, and this raises it to 1 before
        // findSampleSize divides by it.
        inSampleSize = Math.max(1, inSampleSize);

        // The texture limit can raise the mode-based sample further but never lowers it.
        return findSampleSize(originalWidth, originalHeight, inSampleSize, powerOfTwoSampling);
    }

    /**
     * Bitmap의 사이즈를 구함
     */
    public static Dimensions resolveDimensions(TargetSize optimumSize, Dimensions imageBounds) {
        int optimumWidth = optimumSize.getWidth();

        // A non-positive requested side counts as unset and takes the image's side. Example: a
        // request of 0x600 with bounds 800x1200 resolves to 800x600.
        if (optimumWidth <= 0) {
            optimumWidth = imageBounds.getWidth();
        }

        int optimumHeight = optimumSize.getHeight();

        if (optimumHeight <= 0) {
            optimumHeight = imageBounds.getHeight();
        }

        return new Dimensions(optimumWidth, optimumHeight);
    }

    /**
     * 이미지의 크기로 스케일을 계산
     */
    public static float computeScaleFactor(Dimensions originalImageSize, Dimensions optimumSize,
                                           ScaleMode scaleType, boolean shouldDownscale) {

        int originalWidth = originalImageSize.getWidth();
        int originalHeight = originalImageSize.getHeight();
        int optimumWidth = optimumSize.getWidth();
        int optimumHeight = optimumSize.getHeight();

        // Each ratio is the original side over the optimum side; the larger one shows which axis
        // limits a fit.
        float scaleFuzzy = (float) originalWidth / optimumWidth;
        float scaleAlong = (float) originalHeight / optimumHeight;

        float scaledWidth;
        float scaledHeight;

        // FIT_INSIDE pins the axis with the larger ratio and CROP pins the one with the smaller
        // ratio. Example: 4000x3000 into 1000x1000 has ratios 4 and 3, so FIT_INSIDE gives
        // 1000x750 and CROP gives 1333x1000.
        if (scaleType == ScaleMode.FIT_INSIDE && scaleFuzzy >= scaleAlong ||
                scaleType == ScaleMode.CROP && scaleFuzzy < scaleAlong) {
            scaledWidth = optimumWidth;
            scaledHeight = (int) (originalHeight / scaleFuzzy);
        } else {
            scaledWidth = (int) (originalWidth / scaleAlong);
            scaledHeight = optimumHeight;
        }

        float scale = 1;
        // Without shouldDownscale, a scale other than 1 is returned only when both scaled sides
        // are smaller than the original. With it, any change on both sides counts, so enlarging is
        // also allowed.
        if (!shouldDownscale && scaledWidth < originalWidth && scaledHeight < originalHeight
                || (shouldDownscale && (scaledWidth != originalWidth && scaledHeight != originalHeight))) {
            // The width ratio is enough because the other side was derived in proportion to it.
            // Example: 1000 / 4000 gives 0.25.
            scale = scaledWidth / originalWidth;
        }

        return scale;
    }

}
