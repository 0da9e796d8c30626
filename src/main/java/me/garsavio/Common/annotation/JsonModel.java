/*
 * Member-less marker annotation for types, kept at runtime so reflection can detect it and listed
 * in generated docs.
 */
package me.garsavio.Common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target( { ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonModel
{
}
