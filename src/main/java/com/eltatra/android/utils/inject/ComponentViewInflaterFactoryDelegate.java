/*
 * Hooks a component's one-argument void methods into layout inflation. The constructor indexes
 * those methods by parameter class name. onCreateView builds a matching view through its (Context,
 * AttributeSet) constructor and hands it to that method. The extend methods wrap a context or
 * clone an inflater so that every LayoutInflater fetched through the wrapper is a clone with this
 * factory installed. maybeExtend lets a context that already carries some delegate's wrapper pass
 * its extension on to a new context.
 */
package com.eltatra.android.utils.inject;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * This is a view inflater LayoutInflater.Factory2 which creates views whose class is the single
 * parameter of a void method of the component, using the (Context, AttributeSet) constructor,
 * and passes each created view to that method
 */
public class ComponentViewInflaterFactoryDelegate implements LayoutInflater.Factory2
{
    private final Object component;
    /**
     * Keyed by the binary class name of the method's single parameter; a later method with the
     * same parameter type replaces an earlier one.
     */
    private final SimpleArrayMap<String, Method> viewCreators;

    public ComponentViewInflaterFactoryDelegate(Object component, Method[] methods) {
        this.component = component;
        this.viewCreators = new SimpleArrayMap<>();

        for (Method method : methods)
        {
            if (method.getReturnType().equals(Void.TYPE) && method.getParameterTypes().length == 1) {
                // Lets invoke in onCreateView call private or package-private component methods.
                method.setAccessible(true);
                this.viewCreators.put(method.getParameterTypes()[0].getName(), method);
            }
        }
    }

    /**
     * Walks the ContextWrapper base chain from cx. At the first ExtendedContextWrapper found, that
     * wrapper's owning delegate wraps extensionContext. If cx is null, the chain ends at a
     * non-wrapper, or no such wrapper exists, extensionContext is returned unchanged.
     */
    public static Context maybeExtend(Context cx, Context extensionContext) {
        while (cx != null) {
            if (cx instanceof ExtendedContextWrapper) {
                return ((ExtendedContextWrapper) cx).extend(extensionContext);
            }
            if (!(cx instanceof ContextWrapper)) {
                break;
            }
            cx = ((ContextWrapper) cx).getBaseContext();
        }
        return extensionContext;
    }

    public Context extend(Context bc) {
        return new ExtendedContextWrapper(bc);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Matches only when the XML tag equals the parameter's binary name, e.g. a fully qualified
        // custom view tag. Returning null leaves creation to the inflater's normal path.
        Method m = viewCreators.get(name);
        if (m != null) {
            try {
                View view = (View)m.getParameterTypes()[0].getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                m.invoke(component, view);

                return view;
            } catch (Throwable t) {
                // Any reflection failure, including an exception thrown inside the component
                // method, is rethrown unchecked and aborts the inflation.
                throw new RuntimeException(t);
            }
        }
        return null;
    }

    public void setFactory(LayoutInflater inflater) {
        inflater.setFactory2(this);

        // If the Factory and Factory2 held by the inflater are different objects after the call,
        // the private mFactory2 field is overwritten with the Factory one by reflection, so both
        // creation paths run the same factory.
        if (inflater.getFactory() != inflater.getFactory2()) {
            try {
                Field mFactory2 = LayoutInflater.class.getDeclaredField("mFactory2");
                mFactory2.setAccessible(true);
                mFactory2.set(inflater, inflater.getFactory());

            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    public LayoutInflater extend(LayoutInflater inflater) {
        // The clone's context is an ExtendedContextWrapper, so inflaters later requested from
        // views' contexts also come back with this factory.
        LayoutInflater cloned = inflater.cloneInContext(extend(inflater.getContext()));
        setFactory(cloned);
        return cloned;
    }

    @Override
    @Nullable
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // The parent is ignored; creation depends only on the tag name.
        return onCreateView(name, context, attrs);
    }

    /**
     * An inner class, so each wrapper reaches the delegate that created it through extend and
     * setFactory.
     */
    private class ExtendedContextWrapper extends android.content.ContextWrapper {
        public ExtendedContextWrapper(Context context) {
            super(context);
        }

        public Context extend(Context context) {
            return ComponentViewInflaterFactoryDelegate.this.extend(context);
        }

        @Override
        public Object getSystemService(String name) {
            Object systemService = super.getSystemService(name);

            if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
                // Each request for the inflater service yields a fresh clone bound to this wrapper
                // with the factory set. Views inflated through it therefore get this wrapper as
                // their context, and nested lookups stay extended.
                LayoutInflater inflater = ((LayoutInflater) systemService).cloneInContext(this);
                setFactory(inflater);

                return inflater;
            }

            return systemService;
        }
    }
}
