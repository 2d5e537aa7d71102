/*
 * ORMLite persister that stores ShortDate and LongDate values in a string column, converting with
 * JsonDateDeserializer in both directions. Writes go through serialize. Reads and default-value
 * strings go through deserialize with the field's declared type, so stored text must be in a form
 * deserialize accepts for that type.
 */
package com.eltatra.api.db;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;
import com.eltatra.api.dates.JsonDateDeserializer;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ShortDate;

import java.sql.SQLException;

public class RoverDateType extends BaseDataType {

  private static RoverDateType sInstance = new RoverDateType();

  public static RoverDateType getSingleton() {
    return sInstance;
  }

  private RoverDateType() {
    // Lists the two date classes as the Java types this persister handles.
    super(SqlType.STRING, new Class[] { ShortDate.class, LongDate.class } );
  }

  @Override
  public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
    return JsonDateDeserializer.serialize(javaObject);
  }

  @Override
  public Object parseDefaultString(FieldType fieldType, String string) throws SQLException {
    return JsonDateDeserializer.deserialize(fieldType.getType(), string);
  }

  @Override
  public Object resultToSqlArg(FieldType fieldType, DatabaseResults databaseResults, int columnPos)
      throws SQLException {
    return databaseResults.getString(columnPos);
  }

  @Override
  public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
    return JsonDateDeserializer.deserialize(fieldType.getType(), (String)sqlArg);
  }

}
