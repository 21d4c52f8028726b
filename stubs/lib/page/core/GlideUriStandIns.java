/*
 * Stand-ins for Glide helpers that the first-commit fragment UriStreamLoader uses under renamed
 * names: an Option key (OptionKeys.CONTENT_LENGTH), MediaStoreUtil (UriSupport), ObjectKey
 * (UriFetcher), and the stream fetcher factory (UriStreams, over Glide's public
 * StreamLocalUriFetcher). Only the members UriStreamLoader calls.
 */
package lib.page.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Stand-in for the Glide option keys UriStreamLoader reads. */
final class OptionKeys {
    private OptionKeys() {}

    /** The content length a request was given; -1 when it is not known. */
    static final Option<Long> CONTENT_LENGTH = Option.memory("lib.page.core.UriStreamLoader.ContentLength");
}

/** Stand-in for Glide's MediaStoreUtil. */
final class UriSupport {
    private static final int MINI_THUMB_WIDTH = 512;
    private static final int MINI_THUMB_HEIGHT = 384;

    private UriSupport() {}

    /** Content and file URIs are local streams this loader can open. */
    static boolean isSupportedUri(Uri uri) {
        // Any content, file or android.resource URI passes this stub, unlike Glide's
        // MediaStoreUtil.isMediaStoreUri, which wants the content scheme together with the media
        // authority.
        if (uri == null) return false;
        String scheme = uri.getScheme();
        return ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }

    /** Only requests no bigger than a mini thumbnail (or of unknown size) are served. */
    static boolean isSupportedSize(int width, int height) {
        // Only the width is checked against Target.SIZE_ORIGINAL here; Glide's isThumbnailSize
        // also rejects a height of SIZE_ORIGINAL.
        return width != com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
                && width <= MINI_THUMB_WIDTH && height <= MINI_THUMB_HEIGHT;
    }
}

/** Stand-in for Glide's ObjectKey over a Uri. */
final class UriFetcher implements Key {
    private final Uri uri;

    UriFetcher(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(uri.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriFetcher && ((UriFetcher) o).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "UriFetcher{" + uri + "}";
    }
}

/** Stand-in for Glide's stream fetcher factory: opens the Uri through the content resolver. */
final class UriStreams {
    private UriStreams() {}

    static DataFetcher<InputStream> createFetcher(Context context, Uri uri) {
        return new StreamLocalUriFetcher(context.getContentResolver(), uri);
    }
}
