/*
 * Routes a list of path segments to a method of the subclass. Methods marked Mapping or Multiple
 * become Mapper objects the first time match runs. match returns the Callable of the first Mapper
 * whose fixed segments and argument count fit the list. For Mapping({"user"}) on a method taking
 * an int, ["User", "42"] matches and calls it with 42, while ["user", "abc"] does not match.
 */
package com.eltatra.api.urls;

import com.eltatra.api.LogManager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class UrlMapperBase {
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.METHOD})
  public @interface Mapping {
    public String[] value();
  }

  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.METHOD})
  public @interface Multiple {
    // One method can carry several Mapping segment sets, and each set becomes its own Mapper.
    public Mapping[] value();
  }

  List<Mapper> mappers = null;

  private void ensureMappers() {
    if (mappers == null) {
      mappers = new ArrayList<Mapper>();
      // getMethods lists only public methods, inherited ones included, in no fixed order, so when
      // two mappings fit the same list, which one wins is not fixed.
      for (Method m : this.getClass().getMethods()) {
        if (m.isAnnotationPresent(Mapping.class)) {
          String[] value = m.getAnnotation(Mapping.class).value();

          mappers.add(newMapper(value, m));
        }
        if (m.isAnnotationPresent(Multiple.class)) {
          Multiple multiple = m.getAnnotation(Multiple.class);
          for (Mapping mapping : multiple.value()) {
            String[] value = mapping.value();
            mappers.add(newMapper(value, m));
          }
        }
      }
    }
  }

  /**
   * Subclasses can override this hook to supply their own Mapper.
   */
  protected Mapper newMapper(String[] value, Method entry) {
    return new Mapper(value, entry);
  }

  public Callable<Boolean> match(List<String> segs) {
    ensureMappers();
    for (Mapper m : mappers) {
      Callable<Boolean> res = m.map(segs);
      if (res != null) {
        return res;
      }
    }
    return null;
  }

  protected class Mapper {
    final String[] segments;
    final Method method;
    private Class<?>[] parameterTypes;

    protected Mapper(String[] value, Method entry) {
      this.segments = value;
      this.method = entry;
      entry.setAccessible(true);
      this.parameterTypes = entry.getParameterTypes();
    }

    private Object convert(String v, Class<?> type) {
      if (type == java.lang.String.class) {
        return v;
      } else if (type == Integer.class || type == int.class) {
        // A non-numeric segment throws NumberFormatException, which map treats as no match.
        return Integer.parseInt(v);
      } else {
        // This is not a NumberFormatException, so map does not catch it and it propagates out of
        // match.
        throw new RuntimeException("Unexpected type: " + type);
      }
    }

    public void convertArgs(List<String> segs, final Object[] args) {
      for (int i = 0; i < args.length; i++) {
        // Arguments start right after the fixed segments.
        args[i] = convert(segs.get(segments.length + i), parameterTypes[i]);
      }
    }

    public Callable<Boolean> map(List<String> segs) {
      // The list must hold exactly the fixed segments plus one segment per parameter.
      if (segs.size() != segments.length + parameterTypes.length) {
        return null;
      }
      for (int i = 0; i < segments.length; i++) {
        if (!segments[i].equalsIgnoreCase(segs.get(i))) {
          return null;
        }
      }
      final Object[] args = new Object[parameterTypes.length];
      try {
        convertArgs(segs, args);
      } catch (NumberFormatException e) {
        return null;
      }
      return new Callable<Boolean>() {
        @Override
        public Boolean call() {
          try {
            // The method runs on the UrlMapperBase instance that built the Mapper. Any failure is
            // logged and reported as false rather than thrown.
            method.invoke(UrlMapperBase.this, args);
            return true;
          } catch (Throwable t) {
            LogManager.e("UrlMapper", t.getMessage(), t);
            return false;
          }
        }
      };
    }

  }
}
