/*
 * Builds Retrofit response converters from annotations on the service method. A MapJson annotation
 * with a non-empty key gives ApiConverter, which reads the body with a private Gson whose envelope
 * adapters check the status and pull out the value under that key. A Convert annotation gives
 * CustomerConverter, which checks the same status and hands the whole object to a Transformer.
 * With neither annotation, the base factory's null is returned, so Retrofit moves on to its next
 * factory. Both converters close the body even when parsing throws.
 */
package com.alrelin.base.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses GSON to convert data.
 */

public class ApiConverterFactory extends Converter.Factory{

  /**
   * This Gson is passed on to HttpResultDeserializer to parse the payload; it does not read the
   * envelope itself.
   */
  private final Gson gson;

  private ApiConverterFactory(Gson gson) {
        this.gson = gson;
    }

  /**
   * Create an instance which uses a default {@link Gson} object for conversion.
   */
  public static ApiConverterFactory create() {
    return create(new Gson());
  }

  /**
   * Create an instance using {@code gson} for conversion.
   */
  public static ApiConverterFactory create(Gson gson) {
    return new ApiConverterFactory(gson);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {



    // The first matching annotation in declaration order wins. A MapJson with an empty key is
    // skipped and the loop goes on, so a later Convert can still apply.
    for(Annotation annotation: annotations){
      if(annotation.annotationType() == MapJson.class){
        String data = ((MapJson) annotation).map();
        if(!data.equals("")){
          return new ApiConverter(data,type, gson);

        }
      }else if(annotation.annotationType() == Convert.class ){
        Class<? extends Transformer> value = ((Convert) annotation).value();


        // The Transformer is instantiated here. A class without a usable no-argument constructor
        // therefore fails when Retrofit asks for the converter, not when a response arrives.
        return new CustomerConverter(value);

      }

    }




    return super.responseBodyConverter(type, annotations, retrofit);

  }


  static class ApiConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;
    private final Gson proxyGson;


    public ApiConverter(String data,Type type, Gson gson){

      this.type = type;


      HttpResultDeserializer deserializer = new HttpResultDeserializer(data,type,gson);

      // One deserializer is registered for both envelope classes, so fromJson never builds these
      // wrappers by reflection and returns whatever the deserializer produces.
      this.proxyGson = new GsonBuilder()
              .registerTypeAdapter(HttpResult.class, deserializer)
              .registerTypeAdapter(HttpPageResult.class, deserializer)
              .create();

    }

    @Override public T convert(ResponseBody value) throws IOException {


      JsonReader reader = proxyGson.newJsonReader(value.charStream());

      // Example: the declared type HttpPageResult<List<Item>> has raw type HttpPageResult and
      // takes the page path. Any other type, such as a plain Item, goes through HttpResult, whose
      // deserializer returns the mapped value itself.
      Class clz = HttpResult.class;


      if(type instanceof ParameterizedType){

        Type rawType = ((ParameterizedType) type).getRawType();
        if(rawType == HttpPageResult.class){
          clz = HttpPageResult.class;
        }

      }


      try {

        return proxyGson.fromJson(reader, clz);

      } finally {
        value.close();
      }
    }
  }



  /**
   * 根据annotation 执行特定的转换操作
   * @param <T>
   */
  static class CustomerConverter<T> implements Converter<ResponseBody, T> {

    static final Gson internalGson = new Gson();

    private JsonParser parser;
    private Transformer transformer;


    public CustomerConverter(Class<? extends Transformer> value) {


      parser = new JsonParser();

      try {
        transformer = value.newInstance();
      } catch (Exception e) {

        throw new RuntimeException(value.getSimpleName() + "  must have a empty constructor");
      }

    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {


      try {

        JsonReader newJsonReader = internalGson.newJsonReader(responseBody.charStream());

        // The top level of the body must be a JSON object, or this cast fails.
        JsonObject jsonObject = (JsonObject) parser.parse(newJsonReader);


        boolean success = jsonObject.getAsJsonPrimitive("status").getAsInt() == 1;


        if (!success) {
          //全局错误信息
          int code = jsonObject.getAsJsonPrimitive("code").getAsInt();

          String msg = "";

          if(jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull()){
            msg = jsonObject.getAsJsonPrimitive("msg").getAsString();
          }



          throw new ApiException(code,msg);
        }

        // The Gson overload is tried first, and only a null result falls back to the deprecated
        // one. If a Transformer overrides neither, the converter returns null.
        T result = (T) transformer.convert(jsonObject,internalGson);

        if(result != null){
          return result;
        }

        return (T) transformer.convert(jsonObject);
      } finally {
        // The body is closed also when parsing fails or the status is not 1.
        responseBody.close();
      }
    }


  }
}
