package com.eltatra.api.responses;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.eltatra.api.Utils;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * A strategy for converting the content of an HTTP response into an object.
 *
 * @param <T> the structural type of data returned by this strategy.
 */
public abstract class ResponseDeserializer<T> {

  /** The exception type thrown by this deserializer */
  public static class DeserializationException extends Exception {
    public DeserializationException(String message) {
      super(message);
    }

    public DeserializationException(String message, Throwable cause) {
      super(message, cause);
    }

    public DeserializationException(Throwable cause) {
      super(cause);
    }
  }

  /**
   * Parses the body straight into the requested type.
   */
  public static final ResponseDeserializer DEFAULT = new ResponseDeserializer() {
    @Override
    public Object deserialize(Gson gson, String json, Response response, Type type)
        throws DeserializationException {
      try {
        Object result = gson.fromJson(json, type);
        // The raw body is kept only in debug builds, to save memory elsewhere.
        if (Utils.DEBUG && result instanceof IncludeRawJson) {
          ((IncludeRawJson) result).setRawJson(json);
        }
        return result;
      } catch (JsonSyntaxException e) {
        // Only syntax errors are wrapped. Other JsonParseException subtypes stay unchecked and
        // propagate as they are.
        throw new DeserializationException(e);
      }
    }
  };

  /**
   * A dummy deserializer which performs no deserialization and always returns {@code null}.
   */
  public static final ResponseDeserializer<Void> HTTP_SUCCESS_IS_ENOUGH = new ResponseDeserializer<Void>() {
    // Ignores the body, so a malformed payload never raises an error here.
    @Override
    public Void deserialize(Gson gson, String json, Response response, Type type) {
      return null;
    }
  };

  /**
   * Logic to deserialize an http response.
   *
   * @param gson      the gson instance used to deserialize data
   * @param json      the JSON content of this response
   * @param response  the response as delivered by the server
   * @param javaType  the structural type of data expected by the deserializer
   * @return the content of the http response in a java object
   */
  public abstract T deserialize(Gson gson, String json, Response response, Type javaType)
      throws DeserializationException;
}
