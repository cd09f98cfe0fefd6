/*
 * Retrofit converter whose variant picks the result: 0 reads the whole ResponseBody into an Okio
 * ByteString, which can throw IOException, and any other variant returns the input cast to String.
 */
package app.api.converters;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ResponseBodyConverter implements Converter {
    // Selects which of the merged converter bodies runs
    public final int variant;

    public ResponseBodyConverter(int i) {
        this.variant = i;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        switch (variant) {
            case 0:
                return ((ResponseBody) obj).byteString();
            default:
                return (String) obj;
        }
    }
}
