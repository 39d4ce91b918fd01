/*
 * Checks that the Retrofit client from PWERetrofitclient rejects a base URL without a trailing
 * slash, converts String and Map request bodies, and converts String responses.
 */
package com.mellalix.payment.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Retrofit;

public class PWERetrofitclientTest {
    @Test
    public void clientChecksBaseUrlAndConvertsStringAndMapBodies() throws Exception {
        // Retrofit requires the base URL to end in a slash, so the same URL without one is
        // expected to throw.
        assertThrows(IllegalArgumentException.class,
                () -> PWERetrofitclient.getClient("https://pay.checkout.example/webservice"));
        Retrofit retrofit = PWERetrofitclient.getClient("https://pay.checkout.example/webservice/");
        Annotation[] none = new Annotation[0];

        RequestBody text = retrofit.<String>requestBodyConverter(String.class, none, none).convert("a b");
        assertEquals("text/plain", text.contentType().type() + "/" + text.contentType().subtype());
        Buffer buffer = new Buffer();
        text.writeTo(buffer);
        assertEquals("a b", buffer.readUtf8());

        Map<String, Object> map = Collections.singletonMap("access_key", "k1");
        RequestBody json = retrofit.<Map<String, Object>>requestBodyConverter(Map.class, none, none).convert(map);
        assertEquals("application/json", json.contentType().type() + "/" + json.contentType().subtype());
        // The buffer is reused here: readUtf8 above drained it, so it now holds only the JSON
        // body.
        json.writeTo(buffer);
        assertEquals("{\"access_key\":\"k1\"}", buffer.readUtf8());

        // A String response keeps the raw body text, JSON included, rather than parsing it.
        String read = retrofit.<String>responseBodyConverter(String.class, none)
                .convert(ResponseBody.create(MediaType.parse("application/json"), "{\"status\":1}"));
        assertEquals("{\"status\":1}", read);
    }
}
