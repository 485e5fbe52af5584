// Stands in for OkHttpUtils' PostFormBuilder (obfuscated name kept): url, form fields and files of a multipart post.
package com.a.a.a.a;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class b {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<MultipartBody.Part> files = new ArrayList<>();

    public b a(String url) {
        this.url = url;
        return this;
    }

    public b a(String key, String value) {
        params.put(key, value);
        return this;
    }

    public b a(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public b a(String name, String filename, File file) {
        // The part type is fixed at `application/octet-stream`, where OkHttpUtils guesses it from
        // the file name.
        files.add(MultipartBody.Part.createFormData(name, filename, RequestBody.create(MediaType.parse("application/octet-stream"), file)));
        return this;
    }

    /**
     * This stub always posts multipart form data, where OkHttpUtils sends a url-encoded form when
     * no file was added.
     */
    public RequestCall a() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        for (MultipartBody.Part file : files) {
            body.addPart(file);
        }
        return new RequestCall(new Request.Builder().url(url).post(body.build()).build());
    }
}
