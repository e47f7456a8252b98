package in.workarounds.bundler.annotations;

import android.util.Log;

/**
 * Replacement for bundler's runtime helper (in.workarounds, not served here), used by the
 * generated *Bundler classes.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * The value as the field's type, or defaultValue (with a warning under tag) when it is null or
     * not an instance of className.
     */
    @SuppressWarnings("unchecked")
    public static <T> T silentCast(String fieldName, Object value, String className, T defaultValue, String tag) {
        if (value == null) return defaultValue;
        Class<?> type = load(className);
        if (type == null) {
            Log.w(tag, "unknown type " + className + " of " + fieldName);
            return defaultValue;
        }
        if (type.isInstance(value)) return (T) value;
        Log.w(tag, fieldName + " holds a " + value.getClass().getName() + ", not a " + className);
        return defaultValue;
    }

    /** Loads a class by its source name, so nested classes ("a.Outer.Inner") are found too. */
    private static Class<?> load(String name) {
        while (true) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0) return null;
                name = name.substring(0, dot) + '$' + name.substring(dot + 1);
            }
        }
    }
}
