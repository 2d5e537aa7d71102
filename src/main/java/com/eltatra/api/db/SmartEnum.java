/*
 * Enum-like values backed by strings, with conversion for Gson and ORMLite. Each subclass's public
 * static fields of its own type are scanned once into a per-class cache keyed by valueString. A
 * lookup of an unknown string creates and caches a new instance through the subclass's String
 * constructor, so any stored or received value maps to an object. The cache is guarded by
 * synchronizing on toObject. GsonTypeAdapterFactory and StoreType both read through stringToObject
 * and write valueString.
 */
package com.eltatra.api.db;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.StringType;
import com.j256.ormlite.support.DatabaseResults;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//An alternative to java enums that we can change on the fly
public class SmartEnum implements Serializable {

  /**
   * Per-class cache from valueString to instance; it is only touched while its own lock is held.
   */
  private static Map<Type, Map<String, SmartEnum>> toObject = new HashMap<>();
  public final String valueString;

  protected SmartEnum(String valueString) {
    this.valueString = valueString;
  }

  /**
   * Builds the map on the first request for a class. Example: a subclass with public static final
   * X A = new X("a") gets the entry "a" -> A. If two constants share a valueString, whichever is
   * put last wins.
   */
  private static Map<String, SmartEnum> getObjectMap(Class cls) {
    Map<String, SmartEnum> itemToObject = toObject.get(cls);
    if (itemToObject == null) {
      itemToObject = new HashMap<>();
      for (Field f : cls.getFields()) {
        if (Modifier.isPublic(f.getModifiers()) && Modifier.isStatic(f.getModifiers()) &&
            cls.isAssignableFrom(f.getType())) {
          try {
            SmartEnum item = (SmartEnum)f.get(null);
            itemToObject.put(item.valueString, item);
          } catch (IllegalAccessException e) {
            //must not be something we care about
          }
        }
      }
      toObject.put(cls, itemToObject);
    }
    return itemToObject;
  }

  protected static SmartEnum stringToObject(Type cls, String value) {
    if (value == null) {
      return null;
    }
    synchronized (toObject) {
      Map<String, SmartEnum> itemToObject = getObjectMap((Class)cls);
      SmartEnum item = itemToObject.get(value);
      // For an unknown value, a new instance is built reflectively and then cached, so later
      // lookups of the same string return the same object. The class needs a constructor taking a
      // single String; otherwise a RuntimeException is thrown.
      if (item == null) {
        try {
          Constructor<SmartEnum> constructor = ((Class)cls).getDeclaredConstructor(String.class);
          constructor.setAccessible(true);
          item = constructor.newInstance(value);
          itemToObject.put(value, item);
        } catch (InstantiationException e) {
          throw new RuntimeException("Error creating " + cls + " for " + value, e);
        } catch (IllegalAccessException e) {
          throw new RuntimeException("Error creating " + cls + " for " + value, e);
        } catch (InvocationTargetException e) {
          throw new RuntimeException("Error creating " + cls + " for " + value, e);
        } catch (NoSuchMethodException e) {
          throw new RuntimeException("Error creating " + cls + " for " + value, e);
        }
      }
      return item;
    }
  }

  public static class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

      final Class<?> cls = type.getRawType();
      // Returning null tells Gson that this factory doesn't handle the type.
      if (!SmartEnum.class.isAssignableFrom(cls)) {
        return null;
      }

      return new TypeAdapter<T>() {

        @Override public T read(JsonReader reader) throws IOException {
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
          }
          return (T)stringToObject(cls, reader.nextString());
        }

        @Override public void write(JsonWriter writer, T value) throws IOException {
          if (value == null) {
            writer.nullValue();
          } else
            writer.value(((SmartEnum)value).valueString);
        }

      };
    }

  }

  /**
   * ORMLite persister that stores a SmartEnum as its valueString in a string column. Reads resolve
   * through stringToObject using the field's generic type, which is a Class for a plain SmartEnum
   * field.
   */
  public static class StoreType extends StringType {

    private static StoreType sInstance = new StoreType();

    public static StoreType getSingleton() {
      return sInstance;
    }

    protected StoreType() {
      super(SqlType.STRING, new Class[0]);
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
      // A null field is stored as null.
      return javaObject != null ? ((SmartEnum)javaObject).valueString : null;
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String string) {
      // Default strings are ignored, so the default is null.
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
      return databaseResults.getString(columnIndex);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnIndex) throws SQLException {
      return stringToObject(fieldType.getField().getGenericType(), (String)sqlArg);
    }

  }

  /**
   * Returns a copy of the known values, both declared constants and any created on the fly so far,
   * in HashMap order.
   */
  public static <T extends SmartEnum> List<T> values(Class<T> cls) {
    synchronized (toObject) {
      Map<String, SmartEnum> itemToObject = getObjectMap(cls);
      return new ArrayList<T>((Collection<T>)itemToObject.values());
    }
  }

}
