/*
 * Finds initializer classes named in a metadata Bundle and runs each once, initializing its
 * dependencies first. discoverInitializers keeps keys whose value equals a string resource and
 * whose class is a StartupInitializer type, then drives initializeComponent, which recurses
 * depth-first, detects cycles through the shared in-progress set and caches results per class.
 * getInstance hands out one shared instance.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import app.pkg.ActivityUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class StartupManager {
   public final Context appContext;
   public final HashSet discoveredInitializers;
   /**
    * Caches each component's create result by class, so later requests, including other
    * initializers' dependencies, reuse it.
    */
   public final HashMap initializedComponents;
   public static final Object lock = new Object();
   public static volatile StartupManager instance = null;

   public StartupManager(Context context) {
    // Keeps the application context, not the caller's, since the instance lives on in a static
    // field after any single caller.
    this.appContext = context.getApplicationContext();
    this.discoveredInitializers = new HashSet();
    this.initializedComponents = new HashMap();
   }

   public static StartupManager getInstance(Context context) {
    // Double-checked locking on the volatile field builds the instance once; contexts passed on
    // later calls are ignored.
    if (instance == null) {
        synchronized (lock) {
            if (instance == null) {
                instance = new StartupManager(context);
            }
        }
    }
    return instance;
   }

   public final void discoverInitializers(Bundle metaData) {
    String startupValue = appContext.getString(2132017194);
    // A null bundle leaves nothing discovered and nothing initialized.
    if (metaData != null) {
        try {
            for (String componentTag : metaData.keySet()) {
                if (startupValue.equals(metaData.getString(componentTag, null))) {
                    // Keys are treated as class names; a missing class ends discovery with a
                    // StartupException.
                    Class<?> componentClass = Class.forName(componentTag);
                    if (StartupInitializer.class.isAssignableFrom(componentClass)) {
                        discoveredInitializers.add(componentClass);
                    }
                }
            }

            final HashSet<Class<?>> visitedComponents = new HashSet<>();

            for (Object initializer : discoveredInitializers) {
                initializeComponent((Class<?>) initializer, visitedComponents);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }
}
   /**
    * Initializes the {@code component} given the set of all components in the dependency chain
    * {@code inProgress}.
    *
    * @param component     The component being initialized.
    * @param inProgress    The set of components in the initialization stack.
    * @return The result of the call to {@link StartupInitializer#create(Context)}.
    */
   public final Object initializeComponent(Class component, HashSet inProgress) {
      boolean tracing = ActivityUtils.isTracingEnabled();
      try {
         if (tracing) {
            Trace.beginSection(component.getSimpleName());
         }
         // Example: if A depends on B and B on A, the inner request for A finds it here, and the
         // resulting IllegalStateException surfaces wrapped in StartupException.
         if (inProgress.contains(component)) {
            String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
            throw new IllegalStateException(message);
         }
         Object result;
         // containsKey rather than a null check, so a component whose create returned null is
         // still treated as done.
         if (!initializedComponents.containsKey(component)) {
            inProgress.add(component);
            // Initialize this component.
            try {
               // Needs a no-argument constructor; reflection failures are wrapped by the catch
               // below.
               StartupInitializer initializer = (StartupInitializer) component.getDeclaredConstructor().newInstance();
               List<Class<?>> dependencies = initializer.dependencies();

               // Initialize all dependencies.
               if (!dependencies.isEmpty()) {
                  for (Class<?> dependency : dependencies) {
                     if (!initializedComponents.containsKey(dependency)) {
                        Object unused = initializeComponent(dependency, inProgress);
                     }
                  }
               }
               // Emulate calling `StartupInitializer#create(Context)` for this class.
               result = initializer.create(appContext);

               // Done with this component.
               inProgress.remove(component);
               initializedComponents.put(component, result);

               return result;
            } catch (Throwable throwable) {
               throw new StartupException(throwable);
            }
         } else {
            return initializedComponents.get(component);
         }
      } finally {
         Trace.endSection();
      }
   }
}
