package me.garsavio.G7Annotation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A field that BundleInjector fills from the extra of this key. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BundleArg {
    // Name of the intent extra whose value is read into the field.
    String key() default "";
}
