package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Replacement for bundler's @Arg (in.workarounds, not served here): marks a field that the
 * generated *Bundler classes read from and write to the intent extras; optional ones may be absent.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Arg {
    boolean optional() default false;
}
