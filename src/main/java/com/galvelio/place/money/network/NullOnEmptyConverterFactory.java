package com.galvelio.place.money.network;

import c.f0;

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
    public Converter<f0, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        // The delegate is the next registered factory, so this factory must be added before the
        // one that parses bodies.
        final Converter<f0, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<f0, Object>() {
            @Override
            public Object convert(f0 value) throws IOException {
                // Only a length of exactly zero returns null without calling the delegate.
                if(value.contentLength() == 0L) return null;
                return delegate.convert(value);
            }
        };
    }
}
