package me.garsavio.G7Annotation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field that ViewInjector fills with the view of this id, or of the id named by name; click and
 * longClick name handler methods that take a single View.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface InjectView {
    // Left at 0, the view is found through name instead.
    int id() default 0;

    String name() default "";

    // click and longClick name methods of the object whose field this is.
    String click() default "";

    String longClick() default "";
}
