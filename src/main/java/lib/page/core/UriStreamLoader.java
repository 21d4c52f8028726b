/*
 * Glide model loader that turns a Uri into an InputStream. handles accepts any Uri that
 * UriSupport.isSupportedUri allows. buildLoadData returns a LoadData only when
 * UriSupport.isSupportedSize accepts the requested size and the options carry a CONTENT_LENGTH of
 * exactly -1; otherwise it declines with null. The nested factory stores a context and builds a
 * new loader on each build call.
 */
package lib.page.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

/**
 * URI에서 스트림을 얻기 위한 loader
 */
public class UriStreamLoader implements ModelLoader<Uri, InputStream> {

    public final Context appContext;

    /**
     * 생성자
     */
    public UriStreamLoader(Context context) {
        // Only the application context is kept, so the loader does not hold a shorter-lived
        // context.
        appContext = context.getApplicationContext();
    }

    /**
     * 옵션 값이 -1 인지 체크
     * @param options {@link Options}
     */
    public final boolean hasUnknownLength(Options options) {
        Long contentLength = options.get(OptionKeys.CONTENT_LENGTH);
        // A missing option gives false; only exactly -1 gives true, so a length of 1024 is
        // rejected.
        return contentLength != null && contentLength == -1L;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        if (UriSupport.isSupportedSize(width, height) && hasUnknownLength(options)) {
            // The source key wraps the Uri, and UriStreams supplies the fetcher that opens the
            // stream.
            return new LoadData<InputStream>(new UriFetcher(model), UriStreams.createFetcher(appContext, model));
        }
        // Null tells Glide that this loader declines the request.
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return UriSupport.isSupportedUri(model);
    }

    /**
     * ModelLoader 팩토리
     * @see ModelLoader
     */
    public static class UriStreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context appContext;

        public UriStreamLoaderFactory(Context context) {
            // The context is stored as given; the loader's constructor reduces it to the
            // application context.
            appContext = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriStreamLoader(appContext);
        }

        @Override
        public void teardown() {
            // The loaders it builds hold only the application context: nothing to release.
        }
    }
}
