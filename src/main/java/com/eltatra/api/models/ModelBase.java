package com.eltatra.api.models;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.eltatra.api.observation.StatelessRoverObservableBase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Models are identified by url: it is the database id column, the observation key and the basis of
 * equality.
 */
public abstract class ModelBase extends StatelessRoverObservableBase implements Model {

    @DatabaseField(id = true)
    @Expose(serialize = true, deserialize = true)
    public String url;

    @Override
    public boolean equals(Object o) {
        return ((o instanceof ModelBase) &&
                isEqualTo((ModelBase) o));
    }

    @Override
    protected Object getObservationKey() {
        return url;
    }

    /**
     * A different subclass with the same url is equal, so a PetUrlOnly equals the full Pet it
     * points to.
     */
    public boolean isEqualTo(ModelBase o) {
        if (o == null)
            return false;

        if (url == null)
            return this == o;  // Without a url, only the same instance is equal.
        else
            return url.equals(o.url);
    }

    /**
     * Copy all public fields from `source` to the fields of the same name on `dest`
     */
    public static <T, U extends T> void copyFields(T source, U dest) {

        // Only public fields of the source's runtime class and its supertypes are visited. Static,
        // final and transient fields are left alone.
        for (Field f : source.getClass().getFields()) {
            if (shouldSkipCopy(f))
                continue;

            try {
                f.set(dest, f.get(source));
            } catch (IllegalAccessException e) {
                // An access failure here is raised as an Error rather than passed over.
                throw new Error(e);
            }
        }
    }

    /**
     * Appends to `fields` and returns that same list. Subclass fields come first, then each
     * superclass in turn.
     */
    public static List<Field> getAllFields(List<Field> fields, Class<?> type) {
        fields.addAll(Arrays.asList(type.getDeclaredFields()));

        if (type.getSuperclass() != null) {
            getAllFields(fields, type.getSuperclass());
        }

        return fields;
    }

    /**
     * ClientModelBase instances get their id before the class check, so both return paths carry
     * it. When the class already matches, the same instance is returned, not a copy. `toClass`
     * needs a no-arg constructor; any failure is rethrown as RuntimeException.
     */
    public static <T extends ModelBase, U extends T> T normalize(U from, Class<T> toClass) {
        if (from instanceof ClientModelBase) {
            ((ClientModelBase) from).assignId();
        }
        if (from.getClass() == toClass) {
            return (T) from;
        }
        try {
            T to = toClass.newInstance();

            from.copyTo(to);

            return to;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean shouldSkipCopy(Field f) {
        return Modifier.isStatic(f.getModifiers()) ||
                Modifier.isFinal(f.getModifiers()) ||
                Modifier.isTransient(f.getModifiers());
    }

    /**
     * A version of copyFields that is strict about the object's type. The class of
     * `to` must be assignable from the class of this object.
     * <p>
     * All declared fields of the destination class and its superclasses are copied;
     * nested models are copied recursively. Fields that can't be accessed are skipped.
     * <p>
     * notifies observers of `to` if it has a url
     */
    public void copyTo(ModelBase to) {
        Class thisClass = getClass();
        Class toClass = to.getClass();

        ModelBase from = this;

        // A subclass may be copied into its superclass, but not the reverse.
        if (thisClass != toClass) {
            // If both of these things are true, proceed. Otherwise throw cast exception
            if (!toClass.isAssignableFrom(thisClass)) {
                throw new ClassCastException("Can't cast " + thisClass + " to " + toClass);
            }
        }

        // Fields come from the destination class, so fields that exist only on a subclass source
        // are not copied.
        List<Field> fieldsThis = getAllFields(new ArrayList<>(), toClass);

        for (Field f : fieldsThis) {
            if (shouldSkipCopy(f))
                continue;

            try {
                Object thisObj = f.get(from);
                // An existing nested model on `to` is kept and filled in place. Otherwise a new
                // one of the source child's class is made. Nested copies notify their own
                // observers before `to` is notified.
                if (thisObj instanceof ModelBase) {
                    ModelBase toChild = (ModelBase) f.get(to);
                    if (toChild == null) {
                        toChild = (ModelBase) thisObj.getClass().newInstance();
                        f.set(to, toChild);
                    }

                    ((ModelBase) thisObj).copyTo(toChild);
                } else {
                    // Simple object-to-object copy
                    f.set(to, thisObj);
                }
            } catch (IllegalAccessException e) {
                // inaccessible fields are skipped
            } catch (InstantiationException e) {
                // the nested model can't be created, so the destination field is cleared
                try {
                    f.set(to, null);
                } catch (IllegalAccessException e2) {
                    // inaccessible fields are skipped
                }
            }
        }

        // Without a url there is no observation key, so no one is notified.
        if (to.url != null)
            to.notifyObservers();
    }

    /**
     * Returns the segment between the last two slashes, e.g. "people/42/" gives "42". With no
     * slash, the whole url is returned.
     */
    public String url_id() {
        int lastSlash = url.lastIndexOf('/');
        if (lastSlash >= 0) {
            int Slash = url.lastIndexOf('/', lastSlash - 1);
            return url.substring(Slash + 1, lastSlash);
        } else {
            return url;
        }
    }

    /**
     * @return The version of the to-be-deserialized object; always 0 here
     */
    public static int getVersion(Type type) {
        return 0;
    }
}
