package me.garsavio.G7Annotation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The content layout of a G7Activity (id, else the layout named idStr) or of a G7Fragment (id, else
 * the layout named name).
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Layout {
    // Left at 0, the layout is found by name.
    int id() default 0;

    // idStr is read by G7Activity and name by G7Fragment; set the one the host reads.
    String idStr() default "";

    String name() default "";
}
