/*
 * Mirrors a Glide model loader. handles says whether a model is accepted, and buildLoadData
 * returns a LoadData or null for a given model, size and options. LoadData bundles the source
 * cache key, any alternate keys and the DataFetcher that produces the data.
 */
package lib.page.core;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * 지정한 Model에 대해 로딩할 수 있는 ModelLoader.
 * @see ModelLoader
 *
 * @param <Model> 이 로더에서 로딩할 타입.
 * @param <Data> ModelLoader가 exposed 수단.
 */
public interface ModelLoaderDefinition<Model, Data> {

    class LoadData<Data> {
        public final Key sourceKey;
        public final List<Key> alternateKeys;

        public final DataFetcher<Data> fetcher;

        public LoadData(@NonNull Key sourceKey, @NonNull DataFetcher<Data> fetcher) {
            // The single-key form uses an immutable empty list, so alternateKeys is never null.
            this(sourceKey, Collections.<Key>emptyList(), fetcher);
        }

        public LoadData(@NonNull Key sourceKey, @NonNull List<Key> alternateKeys,
                        @NonNull DataFetcher<Data> fetcher) {
            // checkNotNull throws a NullPointerException on a null argument, so all three fields
            // are always set.
            this.sourceKey = Preconditions.checkNotNull(sourceKey);
            this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
            this.fetcher = Preconditions.checkNotNull(fetcher);
        }
    }

    /**
     * Returning null means this loader cannot load the model at that size and with those options.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                 @NonNull Options options);

    boolean handles(@NonNull Model model);
}
