// Stand-in for OkGo's Converter (com.lzy.okgo), which no registry serves.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
