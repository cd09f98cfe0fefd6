/*
 * Retrofit request-body converter that turns an org.json JSONObject into its string form and wraps
 * it in an OkHttp RequestBody carrying the shared JSON media type. Both switch arms do the same
 * work, so the variant passed to the constructor does not change the result.
 */
package app.api.converters;

import app.api.media.MediaTypes;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Converter;

public final class JsonConverter implements Converter {
    // Selects which of the merged converter bodies runs
    public final int variant;

    public JsonConverter(int i) {
        this.variant = i;
    }

    @Override
    public final Object convert(Object obj) {
        switch (variant) {
            case 0: {
                // Any input that is not a JSONObject fails this cast with a ClassCastException.
                JSONObject jSONObject = (JSONObject) obj;
                String json = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(json, "value.toString()");
                MediaType mediaType = MediaTypes.JSON;
                // OkHttp encodes the string with the media type's charset, falling back to UTF-8.
                return RequestBody.Companion.create(json, mediaType);
            }
            default: {
                JSONObject jSONObject = (JSONObject) obj;
                String json = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(json, "value.toString()");
                MediaType mediaType = MediaTypes.JSON;
                return RequestBody.Companion.create(json, mediaType);
            }
        }
    }

}
