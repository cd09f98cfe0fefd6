/*
 * Fetches a Glide image URL through an OkHttp call and hands Glide a stream of the response body.
 * loadData builds the request, saves Glide's callback and enqueues the call. The response or
 * failure then comes back through onResponse or onFailure, which report to that saved callback.
 * cancel stops the call while it is in flight, and cleanup closes the stream and body once Glide
 * is finished with them.
 */
package app.net.okhttp;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import httpcall.RealCall;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.util.ContentLengthInputStream;

import text.StringUtils;

public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {

    public final Call.Factory callFactory;
    public final GlideUrl glideUrl;

    /**
     * Set only on a successful response; cleanup closes it.
     */
    public ContentLengthInputStream inputStream;
    /**
     * Set for every response, including failed ones, so cleanup can close the body either way.
     */
    public ResponseBody responseBody;
    /**
     * Volatile so that a cancel on another thread sees the call stored by loadData.
     */
    public volatile Call call;
    /**
     * Set in loadData before the call is enqueued, and cleared by cleanup.
     */
    public DataFetcher.DataCallback<? super InputStream> callback;

    public OkHttpStreamFetcher(Call.Factory call, GlideUrl url) {
        this.callFactory = call;
        this.glideUrl = url;
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        // An IOException while closing the stream is swallowed, so the body is still closed and
        // the callback still cleared.
        try {
            InputStream inputStream2 = this.inputStream;
            if (inputStream2 != null) {
                inputStream2.close();
            }
        } catch (IOException unused) {

        }
        ResponseBody responseBody2 = this.responseBody;
        if (responseBody2 != null) {
            responseBody2.close();
        }
        this.callback = null;
    }

    @Override
    public final void onFailure(RealCall call, IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public final void cancel() {
        // Reading the field once into a local avoids a second volatile read. Before loadData the
        // call is null and cancel does nothing.
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> dataCallback) {
        Request.Builder requestBuilder = new Request.Builder();
        String str = glideUrl.toUrlString();
        String urlString = str;
        // Web socket schemes are requested over plain HTTP(S).
        if(StringUtils.startsWith(str, "ws:", true)) {
            String substring = str.substring(3);
            urlString = "http:".concat(substring);
        } else if(StringUtils.startsWith(str, "wss:", true)) {
           String substring2 = str.substring(4);
            urlString = "https:".concat(substring2);
        }
        HttpUrl httpUrl = HttpUrl.Parser.parse(urlString);
        requestBuilder.url = httpUrl;
        // Every header on the GlideUrl is copied onto the request.
        for (Map.Entry<String, String> entry : glideUrl.headers.getHeaders().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            requestBuilder.headers.add(key, value);
        }
        Request request = requestBuilder.build();
        // The callback must be saved before the call is enqueued, because the response may arrive
        // on another thread at once.
        this.callback = dataCallback;
        call = callFactory.newCall(request);
        FirebasePerfOkHttpClient.enqueue(this.call, this);
    }

    @Override
    public final void onResponse(RealCall call, Response response) {
        // The body is saved before the status check, so a failed response's body is still closed
        // by cleanup.
        responseBody = response.body;
        if (response.isSuccessful()) {
            ResponseBody responseBody2 = responseBody;
            Preconditions.checkNotNull(responseBody2);
            long contentLength = responseBody2.contentLength();
            InputStream byteStream = responseBody.byteStream();
            // The stream is wrapped with the declared content length, which lets Glide check how
            // many bytes it reads against that length.
            ContentLengthInputStream inputStream2 = new ContentLengthInputStream(byteStream, contentLength);
            this.inputStream = inputStream2;
            callback.onDataReady(inputStream2);
            return;
        }
        // A non-2xx response is reported as an HttpException carrying the response message and
        // status code.
        callback.onLoadFailed(new HttpException(response.message, response.code, null));
    }
}
