package me.garsavio.G7Annotation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A method that BroadcastUtils's receiver calls for a broadcast of one of these actions. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface BroadcastAction {
    // Actions the method answers; the empty default lists none.
    String[] actions() default {};
}
