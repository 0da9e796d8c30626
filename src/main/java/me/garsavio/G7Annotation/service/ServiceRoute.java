/*
 * Marks a Service class with a route name that ServiceRouter.scanServices reads at runtime;
 * subclasses inherit the mark.
 */
package me.garsavio.G7Annotation.service;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ServiceRoute {
    // Route name; an empty value makes scanServices skip the class.
    String url() default "";
}
