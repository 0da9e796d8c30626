/*
 * Runtime-visible class annotation that gives an activity its route URL for Router registration.
 */
package me.garsavio.G7Annotation.router;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Route {
  // An empty url means the class is not registered, and subclasses inherit the annotation.
  String url() default "";
}
