/*
 * Deserializes the response envelope. Any status other than 1 is rejected with ApiException.
 * Otherwise the code either returns the value under the configured key, parsed as the declared
 * type, or builds an HttpPageResult from that key plus start and more. The branch depends on the
 * simple name of the class Gson requested.
 */
package com.alrelin.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.alrelin.utils.klog.KLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 *
 * 对接口返回结果数据解析器
 *
 * 如果返回数据时分页结构
 *      解析返回值
 * 否则
 *      解析data属性
 *
 */

public class HttpResultDeserializer implements JsonDeserializer {

  private final Gson gson;
  private final String data;
  private final Type type;


  public HttpResultDeserializer(String data, Type type, Gson gson) {
    this.gson = gson;
    this.data = data;
    this.type = type;
  }

  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

    JsonObject jsonObject = (JsonObject) json;



    int status = jsonObject.getAsJsonPrimitive("status").getAsInt();

    if (status != 1) {
      //存在错误
      int code = jsonObject.getAsJsonPrimitive("code").getAsInt();

      String msg = "";

      if(jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull()){
        msg = jsonObject.getAsJsonPrimitive("msg").getAsString();
      }


      throw new ApiException(code,msg);
    }

    // ApiConverter passes a Class object here, HttpResult or HttpPageResult, so the cast holds for
    // its calls.
    Class aClass = (Class<?>) typeOfT;

    String simpleName = aClass.getSimpleName();


    if(simpleName.equals("HttpPageResult")){
      return parsePageResult(status,jsonObject);
    }else{
      return parseHttpResult(jsonObject);
    }


  }



  private Object parseHttpResult(JsonObject jsonObject) {

    // A missing key logs and returns null, and a key holding JSON null also parses to null; the
    // page path throws instead.
    if (jsonObject.has(data)) {

      return gson.fromJson(jsonObject.get(data), type);

    }

    KLog.e("http","JsonElement has no key for " + data);
    return null;
  }


  private HttpResult parsePageResult(int status, JsonObject jsonObject) {


    // Example: HttpPageResult<List<Item>> yields List<Item> here, which is the type used to parse
    // the data key.
    Type[] types = ((ParameterizedType) type).getActualTypeArguments();

    //计算出 list 的泛型
     Type listType = types[0];


    HttpPageResult result = new HttpPageResult();

    result.status = status;
    if (jsonObject.has(data)) {
      result.data = gson.fromJson(jsonObject.get(data), listType);
    } else {
      throw new RuntimeException("JsonElement has no key for " + data);
    }

    // An absent start keeps the default "0", and an explicit null becomes an empty string.
    if (jsonObject.has("start")) {
      if(jsonObject.get("start").isJsonNull()){
        result.start = "";
      }else {
        result.start = jsonObject.getAsJsonPrimitive("start").getAsString();
      }
    }

    if (jsonObject.has("more")) {
      // Only the number 1 sets more; an absent key leaves it false.
      result.more = jsonObject.getAsJsonPrimitive("more").getAsInt() == 1;
    }


    return result;
  }
}
