package com.eltatra.api.responses;

/** For use by Gson Response objects that store the Raw Json */
public interface IncludeRawJson {

  /**
   * The raw text is set only by the default deserializer, and only in debug builds.
   */
  CharSequence getRawJson();

  void setRawJson(CharSequence rawJson);
}
