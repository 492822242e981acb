/*
 * Stand-in for the platform framework that hosts this module (the maker's, not available here):
 * only the members this module calls.
 */
package edu.weltedor.common.dispatcher.course;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a course's method that the dispatcher calls with a received message of its parameter's
 * type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BizMethod {
}
