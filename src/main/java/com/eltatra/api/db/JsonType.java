/*
 * ORMLite persister that stores a field in a long string column as JSON, using the Gson from
 * Utils.getGson(). Writes serialize with the field's declared type. Every read path funnels into
 * sqlArgToJava, which parses with the field's generic type, so a parameterized field such as a
 * list keeps its element type.
 */
package com.eltatra.api.db;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.LongStringType;
import com.j256.ormlite.support.DatabaseResults;
import com.eltatra.api.Utils;

import java.sql.SQLException;

public class JsonType extends LongStringType {

  private static JsonType sInstance = new JsonType();

  public static JsonType getSingleton() {
    return sInstance;
  }

  protected JsonType() {
    super(SqlType.LONG_STRING, new Class[0]);
  }

  @Override
  public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
    return Utils.getGson().toJson(javaObject, fieldType.getType());
  }

  @Override
  public Object parseDefaultString(FieldType fieldType, String string) {
    // Default-value strings from the field definition are ignored, so the default is always null.
    return null;
  }

  @Override
  public Object resultStringToJava(FieldType fieldType, String string, int columnPos) throws SQLException {
    return sqlArgToJava(fieldType, string, columnPos);
  }

  @Override
  public Object resultToJava(FieldType fieldType, DatabaseResults databaseResults, int columnIndex) throws SQLException {
    return sqlArgToJava(fieldType, databaseResults.getString(columnIndex), columnIndex);
  }

  @Override
  public Object resultToSqlArg(FieldType fieldType, DatabaseResults databaseResults, int columnIndex)
      throws SQLException {
    // Returns the raw JSON text without parsing it.
    return databaseResults.getString(columnIndex);
  }

  @Override
  public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnIndex) throws SQLException {
    return Utils.getGson().fromJson((String)sqlArg, fieldType.getField().getGenericType());
  }

}
