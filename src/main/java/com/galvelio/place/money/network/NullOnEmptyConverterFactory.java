/*
 * Wraps the next response converter in the Retrofit chain so that a body whose reported length is
 * 0 becomes null instead of being parsed.
 */
package com.galvelio.place.money.network;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 空响应转换工厂
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // contentLength() is -1 when the length is unknown, so such bodies still reach the
                // delegate; nextResponseBodyConverter finds the converter registered after this
                // factory.
                if(value.contentLength() == 0L) return null;
                return delegate.convert(value);
            }
        };
    }
}
