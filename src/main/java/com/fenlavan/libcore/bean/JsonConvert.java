/*
 * Converts an OkHttp response into T by choosing a parse path from the target type: a plain Class,
 * a parameterized type, or any other Type. The target comes from the Type or Class constructor,
 * or, with the no-arg constructor, from the type argument a subclass declares. Non-text paths
 * stream the body through Convert.fromJson and then close the response. LzyResponse targets with a
 * data type also have their code checked, and any non-success code becomes an
 * IllegalStateException.
 */
package com.fenlavan.libcore.bean;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>描述：
 *  对‘code’==0 ，特别说明
 * </p>
 */
public class JsonConvert<T> implements Converter<T> {

    /**
     * Resolved target type, filled lazily from the subclass's generic declaration when both this
     * and clazz are null.
     */
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response rawResponse) throws Throwable {
    /*
     执行逻辑为
     1.如果type == null，有clazz则走parseClass(response, clazz)解析，否则取子类声明的泛型
     2.type带有泛型则走parseParameterizedType；是Class则以class方式解析；否则按Type解析
     3.外层为LzyResponse且内层泛型为Void，表示没有data数据，按SimpleResponse解析
     4.否则需要将data部分的数据一并解析，并校验code
     */

        if (type == null) {
            // A clazz from the constructor takes priority and skips type resolution entirely.
            if (clazz != null) return parseClass(rawResponse, clazz);
            // Requires a subclass that supplies a type argument, such as new JsonConvert<Foo>(){};
            // otherwise the superclass type is not a ParameterizedType and the cast fails. The
            // result is stored in type, so later calls skip this step.
            Type genType = getClass().getGenericSuperclass();
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(rawResponse, (ParameterizedType) type);
        } else if (type instanceof Class){
            return parseClass(rawResponse, (Class<?>) type);
        } else {
            return parseType(rawResponse, type);
        }
    }

    /**
     * 服务器返回的json不带有泛型，则直接解析
     */
    private T parseClass(Response rawResponse, Class<?> rawType) throws Exception {
        T t = null;
        if (rawType != null) {
            ResponseBody body = rawResponse.body();
            if (body == null) return null;
            JsonReader jsonReader = new JsonReader(body.charStream());
            // String, JSONObject and JSONArray read the whole body as text instead of going
            // through Convert.
            if (rawType == String.class) {
                //noinspection unchecked
                t = (T) body.string();
            } else if (rawType == JSONObject.class) {
                //noinspection unchecked
                t = (T) new JSONObject(body.string());
            } else if (rawType == JSONArray.class) {
                //noinspection unchecked
                t = (T) new JSONArray(body.string());
            } else {
                // Every other class is deserialized from the stream, and the response is closed
                // once reading is done.
                t = Convert.fromJson(jsonReader, rawType);
                rawResponse.close();
            }
        }
        return t;
    }

    /**
     * 既不是Class也不带泛型参数的Type，直接解析
     */
    private  T parseType(Response response, Type type) throws Exception {
        T t = null;
        if (type != null) {
            ResponseBody body = response.body();
            if (body == null) return null;
            JsonReader jsonReader = new JsonReader(body.charStream());
            t = Convert.fromJson(jsonReader, type);
            response.close();
        }
        return t;
    }

    /**
     * 带有泛型参数的Type
     */
    private  T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        T t = null;
        if (type != null) {
            ResponseBody body = response.body();
            if (body == null) return null;
            JsonReader jsonReader = new JsonReader(body.charStream());
            Type rawType = type.getRawType();                     //  外层类型，用于判断是否为 LzyResponse
            Type typeArgument = type.getActualTypeArguments()[0]; //  第一个泛型参数，即 data 的类型
            // Any generic type whose raw type is not LzyResponse, for example List<Foo>, is parsed
            // as a whole with no code check.
            if (rawType != LzyResponse.class) {
                t = Convert.fromJson(jsonReader, type);
                response.close();
            } else {
                // LzyResponse<Void> means there is no data field, so the body is read as a
                // SimpleResponse and converted into an LzyResponse.
                if (typeArgument == Void.class) {
                    SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                    response.close();
                    //noinspection unchecked
                    t = (T) simpleResponse.toLzyResponse();
                } else {
                    LzyResponse lzyResponse = Convert.fromJson(jsonReader, type);
                    response.close();
                    int code = lzyResponse.code;
                    // Only code ResponseState.SUCCESS (0) returns the parsed object. For example,
                    // code 3 with msg "x" throws "错误代码：3，错误信息：x", while 104 and 105 get their own
                    // fixed messages.
                    if (code == ResponseState.SUCCESS) {
                        //noinspection unchecked
                        t = (T) lzyResponse;
                    } else if (code == 104){
                        throw new IllegalStateException("用户授权信息无效");
                    } else if (code == 105){
                        throw new IllegalStateException("用户收取信息已过期");
                    } else {
                        throw new IllegalStateException("错误代码：" + code + "，错误信息：" + lzyResponse.msg);
                    }
                }
            }
        }
        return t;
    }
}
