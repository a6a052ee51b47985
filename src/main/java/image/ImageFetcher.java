package image;

import coroutines.Continuation;
import app.model.CacheKey;
import request.RequestOptions;

public interface ImageFetcher {
    /**
     * Continuation-passing signature; the continuation is typed to accept a DecodeResult.
     */
    Object fetch(Continuation<? super DecodeResult> continuation);

    public interface FetcherFactory {
        FetchResult create(CacheKey cacheKey, RequestOptions options);
    }
}
