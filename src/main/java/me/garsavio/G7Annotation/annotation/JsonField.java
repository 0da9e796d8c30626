package me.garsavio.G7Annotation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A field bound to the JSON value of key; defaultValue stands in when the key is missing. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface JsonField {
    // The JSON key whose value fills the field.
    String key() default "";

    // Held as text, since annotation members cannot hold arbitrary objects.
    String defaultValue() default "";
}
