package me.garsavio.G7Annotation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A method taking a single View that ClickBinder sets as the click handler of the views with these
 * ids, or with the ids of these names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ClickBinding {
    // Literal view ids; names gives further ids by resource name.
    int[] ids() default {};

    // Resource names looked up as ids, alongside or instead of the literal ids.
    String[] names() default {};
}
