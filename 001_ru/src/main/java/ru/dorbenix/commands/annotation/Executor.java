/*
 * Member-less marker, retained at runtime and allowed on methods and parameters, so reflective
 * lookups can detect it.
 */
package ru.dorbenix.commands.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface Executor {

}
